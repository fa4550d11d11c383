/*
 * Builds an AM modulator. Music is upsampled by 2 and limited by a 4 kHz lowpass. A 0.5 DC level
 * is added to it, and the sum is multiplied by a 10 kHz complex carrier. Samples from a second
 * complex source are then added before the sink. The audio source is played, and the baseband
 * adder output is logged, scoped and shown as a spectrum. The lowpass filter's transfer function
 * is drawn on a log scale. createSystems must run before connect, because it builds the lowpass
 * and makes the multiplier complex.
 */
package de.dalroTra.wiring.analogModulation.challenge;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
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
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

/**
 * Amplitude modulation
 *
 */
public class AmModulator extends RunWiring {

    private static final long serialVersionUID = 1L;

    // Source

    SignalGenerator source = new AudioSignalGenerator().
             amplitude(1).waveform(AudioWaveform.MUSIC).frequency(10);
    de.dalroTra.system.Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC); // µ<1: DC + signal
    Adder adder = new Adder();

    Multiplier multi = new Multiplier();
    ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(10_000);

    Adder adder2 = new Adder();

    /**
     * This source's complex samples are summed by adder2 after modulation, so the sink receives
     * the AM signal plus whatever this source yields.
     */
    Source additionalSignal = new ComplexSamplesSource();

    de.dalroTra.system.System sink = new Sink();

    RectLowpass lowpass;

    double ft = 0; // in Hz
    double km = 10e6; // in Hz/V

    /**
     * Upsampling by 2 raises the audio rate. The 4 kHz lowpass follows it to smooth the inserted
     * samples, so the two change together.
     */
    protected int UPSAMPLE = 2;

    @Override
    public void configure() {

        CoreConfigModel.gui.wiringName = "AM modulate and record transmit signal";
        CoreConfigModel.simu.stepsPerSecond = 1e6;

        XyMeterLayout.portalHalf();

        /**
         * For AudioSink.
         */
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100 );
    }

    @Override
    public void createSystems() {

        // A cutoff at 4000 Hz limits the music bandwidth, so the AM signal spans the 10 kHz
        // carrier ± 4 kHz, that is from 6 kHz to 14 kHz.
        lowpass = new RectLowpass(4000);
        lowpass.setWindow(Window.HANN).
                        setDeltaTs(30);
        lowpass.normalize(Normalization.LOWPASS_SPECTRUM);

        // A complex signal type lets the multiplier hold the product with the complex carrier.
        multi.getImplementation().setSignalType(ComplexSignalImpl.zero());

    }

    /**
     * Wiring of the complete model is defined here.
     * @return the samples source for the simulation engine.
     */
    @Override
    public de.dalroTra.system.Source connect()
    {
        connect(carrier, multi);
        // adder2 sits between the multiplier and the sink, so the additional signal is summed onto
        // the modulated carrier, not onto the baseband.
        connect(source, new Upsample(UPSAMPLE), lowpass, adder, multi, adder2, sink);
        connect(carrierAmplitude, adder);
        connect(additionalSignal, adder2);
        return source;
    }

    /**
     * Measure signal at several points of the wiring and later offer visualization adjustment.
     */
    @Override
    public void adjustMeasures()
    {
        source.getOutWire().set( new AudioPlayer());
        // The logged signal is the adder output before the carrier is applied.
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

        // super.adjustSpectrum runs first, so the settings below override what it set.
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

        // The spectrum taps the adder, so it shows the baseband 0.5 DC line plus the music, not
        // the modulated or summed signal.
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

    /**
     * Transfer function spectrum on a logarithmic scale.
     */
    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum()
    {
        // A log scale with continuous drawing and windowing off shows the lowpass transfer
        // function as a smooth curve over both its passband and stopband.
        ConfigModel.transferFunctionSpectrum = new Spectrum().
                amplitude(20).
                scale(Scale.LOG).
                startAmlitude(-9).
                draw(Draw.CONTINUOUS).
                windowingOff();
    }
}
