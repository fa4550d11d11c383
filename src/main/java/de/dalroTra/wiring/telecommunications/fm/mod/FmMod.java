/*
 * Sends generated music through a complete FM link and plays the result. The chain is: upsampling
 * by 2, the smoothing filter, an FMComplexModulator, a complex transmit filter, multiplication by
 * the rotator's complex sine, the selected channel, and then FMComplexDemod to a Sink and the
 * audio player. createSystems must build the transmit filter and choose the channel before connect
 * runs, because transmitFilter is null until then and connect reads the channel back from
 * SelectableChannel. main starts the application with this class as its only argument.
 */
package de.dalroTra.wiring.telecommunications.fm.mod;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.property.Switch;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.SelectAwgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;

import java.lang.invoke.MethodHandles;

/**
 * Frequency modulator for a music source.
 *
 * Consists of a source, a smoothing filter, a modulator, a transmit filter,
 * a selectable channel, a demodulator, and a sink.
 */
public class FmMod extends RunWiring {
    private static final long serialVersionUID = 1L;

    SignalGenerator source = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC);

    protected  double ft = 0;
    protected  double km = 10000;  // peak frequency deviation
    de.dalroTra.system.System modulator = new FMComplexModulator("FM modulator ", ft, km, 1);
    /**
     * ft and km are declared above, so both systems see 0 and 10000 here; the demodulator gets
     * -10000.
     */
    de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1);
    protected  de.dalroTra.system.System smoothingFilter = new RectLowpass(10000).setWindow(Window.HAMMING).name("Smoothing filter");
    protected  de.dalroTra.system.System transmitFilter;
    int UPSAMPLE = 2;

    ComplexSineGenerator rotator = new ComplexSineGenerator();
    protected  de.dalroTra.system.System multRot = new Multiplier(); // HF-modulator


    @Override
    public void createSystems() {

        // The filter is designed as a real lowpass, normalized and windowed. It is then wrapped by
        // Fir2ComplexFir because it sits after the modulator, whose output is the complex signal
        // type.
        RectLowpass transmitFilterReal = new RectLowpass(25000);
        transmitFilterReal.normalize(Normalization.LOWPASS_SPECTRUM);
        transmitFilterReal.setWindow(Window.HAMMING);
        transmitFilter = new Fir2ComplexFir(transmitFilterReal)
                .name("Transmit filter");
        setChannel();
        // Makes up for the zeros that Upsample(UPSAMPLE) inserts ahead of the smoothing filter.
        ((RectLowpass) smoothingFilter).normalizeLowpassSpectrumFactor(UPSAMPLE);
    }

    /**
     * The class name comes from the lookup rather than from a literal, so this method starts
     * whichever class it is compiled into.
     */
    public static void main(String arguments[]) {
        String classname = MethodHandles.lookup().lookupClass().getName(); // Use current class as parameter for main
        final String[] args = {classname};
        ApplicationStarter.main(args);
    }

    @Override
    public void configure() {
        super.configure();
        CoreConfigModel.gui.wiringName = "FM modulator";
        CoreConfigModel.simu.stepsPerSecond = 5e6;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(100, 5000);
    }

    /**
     * Switches AWGN OFF, selects a new Awgn as the channel and lets the selection process its
     * dependencies, all through fresh SelectAwgn and SelectableChannel instances. connect later
     * reads the choice back the same way.
     */
    private void setChannel() {
        new SelectAwgn().setValue(Switch.OFF);
        new SelectableChannel().setValue(new Awgn());
        new SelectableChannel().processDependencies();
    }


    @Override
    public Source connect() {
        // Upsample(2) doubles the source rate before the smoothing filter, so every block after
        // it, through to the demodulator, runs at twice the audio rate.
        connect(source,
                new Upsample(UPSAMPLE),
                smoothingFilter,
                modulator,
                transmitFilter,
                multRot,
                new SelectableChannel().getValue(),
                demod,
                new Sink()
        );
        connect(rotator, multRot);
        return source;
    }


    @Override
    public void adjustMeasures() {
        super.adjustMeasures();

        ConfigModel.audioPlayer=ConfigModel.audioPlayer.signalsPerBlock(20000);
        demod.getOutWire().set(ConfigModel.audioPlayer.maxAmplitude(1).show());

        // Starts from a new Spectrum, so earlier spectrum settings are replaced. It shows power
        // density on a log scale with amplitude 5 and the floor at -15.
        ConfigModel.spectrum = new Spectrum().frequency(5000)
                .resolutionBandwidth(100)
                .normalize(SpectrumNormalization.POWER_DENSITY);
        ConfigModel.spectrum = ConfigModel.spectrum
                .amplitude(5)
                .scale(Scale.LOG)
                .yMin(-15);
    }
}
