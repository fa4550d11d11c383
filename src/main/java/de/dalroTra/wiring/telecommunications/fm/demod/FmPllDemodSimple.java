/*
 * Runs a generated music signal through a complete FM link in one chain. The chain is: upsampling
 * by 20, the smoothing filter, an FMComplexModulator, multiplication by the rotator's complex
 * sine, and then FMComplexDemod, whose real output is played on the audio player. modulator and
 * demod share ft but take km with opposite signs.
 */
package de.dalroTra.wiring.telecommunications.fm.demod;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

/**
 * Complex frequency demodulator with PLL.
 */
public class FmPllDemodSimple extends RunWiring {
    private static final long serialVersionUID = 1L;

    SignalGenerator source = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC);

    double ft = 0;
    double km = 75000;  // peak frequency deviation
    /**
     * Field initializers run in declaration order, so ft and km above are already 0 and 75000
     * here. Moving these two lines above them would build both systems with zeros.
     */
    de.dalroTra.system.System modulator = new FMComplexModulator("FM modulator ", ft, km, 1);
    de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1);
    protected de.dalroTra.system.System smoothingFilter = new RectLowpass(15000).setWindow(Window.HAMMING).name("Smoothing filter");
    protected de.dalroTra.system.System transmitFilter = new RectLowpass(150000).setWindow(Window.HAMMING).name("Transmit filter");


    int UPSAMPLE = 20;

    de.dalroTra.system.System rotator = new ComplexSineGenerator();
    de.dalroTra.system.System multRot = new Multiplier(); // HF-modulator


    @Override
    public void configure() {
        super.configure();
        CoreConfigModel.gui.wiringName = "FM PLL demodulation";
        CoreConfigModel.simu.stepsPerSecond = 5e6;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
    }


    @Override
    public Source connect() {
        connect(source,
                new Upsample(UPSAMPLE),
                smoothingFilter,
                modulator,
                multRot,
                demod,
                new Sink()
        );
        // The rotator has no other connection, so multRot's second input is the rotator's complex
        // sine at its default settings.
        connect(rotator, multRot);
        return source;
    }


    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        // ConfigModel.audioPlayer is reassigned from its own builder result, so whatever
        // super.adjustMeasures() left on it is kept and only the block size of 10000 is added.
        ConfigModel.audioPlayer=ConfigModel.audioPlayer.signalsPerBlock(10000);
        demod.getOutWire().set(ConfigModel.audioPlayer.maxAmplitude(0.2).show());
    }
}
