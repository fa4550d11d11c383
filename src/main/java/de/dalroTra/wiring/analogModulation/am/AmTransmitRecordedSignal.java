/*
 * Plays back recorded complex samples from a file source set to 22 MHz and 264 600 samples per
 * second, and displays them on a complex scope and a spectrum; the wiring itself is left to
 * RxSamples. createSystems stores the file source in the inherited source field. adjustScope,
 * adjustSpectrum and label then each attach a measure or a name to that field's output wire, so
 * they depend on createSystems having run first.
 */
package de.dalroTra.wiring.analogModulation.am;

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
 * Transmit recorded audio signal from a file via USRP.
 *
 */
public class AmTransmitRecordedSignal extends RxSamples {

    static final long serialVersionUID = -3790L;


    @Override
    public void createSystems()
    {
        // 264_600 is 6 × 44_100, which matches UPSAMPLE = 6 in AmTransmitterRecordAudioDemo.
        source = new FileSignalSource(this).
                frequency(22e6).
                rate(264_600);
    }

    @Override
    public void configure()
    {
        CoreConfigModel.gui.wiringName = "AM transmitter 2 - transmit recorded signal via USRP";
        CoreConfigModel.simu.stepsPerSecond = 200e3;

        XyMeterLayout.portalHalf();
    }

    /**
     * Show the transmitted signal.
     */
    @Override
    public void adjustScope()
    {
        ConfigModel.complexScope = new ComplexScope().
                amplitude(0.5).
                time(50e-6).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);

        source.getOutWire().set( ConfigModel.complexScope.show());
    }

    @Override
    public void adjustSpectrum()
    {
        // The settings are applied to the existing ConfigModel.spectrum and the result is written
        // back, so earlier settings on it stay unless overridden here.
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(0.1).
                frequency(1000).
                centerFrequency(0).
                resolutionBandwidth(100);

        ConfigModel.spectrum = ConfigModel.spectrum.
                xDivisions(20).
                draw(Draw.DIRAC).
                windowing().
                scale(Scale.LINEAR);

        // The spectrum is attached to the raw file output, so it shows the recorded samples before
        // any processing.
        source.getOutWire().set( ConfigModel.spectrum.show());
    }



    /**
     * And their names for use in labels and scopes.
     */
    @Override
    public void label() {

        source.getOutWire().name("s", "Transmitted signal");

    }
}
