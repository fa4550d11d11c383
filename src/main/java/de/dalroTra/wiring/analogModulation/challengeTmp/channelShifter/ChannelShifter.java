/*
 * Builds a wiring that shifts a complex 44.1 kHz signal up in frequency and adds a second complex
 * signal to it. The modulating source and a 10 kHz complex carrier both feed the multiplier. The
 * product and additionalSignal feed adder2, whose output ends at the sink. The remaining overrides
 * write simulation pacing, logging lengths, scope and spectrum views, and the wire label into the
 * shared ConfigModel and CoreConfigModel state.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.channelShifter;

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
import de.dalroTra.system.System;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

/**
 * Channel shifter
 *
 * We want to shift a signal in the frequency domain upwards (anticlockwise).
 *
 * This is a multiplexer.
 */
@SuppressWarnings("SuspiciousNameCombination")
public class ChannelShifter extends RunWiring {
    private static final long serialVersionUID = 1L;

    // Analytic signal
    Source analyticSignal = new ComplexSamplesSource().samplingRate(44100);

    // Multiply the analyticSignal with carrier	(and see what happens..)
    Multiplier multi = new Multiplier();
    /**
     * Multiplying by a unit-amplitude complex sine at 10000 Hz moves every spectral line of the
     * input up by 10000 Hz. For example, a component at 1000 Hz appears at 11000 Hz.
     */
    ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(10000.0);

    // Add a second signal (multiplex several real signals)
    Adder adder2 = new Adder();
    Source additionalSignal = new ComplexSamplesSource();

    System sink = new Sink();

    // AUX
    RectLowpass lowpass;
    /**
     * 0000 is an octal literal whose value is zero.
     */
    double ft = 0000,
            km = 10000000;

    protected int UPSAMPLE = 2;


    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Channel shifter & multiplexer";
        CoreConfigModel.simu.stepsPerSecond = 1000000;
        XyMeterLayout.portalHalf();
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        lowpass = new RectLowpass(4000);
        lowpass.setWindow(Window.HANN).setDeltaTs(30);
        lowpass.normalize(Normalization.LOWPASS_SPECTRUM);

        // Hands the multiplier a complex zero signal as its signal type, so its output is typed as
        // a complex signal rather than a real one.
        multi.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public Source connect() {
        connect(carrier, multi);
        // Chains analyticSignal into multi, multi into adder2 and adder2 into the sink. The
        // carrier connected above is multi's other input, and additionalSignal connected below is
        // adder2's other input. analyticSignal is the source returned to the framework.
        connect(analyticSignal, multi, adder2, sink);
        connect(additionalSignal, adder2);
        return analyticSignal;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);
        // 441000 samples at the 44100 Hz sampling rate hold 10 seconds of signal.
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441000);
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441000);
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(.2).time(0.001);
        // A time of 0.00005 s is half of the 10 kHz carrier's 0.1 ms period.
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(0.00005)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        // The base class sets up the spectrum first, so the builder calls below start from its
        // result rather than from a fresh Spectrum.
        super.adjustSpectrum();
        // 5512.5 Hz is 44100 / 8, which matches the 8 x-divisions set on the next line.
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG).amplitude(20).frequency(5512.5)
                .centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10)
                .draw(Draw.CONTINUOUS).windowing();
    }

    @Override
    public void label() {
        analyticSignal.getOutWire().name("m", "Modulating signal");
        analyticSignal.show();
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        ConfigModel.transferFunctionSpectrum = new Spectrum().amplitude(20).scale(Scale.LOG).startAmlitude(-9)
                .draw(Draw.CONTINUOUS).windowingOff();
    }
}
