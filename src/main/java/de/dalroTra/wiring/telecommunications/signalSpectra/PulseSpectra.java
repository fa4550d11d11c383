/*
 * Sets up a demonstration in which a periodic unit impulse drives a switchable pulse-shaping
 * filter, whose output is shown on a scope and on a pulse-normalized two-sided spectrum. The
 * framework methods configure, createSystems, connect, label and the adjust methods fill the
 * global ConfigModel and CoreConfigModel settings and attach measures to the filter's output wire.
 * createSystems has to run before connect, label and the adjust methods, because they dereference
 * the filter field it creates. An applet parameter named pulse can pick the filter shape that
 * starts selected.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.XyMeterDynamicWidth;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.echo.DelayChannel;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

public class PulseSpectra extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * A 10 kHz repetition rate puts one impulse every 100 µs, which at the 100 ns sampling time
     * below is 1000 samples per period.
     */
    protected final double REPETITION_FREQU = 10e3;
    protected SignalGenerator sigGen = new SignalGenerator(Waveform.DIRAC_DELTA).amplitude(1).frequency(REPETITION_FREQU).samplingTime(100e-9);
    protected SelectablePulse filter;

    public void configure() {
        CoreConfigModel.gui.wiringName = "Pulse Spectra";
        ConfigModel.xyMeter.presentation = XyPresentation.MEASURE.apply();
        ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    }

    public void createSystems() {
        filter = new SelectablePulse();

        // Selected before the pulse parameter is read, so it stays selected when reading or
        // applying that parameter throws.
        filter.setCurrentSystem("Gaussian filter");

        FIR delayChannel = new DelayChannel()
                .echoDelay(3.0252e-6) // time delta from normalization between gauss filter and delay
                .echoAmplitude(1);
        // The delay channel joins the switch as one more selectable system; it is added after the
        // constructor's normalization pass, so that pass does not reach it.
        filter.addSystem(delayChannel);
        filter.show();

        tryInitFromUrlParameter();
    }


    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // These are separate objects from the ones held in scope and spectrum, so later
        // reassigning ConfigModel.scope or ConfigModel.spectrum leaves them in place.
        ConfigModel.impulseResponseScope = (ScopeParams) ConfigModel.scope.clone();
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum.clone();
    }

    public Source connect() {
        connect(sigGen, filter, new Sink());

        return sigGen;
    }

    public void label() {
        filter.label("x");
    }

    public void adjustScope() {
        ConfigModel.scope = new Scope()
                .amplitude(0.1)
                .time(1.0e-6)
                .yRange(new Range(0, 10))
                .xDivisions(6);

        // Attaching the scope to the filter's output wire makes it show the shaped pulse, not the
        // raw impulses.
        filter.getOutWire().set(ConfigModel.scope.show());
    }

    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.2e-6).frequency(200e3)
                .symmetric()
                .resolutionBandwidth(10e3)
                .set(FourierTransformation.DFT_2_SIDED)
                .normalize(SpectrumNormalization.PULSE)
                .size(AspectRatio._16_9);

        // The result of applying the default dynamic width is stored back, so ConfigModel.spectrum
        // holds the object returned by this last call.
        ConfigModel.spectrum = ConfigModel.spectrum.size(XyMeterDynamicWidth.DEFAULT);

        filter.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustMeasures() {
        // All xy-meter preferences are sent as a single concatenated parameter string.
        setParameters("preferences " +
                "xy-meter" +
                "beamstroke 4.0 " +
                "xy-meter" +
                "subdivisions 0 " +
                "xy-meter" +
                "presentation Diagram-script " +
                "xy-meter" +
                "style Diagram-small " +
                "xy-meter" +
                "strokewidths Bold");
    }

    private void tryInitFromUrlParameter() {
        // Any exception from reading or applying the pulse parameter is ignored, so setup
        // continues with the earlier selection.
        try {
            selectPulse();
        } catch (Exception e) {
        }
    }

    private void selectPulse() {
        String pulse = getAppletParameter("pulse");
        // Prints the requested pulse name to standard output before it is applied.
        System.out.println("Set selectPulse = " + pulse);
        // The name must match a system in the switch, such as Gaussian filter.
        filter.setCurrentSystem(pulse);
    }

    public static void main(String[] args) {
        // lookupClass yields PulseSpectra itself, so the starter launches this wiring.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
