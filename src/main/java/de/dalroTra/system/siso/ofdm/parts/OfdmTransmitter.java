package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.NonOfdm;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.OfdmSymbolMux;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix.AddCyclicPrefixParallel2Serial;
import de.dalroTra.system.siso.parallelSignal.IFFT;

/**
 * OFDM transmitter after the selected OFDM config (SelectOfdmConfig): the symbol multiplexer
 * places data, pilot and unused subcarriers into a block of fftSize, the power invariant IFFT
 * output gets a cyclic prefix of nG. If no OFDM config is selected yet, the manual one is selected.
 */
public class OfdmTransmitter extends Systemsequence {

    @MyDalrotra
    public OfdmTransmitter() {
        this(selectedConfig());
    }

    private OfdmTransmitter(OfdmConfig config) {
        super(OfdmSymbolMux.create(), new IFFT(), new AddCyclicPrefixParallel2Serial(config.fftSize, config.nG));
        name("IFFT");
    }

    static OfdmConfig selectedConfig() {
        if (SelectOfdmConfig.INSTANCE.getValue() instanceof NonOfdm)
            SelectOfdmConfig.INSTANCE.setValue(OfdmConfigs.MANUAL);
        return SelectOfdmConfig.INSTANCE.getValue();
    }
}
