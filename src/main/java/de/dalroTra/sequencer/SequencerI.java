/*
 * Sequencer contract: firstSetting applies the first setting, then start begins timing.
 */
package de.dalroTra.sequencer;

public interface SequencerI {

    void firstSetting();

    void start();

}
