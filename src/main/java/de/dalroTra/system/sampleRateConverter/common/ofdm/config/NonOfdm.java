package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

/**
 * Use this OfdmConfig as a dummy when not using Ofdm converters,
 * to not occur null pointers
 */
public class NonOfdm extends OfdmConfig {
    /**
     * build and init do nothing, so the sub-carrier counts stay 0. Both ratios return 1, so
     * ofdmLossOfEb2N0 is 1.
     */
    protected NonOfdm() {
        super("Dummy for non OFDM");
    }

    @Override
    public void build() {
    }

    @Override
    public void init() {
    }

    @Override
    public double symbolDurationRatio() {
        return 1;
    }

    @Override
    public double powerReduction() {
        return 1;
    }
}
