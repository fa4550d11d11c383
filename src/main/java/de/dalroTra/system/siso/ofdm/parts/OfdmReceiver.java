package de.dalroTra.system.siso.ofdm.parts;

import de.dalroTra.MyDalrotra;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.cyclicPrefix.RemoveCyclicPrefixSerial2Parallel;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.OfdmSymbolDemux;
import de.dalroTra.system.siso.parallelSignal.FFT;

/**
 * OFDM receiver that undoes OfdmTransmitter after the selected OFDM config: removes the cyclic
 * prefix, takes the power invariant FFT and passes on the data subcarriers only.
 */
public class OfdmReceiver extends Systemsequence {

    @MyDalrotra
    public OfdmReceiver() {
        this(OfdmTransmitter.selectedConfig());
    }

    private OfdmReceiver(OfdmConfig config) {
        super(new RemoveCyclicPrefixSerial2Parallel(config.fftSize, config.nG), new FFT(), OfdmSymbolDemux.create());
        name("FFT");
    }
}
