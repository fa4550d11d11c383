/*
 * Runs a lowpass demonstration in which an audio generator with a Laplace waveform at
 * REPETITION_FREQU drives a default Lowpass FIR, whose output ends in a Sink. The framework
 * callbacks each fill shared static settings in CoreConfigModel and ConfigModel. configure sets
 * the simulation rate and the synchronizer, and adjustScope and adjustSpectrum build the display
 * settings. adjustImpulseResponseScopeTransferFunctionSpectrum derives the impulse-response scope
 * and the transfer-function spectrum from whatever ConfigModel.scope and ConfigModel.spectrum hold
 * when it is called.
 */
package de.dalroTra.wiring.filter.lowpass;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Lowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.lang.invoke.MethodHandles;

/**
 * Various Lowpass FIR examples
 */
public class LowpassFilters extends RunWiring {

    private static final long serialVersionUID = 1001L;

    /**
     * Serves as the generator frequency and as the basis of the spectrum's frequency and
     * resolution bandwidth, so changing it rescales the analysis together with the signal.
     */
    protected final double REPETITION_FREQU = 1000;

    /**
     * Instance initializers run in textual order, so REPETITION_FREQU already holds 1000 when this
     * line reads it.
     */
    protected SignalGenerator sigGen =
        new AudioSignalGenerator().waveform(Waveform.LAPLACE).amplitude(1).frequency(REPETITION_FREQU);

    protected Lowpass filter;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Lowpass transfer function";
        ConfigModel.xyMeter.presentation = XyPresentation.MEASURE.apply();
        CoreConfigModel.simu.stepsPerSecond = 88200; // 44100 * 2
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        filter = new Lowpass();
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // Builds on clone() of the shared scope and on the shared spectrum, so the result depends
        // on what adjustScope and adjustSpectrum have stored by then; windowing is switched off
        // here for the transfer function, while adjustSpectrum switches it on for the signal
        // spectrum.
        ConfigModel.impulseResponseScope = ConfigModel.scope.clone().amplitude(2000).time(0.0005);
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum
            .windowingOff().startAmlitude(-10).show();
    }


    @Override
    public Source connect() {
        connect(sigGen, filter, new Sink());
        return sigGen;
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
            .amplitude(0.2)
            .time(0.001)
            .yRange(new Range(-5, 5))
            .xDivisions(10);
    }


    @Override
    public void adjustSpectrum() {
        // The resolution bandwidth follows from the repetition frequency: 1000 / 20 = 50 Hz.
        ConfigModel.spectrum = new Spectrum()
            .amplitude(10)
            .frequency(REPETITION_FREQU)
            .resolutionBandwidth(REPETITION_FREQU / 20)
            .windowing()
            .normalize(SpectrumNormalization.POWER_DENSITY)
            .scale(Scale.LOG)
            .startAmlitude(-14)
            .averaging()
            .size(RelativeWidth.MEDIUM);
        // Attaches the spectrum display to the filter output; it reads ConfigModel.spectrum, so it
        // must stay after the assignment above, and filter must already have been built by
        // createSystems.
        filter.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustMeasures() {
    }

    public static void main(String[] args) {
        // lookupClass() names the class whose code makes the call, here LowpassFilters, so the
        // starter receives this class without a class literal.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
