/*
 * Reuses the inherited AM transmitter with recorded audio and changes only its settings. configure
 * sets its own name, simulation rate and synchronizer. createSystems sets an upsampling factor of
 * 2, adjustMeasures sets larger audio blocks, and adjustSpectrum sets a log-scale power-density
 * spectrum.
 */
package de.dalroTra.wiring.telecommunications.fm.mod;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.wiring.analogModulation.am.AmTransmitterRecordAudioDemo;

/**
 * AM modulator with recorded audio source.
 *
 * Based on AmTransmitterRecordAudioDemo, with UPSAMPLE set to 2.
 */
public class AmMod extends AmTransmitterRecordAudioDemo {
    private static final long serialVersionUID = 1L;


    @Override
    public void configure() {
        super.configure();
        CoreConfigModel.gui.wiringName = "AM modulator";
        CoreConfigModel.simu.stepsPerSecond = 5e6;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(100, 5000);
    }

    @Override
    public void createSystems() {
        super.createSystems();
        // Set after super.createSystems() returns, so only code that reads UPSAMPLE later sees 2;
        // anything built inside that call used the previous value.
        UPSAMPLE = 2;
    }

    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        ConfigModel.audioPlayer = ConfigModel.audioPlayer.signalsPerBlock(20000);
    }

    @Override
    public void adjustSpectrum() {

        // Built from a new Spectrum and without calling super.adjustSpectrum, so earlier spectrum
        // settings are dropped. It shows power density on a log scale with the axis floor at -15.
        ConfigModel.spectrum = new Spectrum().frequency(5000)
                .resolutionBandwidth(100)
                .normalize(SpectrumNormalization.POWER_DENSITY);
        ConfigModel.spectrum = ConfigModel.spectrum
                .amplitude(5)
                .scale(Scale.LOG)
                .yMin(-15);
    }
}
