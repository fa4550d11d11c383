/*
 * Reuses the RxSamples wiring but replaces its source with a recording read at 100e6 and rate
 * 264600, the same settings the FHSS receiver uses. A complex scope and a linear spectrum are
 * attached to that source. connect is not overridden here, so the inherited wiring decides where
 * the file samples go.
 */
package de.dalroTra.wiring.analogModulation.fm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;

/**
 * Frequency Modulation (FM) Transmitter: transmits a recorded signal from file.
 */

public class FmTransmitRecordedSignal extends RxSamples {
    static final long serialVersionUID = -3790;

    @Override
    public void createSystems() {
        // Assigning the inherited source field means every display set up below attaches to the
        // file signal.
        source = new FileSignalSource(this).
                frequency(100e6).
                rate(264600);
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "FM transmitter (2) - transmit recorded signal from file to USRP";
        CoreConfigModel.simu.stepsPerSecond = 200e3;
        XyMeterLayout.portalHalf();
    }

    @Override
    public void adjustScope() {
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(5e-5).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
        source.getOutWire().set(ConfigModel.complexScope.show());
    }

    @Override
    public void adjustSpectrum() {
        // Unlike Fm, super.adjustSpectrum is not called, so these settings build on whatever
        // ConfigModel.spectrum already holds.
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(.1).
                frequency(1e3).centerFrequency(0).resolutionBandwidth(100);
        // LINEAR scale in place of the default, with DIRAC drawing and 20 divisions.
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing().
                scale(Scale.LINEAR);
        source.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
        source.getOutWire().name("s", "Transmitted signal");
    }
}
