/*
 * Keeps a Gaussian noise source at the power that gives a chosen signal-to-noise ratio for a
 * signal generator. This happens both when a sequencer applies a setting and when the user edits
 * the SNR setting.
 */
package de.dalroTra.controller;

import de.dalroTra.core.util.Math2;
import de.dalroTra.sequencer.DefaultController;
import de.dalroTra.setting.linearDb.snr.SnrLinearDbSetting;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

public class SnrController extends DefaultController {
    private SignalGenerator signalGenerator;
    private GaussianNoise noise;
    private SnrLinearDbSetting snr;

    public SnrController(SignalGenerator signalGenerator, GaussianNoise noise) {
        super(noise);
        this.signalGenerator = signalGenerator;
        this.noise = noise;
        snr = new SnrLinearDbSetting(this);

    }
    public SnrController setSnr(double snr) {
        this.snr.setValue(snr);
        return this;
    }
    public SnrController setSnrDb(double snrDb) {
        // The dB input is converted through Math2.getPower before it is stored, so the setting
        // holds the converted value.
        snr.setValue(Math2.getPower(snrDb));
        return this;
    }

    @Override
    public void setSetting() {
        adjustNoisePower();
    }

    public void userChangedSnr() {
        adjustNoisePower();
    }

    private void adjustNoisePower() {
        double signalPower = signalGenerator.getPower();

        // Noise power is signal power divided by the stored SNR, so 2.0 / 10 gives 0.2; the window
        // refresh and the change notification that follow pass the new power on.
        noise.power(signalPower/snr.value());
        noise.refreshPropertyWindow();
        noise.getImplementation().forwardSimulationParameterChanged();
    }
}
