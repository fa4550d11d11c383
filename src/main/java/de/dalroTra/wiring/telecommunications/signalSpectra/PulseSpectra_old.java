/*
 * Runs a 10 kHz impulse train through the switchable pulse filter into a named sink, with a
 * full-width diagram-style xy-meter. The generator, switch and sink are fields, createSystems
 * installs the selection and an extra delay channel, and the scope and spectrum are attached to
 * the filter's output wire so both show the shaped pulse. The spectrum starts at -1 MHz, so
 * negative frequencies are in view.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.echo.DelayChannel;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;

public class PulseSpectra_old extends RunWiring {
    private static final long serialVersionUID = 1001L;

    private final double repetitionFrequency = 10e3;
    Source sigGen = new SignalGenerator(Waveform.DIRAC_DELTA).amplitude(1).frequency(this.repetitionFrequency).samplingTime(48.828125e-9);
    SelectablePulse filter = new SelectablePulse();
    Sink sink = new Sink("Ausgangssignal");

    public void configure() {
        CoreConfigModel.gui.wiringName = "Pulse Spectra";
        ConfigModel.xyMeter.width = PortalWidthDiagram.FULL;
        ConfigModel.xyMeter.presentation = XyPresentation.DIAGRAM.apply();
        ConfigModel.xyMeter.style = Style.AXES_GRID;
    }

    public void createSystems() {
        filter = new SelectablePulse();
        filter.setCurrentSystem("Gaussian filter");
        // The delay channel becomes one more selectable entry, added after the constructor has
        // normalized its five pulses.
        FIR delayChannel = new DelayChannel().echoDelay(3.0252e-6).echoAmplitude(1);

        filter.addSystem(delayChannel);
    }

    public Source connect() {
        connect(sigGen, filter, sink);

        return sigGen;
    }

    public void label() {
        sigGen.name("Eingangssignal");
        // The input wire is labelled x and the filter output y, each with a descriptive second
        // name.
        sigGen.getOutWire().name("x", "Eingangssignal");
        filter.getOutWire().name("y", "Ausgangssignal");
    }

    public void adjustScope() {
        // The scope is first configured with amplitude 5.5 and a 4:3 size.
        ConfigModel.scope = new Scope().amplitude(5.5).time(1.0e-6).yRange(new Range(0, 10)).xDivisions(6).size(AspectRatio._4_3);
        // amplitude(0.1) is applied to that scope before it is shown on the filter output.
        filter.getOutWire().set(ConfigModel.scope.amplitude(0.1).show());
    }

    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.2e-6).frequency(200e3)
                .startFrequency(-1e6)
                .resolutionBandwidth(10e3)
                .normalize(SpectrumNormalization.PULSE);

        filter.getOutWire().set(ConfigModel.spectrum.show());
    }

}
