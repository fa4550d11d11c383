package de.dalroTra.core.abstractSystem;

/**
 * Implementation of multiplexers.
 */
public class MultiplexerImpl extends SystemImpl {

}
