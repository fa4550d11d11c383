/*
 * Collects trigger flags across samples with OR and applies the result to one later sample.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.downSample;

import de.dalroTra.core.signal.Signal;

public class TriggerMerger {

    private boolean triggerNextSample;

    protected void setTrigger(Signal signal) {
        if (triggerNextSample) {
            signal.setTrigger();
        }
        // The flag is reset even when it was not set, e.g. after inputs false, true, false the
        // next signal is triggered once.
        triggerNextSample = false;
    }

    public void mergeTrigger(Signal signal) {
        triggerNextSample = triggerNextSample || signal.isTrigger();
    }
}
