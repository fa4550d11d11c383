/*
 * Controller with one implicit setting and no meter, logging or measure reset. It reports no
 * setting sequence, so ControllerSequencer.start does nothing with it. The sampling time comes
 * from the reference system.
 */
package de.dalroTra.sequencer;

import de.dalroTra.core.measure.base.Meter;

public class DefaultController implements Controller {

    private de.dalroTra.system.System samplingTimeReferenceSystem;

    /**
     * Set on the first nextSetting call, so that call returns true and every later call returns
     * false.
     */
    private boolean consumed;

    public DefaultController(de.dalroTra.system.System samplingTimeReferenceSystem) {
        this.samplingTimeReferenceSystem = samplingTimeReferenceSystem;
    }

    @Override
    public boolean nextSetting() {
        boolean wasNotConsumed = !consumed;
        consumed = true;
        return wasNotConsumed;
    }

    @Override
    public void setSetting() {
    }

    @Override
    public double getRelevantSamplingTime() {
        // SequencerFactory multiplies this by the samples per setting to derive the simulation
        // time per setting.
        return samplingTimeReferenceSystem.getImplementation().getSamplingTime();
    }

    @Override
    public void log() {
    }

    @Override
    public Meter getMeter() {
        return null;
    }

    @Override
    public boolean hasSettingSequence() {
        return false;
    }

    @Override
    public void resetMeasures() {
    }
}
