/*
 * Serial-to-parallel converter that collects blocks of outRate plus cyclicPrefixLength samples and
 * drops the leading prefix. The result is one outRate-sized parallel block. The block and prefix
 * lengths are shown read-only, and the sampling instance parameter is hidden once parameters are
 * initialised.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix;

import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class RemoveCyclicPrefixSerial2Parallel extends DownConverter<RemoveCyclicPrefixSerial2Parallel> {


    public RemoveCyclicPrefixSerial2Parallel(int outRate, int cyclicPrefixLength) {
        // The first argument is the full block including the prefix, e.g. 64 plus 16 gives 80. The
        // second is the block length after removal.
        super(outRate + cyclicPrefixLength, outRate);
        name("Remove\n  CP\n\n  S/P", "Remove cyclic prefix - serial-to-parallel");
        setSymbol(SystemSymbol.PARALLEL_SYSTEM);
        setSymbolResolver(new SystemSymbolResolver());
        // The last sample of the full block is the sync sample, e.g. index 79 for 64 plus 16.
        this.setSyncSample(outRate + cyclicPrefixLength - 1);
        intProperty(outRate, "Block length", "")
                .detailLevel(ParameterDetailLevel.READ_ONLY);
        intProperty(cyclicPrefixLength, "Prefix length", "")
                .detailLevel(ParameterDetailLevel.READ_ONLY);
    }

    @Override
    protected void initParameters() {
        // The base parameters are set up before the sampling instance is hidden.
        super.initParameters();
        samplingInstance.detailLevel(ParameterDetailLevel.HIDDEN);
    }

    @Override
    protected DownConverterOutSignal createOutSignal() {
        // The shared sampleRates object is passed on so that the out signal reads both lengths
        // from it.
        return new RemoveCyclicPrefixSerial2ParallelOutSignal(sampleRates);
    }

}
