/*
 * Builds an AM transmitter. Music is upsampled by UPSAMPLE and limited by a 5 kHz lowpass. A DC
 * level of 0.5 is added to it, and the sum is multiplied by a 10 kHz complex carrier and ended in
 * a sink. The audio source is played back, and the adder output is logged, scoped and shown as a
 * spectrum. The generators, adder and multiplier exist from construction, but the lowpass and the
 * multiplier's complex signal type are only set in createSystems, so that step must precede
 * connect.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;

/**
 * Amplitude modulation microphone demo
 *
 */
public class AmTransmitterRecordAudioDemo extends RunWiring {

    private static final long serialVersionUID = 1L;

    SignalGenerator source = new AudioSignalGenerator().
            amplitude(1).waveform(AudioWaveform.MUSIC).frequency(10);

    /**
     * The adder outputs 0.5 plus the filtered music, so after the multiplier the carrier envelope
     * is 0.5 + m(t): with m(t) = 0.2 it is 0.7, and with m(t) = -0.2 it is 0.3.
     */
    Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC); // µ<1: DC + signal
    Adder adder = new Adder();
    Multiplier multi = new Multiplier();
    ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(10_000);
    de.dalroTra.system.System sink = new Sink();

    RectLowpass lowpass;

    double ft = 0; // in Hz
    double km = 10e6; // in Hz/V

    /**
     * This is the upsampling factor. The lowpass built in createSystems follows it to smooth the
     * inserted zero samples, so a new factor goes together with the filter.
     */
    protected int UPSAMPLE = 6;

    @Override
    public void configure() {

        CoreConfigModel.gui.wiringName = "AM transmitter 1 - record audio transmit signal to file";
        CoreConfigModel.simu.stepsPerSecond = 1e6;

        XyMeterLayout.portalHalf();

        /**
         * For AudioSink.
         */
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100 );
    }

    @Override
    public void createSystems() {

        lowpass = new RectLowpass(5000);
        lowpass.setWindow(Window.HANN);
        lowpass.normalize(Normalization.LOWPASS_SPECTRUM);

        // Giving the multiplier a complex signal type lets it carry the product with the complex
        // 10 kHz carrier instead of a real value.
        multi.getImplementation().setSignalType(ComplexSignalImpl.zero());

    }

    /**
     * Wiring of the complete model is defined here.
     * @return the samples source for the simulation engine.
     */
    @Override
    public Source connect()
    {
        connect(carrier, multi);
        // This is the main chain: audio, upsampling, 5 kHz lowpass, DC addition, carrier
        // multiplication, sink. lowpass must already exist from createSystems, or a null system is
        // wired in.
        connect(source, new Upsample(UPSAMPLE), lowpass, adder, multi, sink);
        connect(carrierAmplitude, adder);
        return source;
    }

    /**
     * Measure signal at several points of the wiring and later offer visualization adjustment.
     */
    @Override
    public void adjustMeasures()
    {
        source.getOutWire().set( new AudioPlayer());
        // The logged signal is the adder output, that is the offset baseband signal before the
        // carrier is applied.
        adder.getOutWire().set( ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustScope()
    {
        ConfigModel.scope = new Scope().
                amplitude(0.2).
                time(1e-3);
        adder.getOutWire().set( ConfigModel.scope.show());

        ConfigModel.complexScope = new ComplexScope().
                amplitude(0.5).
                time(50e-6).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {

        // super.adjustSpectrum runs first, so the fields set below override whatever it put on
        // ConfigModel.spectrum.
        super.adjustSpectrum();

        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(0.1).
                frequency(1000).
                centerFrequency(0).
                resolutionBandwidth(100);

        ConfigModel.spectrum = ConfigModel.spectrum.
                xDivisions(20).
                draw(Draw.DIRAC).
                windowing();

        adder.getOutWire().set(ConfigModel.spectrum.show());
    }

    /**
     * And their names for use in labels and scopes.
     */
    @Override
    public void label() {

        source.getOutWire().name("m", "Modulating signal");
        adder.getOutWire().name("s", "Transmitted signal");

        source.show();
        carrierAmplitude.name("ŝ");

    }
}
