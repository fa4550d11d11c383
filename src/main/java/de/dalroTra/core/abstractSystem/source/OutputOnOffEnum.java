package de.dalroTra.core.abstractSystem.source;

/**
 * Options of a source's "Output" parameter. With OFF the source sends zeros.
 */
public enum OutputOnOffEnum {
	ON,
	OFF
}
