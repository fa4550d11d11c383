/*
 * Receives the hopping AM signal from a recording. Samples read from file are multiplied by a
 * locally generated hopping carrier, taken to their real part, lowpass filtered at 10 kHz and
 * reduced in rate by 6 before the sink. The hop carrier is rebuilt with the inherited
 * createDigitalSource, so the receiver steps through the same level sequence as the sender.
 * createSystems must run before connect, because fileSource, modulator and lowpass are only
 * created there. The audio player listens on the downsampler output.
 */
package de.dalroTra.wiring.analogModulation.fhss;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

public class AmFhssReceiver extends AmFhssTransmitter {

    static final long serialVersionUID = -3790;

    Source fileSource;
    /**
     * Reduces the rate by 6, the counterpart of the transmitter's Upsample(6). A file read at rate
     * 264600 leaves this stage at 264600 / 6 = 44100.
     */
    de.dalroTra.system.System downsample = new DownSample(6);

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Frequency Hopping Spread Spectrum (FHSS) AM Receiver";
        CoreConfigModel.simu.stepsPerSecond = 1e3;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
    }

    @Override
    public void createSystems() {
        fileSource = new FileSignalSource(this).
                frequency(100e6).
                rate(264600);

        createDigitalSource();

        // negative deviation mixes the hopping carrier back to baseband
        modulator = new FMComplexModulator("VCO", ft, -km, 1);
        lowpass = new RectLowpass(10000);
        lowpass.setWindow(Window.HAMMING);
        multiplier.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public Source connect() {
        connect(fileSource, multiplier, new ToReal(), lowpass, downsample, sink);
        // Same hop chain as in the transmitter; it also ends at the multiplier, so the file signal
        // is multiplied by the regenerated carrier.
        connect(digitalSource, upsample, modulator, multiplier);
        return fileSource;
    }

    @Override
    public void adjustMeasures() {
        downsample.getOutWire().set(new AudioPlayer());
    }

    @Override
    public void label() {
        fileSource.getOutWire().name("s", "Transmitted signal");
    }
}
