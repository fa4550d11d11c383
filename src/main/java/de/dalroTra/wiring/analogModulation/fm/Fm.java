/*
 * Shows the spectrum of a complex FM signal made from a 1 kHz sine tone. The generator feeds
 * FMComplexModulator and the result ends in a sink. The tone is shown on a scope, and the
 * modulated output on a spectrum drawn as impulses with 100 resolution bandwidth, so its discrete
 * lines can be read off one by one. configure also sets the half-portal meter layout and a fixed
 * main-window size.
 */
package de.dalroTra.wiring.analogModulation.fm;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.Size;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

public class Fm extends RunWiring {
    private static final long serialVersionUID = 1L;
    SignalGenerator source = new SignalGenerator().amplitude(1).waveform(Waveform.SINE).
            frequency(1e3).samplingTime(1e-6);
    de.dalroTra.system.System modulator;
    de.dalroTra.system.System sink = new Sink();
    double ft = 0;
    /**
     * km equals the 1 kHz tone frequency, and the tone amplitude is 1.
     */
    double km = 1e3;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Spectra of FM signals";
        CoreConfigModel.simu.stepsPerSecond = 200e3;
        XyMeterLayout.portalHalf();
        CoreConfigModel.gui.mainWindow.size = new Size(441, 190);
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        // With ft = 0 the modulated signal sits around 0 Hz, matching the spectrum centred at 0
        // below.
        modulator = new FMComplexModulator("FM modulator ", ft, km, .9);
    }

    @Override
    public Source connect() {
        connect(source, modulator, sink);
        return source;
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(.5).time(2e-4).xDivisions(10);
        source.getOutWire().set(ConfigModel.scope.show());
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(5e-5).xDivisions(22).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        super.adjustSpectrum();
        // Inherited defaults are applied first, then overridden: frequency setting 1e3, centre 0,
        // resolution 100, 16:9 window.
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(.1).
                        frequency(1e3).centerFrequency(0).resolutionBandwidth(100).
                        size(AspectRatio._16_9);
        // DIRAC drawing shows each line of the tone's FM spectrum as an impulse over 20 divisions.
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
        source.getOutWire().name("m", "Modulating signal");
        modulator.getOutWire().name("s", "Transmitted signal");
        source.show();
    }
}
