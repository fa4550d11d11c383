/*
 * Runs a lowpass demonstration in which a Laplace-waveform audio generator at 10000 Hz feeds a
 * SelectableLowpassFilter, a switch over several FIR lowpasses, into a Sink. createSystems builds
 * the switch, selects "Low-pass" and shows it, then lets the applet parameter "pulse" override
 * that choice; any exception in that step leaves the default in place. The other callbacks fill
 * shared static settings in CoreConfigModel and ConfigModel. The impulse-response and
 * transfer-function settings are taken from the scope and spectrum present when their callback
 * runs.
 */
package de.dalroTra.wiring.filter.lowpass;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

/**
 * Various Lowpass FIR examples
 */
public class LowpassFilters2 extends RunWiring {

    private static final long serialVersionUID = 1001L;

    /**
     * Sets the generator frequency and, divided by 200, the spectrum's resolution bandwidth; the
     * displayed spectrum frequency is fixed separately at 1000.
     */
    protected final double REPETITION_FREQU = 10000;

    protected SignalGenerator sigGen =
            new AudioSignalGenerator().waveform(Waveform.LAPLACE).amplitude(1).frequency(REPETITION_FREQU);

    protected SelectableLowpassFilter filter;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Lowpass transfer function";
        ConfigModel.xyMeter.presentation = XyPresentation.MEASURE.apply();
        CoreConfigModel.simu.stepsPerSecond = 88200; // 44100 * 2
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }

    @Override
    public void createSystems() {
        // The switch's addSystem hands ConfigModel.transferFunctionSpectrum to each FIR as it is
        // added, so the value that field holds at this moment is the one the filters receive.
        filter = new SelectableLowpassFilter();
        // The default is selected before the parameter lookup, so it stays in effect whenever the
        // lookup throws.
        filter.setCurrentSystem("Low-pass");
        filter.show();
        tryInitFromUrlParameter();
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        ConfigModel.impulseResponseScope = (ScopeParams) ConfigModel.scope.clone();
        // Takes the spectrum built in adjustSpectrum with show() applied, so the transfer function
        // keeps its windowing and its start amplitude of -9.
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum.show();
    }

    @Override
    public Source connect() {
        connect(sigGen, filter, new Sink());
        return sigGen;
    }

    @Override
    public void label() {
        filter.label("x");
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(0.1)
                .time(0.001)
                .yRange(new Range(-5, 5))
                .xDivisions(10);
    }

    @Override
    public void adjustSpectrum() {
        // The resolution bandwidth works out to 10000 / 200 = 50 Hz, while the displayed frequency
        // stays at 1000.
        ConfigModel.spectrum = new Spectrum()
                .amplitude(10)
                .frequency(1000)
                .resolutionBandwidth(REPETITION_FREQU / 200)
                .windowing()
                .normalize(SpectrumNormalization.POWER_DENSITY)
                .scale(Scale.LOG)
                .startAmlitude(-9)
                .averaging()
                .size(AspectRatio._16_9);
        // Must follow the assignment above, because it attaches whatever ConfigModel.spectrum
        // holds to the filter output.
        filter.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustMeasures() {
    }


    // Selects the filter given by the "pulse" parameter, if present
    private void tryInitFromUrlParameter() {
        // Any exception thrown while reading or applying the parameter is discarded, so a missing
        // or unusable value leaves the "Low-pass" selection made in createSystems.
        try {
            selectPulse();
        } catch (Exception ex) {
        }
    }

    private void selectPulse() {
        String pulse = getAppletParameter("pulse");
        // The raw value is printed to standard output before it is applied.
        System.out.println("Set selectPulse = " + pulse);
        // The value is passed to the switch unchanged; setCurrentSystem decides what happens for a
        // name it does not know, and any exception it throws ends in tryInitFromUrlParameter.
        filter.setCurrentSystem(pulse);
    }


    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
