/*
 * Serial-to-parallel converter that gathers inRate serial samples into one ParallelSignal block.
 * The block is emitted on the last sample by default. Display properties are registered in build
 * after the base setup, and an earlier sync index can be chosen through throwAwayInitialSamples.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel;

import de.dalroTra.IOAnnotation;
import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

@IOAnnotation(in = "n", out = "1")
@IOTypeAnnotation(inType = "*", outType = "*")
public class Serial2Parallel extends DownConverter<Serial2Parallel> {


    public Serial2Parallel(int inRate) {
        // The block length serves as both constructor arguments.
        super(inRate, inRate);

        name("S/P", "Serial-to-parallel");
        setSymbol(SystemSymbol.PARALLEL_SYSTEM);
        setSymbolResolver(new SystemSymbolResolver().symbolSize(Symbol.PixelSize.SMALL));
        // The sync index defaults to the block's last sample, e.g. 7 for a block of 8, so a block
        // is emitted only once it is full.
        this.setSyncSample(inRate - 1);
    }

    private void initProperties() {
        // The sampling instance parameter is hidden, and the block length is shown read-only from
        // the in rate.
        samplingInstance.detailLevel(ParameterDetailLevel.HIDDEN);
        intProperty(sampleRates.getInRate(), "Block length", "")
                .detailLevel(ParameterDetailLevel.READ_ONLY);
    }

    @Override
    protected void build() {
        // The base build runs first, and the properties are added afterwards.
        super.build();
        initProperties();
    }

    @Override
    protected DownConverterOutSignal createOutSignal() {
        // The out signal's capacity is the in rate, which is the size every block must reach.
        return new Serial2ParallelOutSignal(sampleRates.getInRate());
    }

    public Serial2Parallel throwAwayInitialSamples(int numberOfThrownAwayInitialSamples) {
        // A count of zero or less keeps the default last index. Otherwise the sync index becomes
        // count minus one, e.g. 3 gives 2.
        int syncSample = sampleRates.getInRate() - 1;
        if (numberOfThrownAwayInitialSamples > 0) {
            syncSample = numberOfThrownAwayInitialSamples - 1;
        }
        return super.setSyncSample(syncSample);
    }
}
