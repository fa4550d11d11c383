/*
 * A down converter that forwards one chosen sample out of each block of maxInSampleIndex input
 * samples. The position of that sync sample is configurable, and DownSampleOutSignal carries
 * forward triggers from the samples that are dropped.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.downSample;

import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

/**
 * An outSample is taken only every 1/downRate samples.<br>
 * <br>
 */
public class DownSample extends DownConverter<DownSample> {

    public DownSample(int maxInSampleIndex) {
        super(maxInSampleIndex, 1);
        name("Downsample");
        // By default the last index of the block is the sync sample, e.g. 3 for a block of 4.
        setSyncSample(maxInSampleIndex-1);
    }

    @Override
    protected DownConverterOutSignal createOutSignal() {
        return new DownSampleOutSignal();
    }

    public DownSample setFirstSyncSample() {
        return setSyncSample(0);
    }

    public DownSample setLastSyncSample() {
        // The sync index becomes the in rate minus one, so the block's last sample is kept.
        int outSignalSize = sampleRates.getInRate();
        return setSyncSample(outSignalSize - 1);
    }

}
