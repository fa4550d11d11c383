/*
 * Passes the sync sample through unchanged, after setting its trigger if any sample merged since
 * the last output carried one.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.downSample;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class DownSampleOutSignal implements DownConverterOutSignal {
    protected TriggerMerger triggerNextSample = new TriggerMerger();

    @Override
    public void useInSignal(Signal inSignal) {
        // Non-sync samples are dropped, and only their trigger flag survives.
        triggerNextSample.mergeTrigger(inSignal);
    }

    @Override
    public Signal getOutSignal(Signal syncInSignal) {
        // This also clears the pending flag, so the next block starts without a trigger.
        triggerNextSample.setTrigger(syncInSignal);
        return syncInSignal;
    }


}
