package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.signalAlgorithms.iterable.DoubleArrayUtil;

/**
 * FIR filter whose impulse response is scaled after it is built, as the selected Normalization
 * says:
 * <ul>
 * <li>NONE: unchanged</li>
 * <li>LOWPASS_SPECTRUM: sum of h equals the lowpass spectrum factor (1 by default), so the gain at
 * f = 0 is that factor</li>
 * <li>IMPULS_RESPONSE_ENERGY: energy of the impulse response, sum of h^2 times Ts, equals the
 * normalized impulse response energy</li>
 * <li>MAX_IMPULS_RESPONSE: largest |h| equals Ts, so a Dirac of area 1 (height 1/Ts) gives an
 * output pulse of peak 1</li>
 * <li>EQUAL_POWER_WHITE_NOISE: sum of h^2 equals 1, so white noise keeps its power</li>
 * </ul>
 */
public abstract class NormalizedFIR extends FIR {

    private Normalization normalization = Normalization.NONE;
    private double impulseResponseEnergy = 1;
    private double lowpassSpectrumFactor = 1;

    public NormalizedFIR() {
    }

    @Override
    protected void buildFir() {
        buildNormalizedFIR();
        normalize();
    }

    /**
     * Builds the impulse response h before normalization.
     */
    protected abstract void buildNormalizedFIR();

    @MyDalrotra
    public NormalizedFIR normalize(Normalization normalization) {
        this.normalization = normalization;
        rebuild();
        return this;
    }

    /**
     * Selects IMPULS_RESPONSE_ENERGY with the given energy.
     */
    public void setNormalizedImpulseResponseEnergy(double energy) {
        impulseResponseEnergy = energy;
        normalize(Normalization.IMPULS_RESPONSE_ENERGY);
    }

    /**
     * Selects LOWPASS_SPECTRUM with a gain of factor at f = 0, e.g. to make up for the factor lost
     * by up-sampling with zeros.
     */
    public void normalizeLowpassSpectrumFactor(int factor) {
        lowpassSpectrumFactor = factor;
        normalize(Normalization.LOWPASS_SPECTRUM);
    }

    /**
     * Applies the current normalization to h in place. An impulse response without the quantity
     * to be normalized (e.g. sum 0) is left unchanged.
     */
    public synchronized void normalize() {
        double current = switch (normalization) {
            case LOWPASS_SPECTRUM -> DoubleArrayUtil.sum(h);
            case IMPULS_RESPONSE_ENERGY, EQUAL_POWER_WHITE_NOISE -> DoubleArrayUtil.energy(h);
            case MAX_IMPULS_RESPONSE -> getMaxAbs();
            case NONE -> 1;
        };
        if (current == 0 || Double.isNaN(current))
            return;

        switch (normalization) {
            case LOWPASS_SPECTRUM -> DoubleArrayUtil.times(h, lowpassSpectrumFactor / current);
            case IMPULS_RESPONSE_ENERGY ->
                    DoubleArrayUtil.times(h, Math.sqrt(impulseResponseEnergy / (current * getSamplingTime())));
            case EQUAL_POWER_WHITE_NOISE -> DoubleArrayUtil.times(h, 1 / Math.sqrt(current));
            case MAX_IMPULS_RESPONSE -> DoubleArrayUtil.times(h, getSamplingTime() / current);
            case NONE -> { }
        }
    }

    private double getMaxAbs() {
        double max = 0;
        for (double value : h)
            max = Math.max(max, Math.abs(value));
        return max;
    }
}
