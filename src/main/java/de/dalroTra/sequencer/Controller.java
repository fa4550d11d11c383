package de.dalroTra.sequencer;

import de.dalroTra.core.measure.base.Meter;

/**
 * Supplies the settings a ControllerSequencer steps through and the meter whose measure ends each
 * setting.
 */
public interface Controller {

    boolean hasSettingSequence();

    /**
     * Returning false ends the sequence.
     */
    boolean nextSetting();

    void setSetting();

    void resetMeasures();

    double getRelevantSamplingTime();

    Meter getMeter();

    /**
     * Logs information after a setting has been measured.
     */
    void log();
}
