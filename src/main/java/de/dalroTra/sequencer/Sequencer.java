/*
 * Fluent configuration for a sequence: speed, samples per setting and the two simulation times per
 * setting. The getters are protected and are read inside the package by SequencerFactory and
 * ControllerSequencer.
 */
package de.dalroTra.sequencer;

public class Sequencer {

    /**
     * Stays 0 until it is set; SequencerFactory fills it from the samples and the sampling time
     * when Math2.isSet reports it unset.
     */
    private double simulationTimePerSetting;
    /**
     * A negative value marks it unset; 0 counts as set.
     */
    private double simulationTimeCrossing = -1; // default 0.5 * simulationTimePerSetting
    private long samplesPerSetting = 5000;
    /**
     * Passed to the thread manager as the speed during the sequence.
     */
    private double speed = 100000000;

    public Sequencer speed(double speed) {
        this.speed = speed;
        return this;
    }

    public Sequencer samplesPerSetting(long samplesPerSetting) {
        this.samplesPerSetting = samplesPerSetting;
        return this;
    }

    public void setSimulationTimePerSetting(double simulationTimePerSetting) {
        this.simulationTimePerSetting = simulationTimePerSetting;
    }

    public void setSimulationTimeCrossing(double simulationTimePause) {
        this.simulationTimeCrossing = simulationTimePause;
    }

    protected double getSimulationTimePerSetting() {
        return simulationTimePerSetting;
    }

    protected double getSimulationTimeCrossing() {
        return simulationTimeCrossing;
    }

    protected long getSamplesPerSetting() {
        return samplesPerSetting;
    }

    protected double getSpeed() {
        return speed;
    }
}
