package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.OfdmSymbolMux;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.OfdmSymbolDemux;
import de.dalroTra.system.siso.parallelSignal.FFT;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM after the selected OFDM config (SelectOfdmConfig): the symbol multiplexer places data,
 * pilot and unused subcarriers into a block of fftSize, the IFFT output gets a cyclic prefix of
 * nG; the receiver removes the prefix, takes the FFT and passes on the data subcarriers only.
 */
public class UniversalOfdm extends Ofdm {

    public UniversalOfdm() {
        super("OFDM after config");
    }

    @Override
    protected de.dalroTra.system.System createIfft() {
        OfdmConfig config = SelectOfdmConfig.INSTANCE.getValue();
        return sequence("IFFT", OfdmSymbolMux.create(), new IFFT(),
                new AddCyclicPrefixParallel2Serial(config.fftSize, config.nG));
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        OfdmConfig config = SelectOfdmConfig.INSTANCE.getValue();
        return sequence("FFT", new RemoveCyclicPrefixSerial2Parallel(config.fftSize, config.nG), new FFT(),
                OfdmSymbolDemux.create());
    }
}
