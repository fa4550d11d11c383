/*
 * Reference level in dB (range -200 to 200, step 0.1, detail level 3) that rescales spectrum
 * values. The logFactor comes from the spectrum normalization chosen in SpectrumParameters. apply
 * divides each bin by 10^(level/logFactor). reverseApply multiplies each bin by the same factor,
 * so it undoes apply.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class ReferenceLevel extends DoubleProperty4Measure {
    public ReferenceLevel(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter parameter =  new DoubleParameter("Reference level","dB",0, new DynamicMinMaxIncr(-200,200,0.1) );
        parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL3);
        return parameter;
    }

    public double[] apply(double[] spectrum, SpectrumParameters sp) {
        // When Math2.isZero accepts the level, the factor would be 1, so the input array itself is
        // returned rather than a copy. Otherwise the result is a new array.
        if (Math2.isZero(value())) return spectrum;
        double[] referenceLevelSpectrum = new double[spectrum.length];
        double logFactor = sp.getSpectrumNormalization().getValue().logFactor();
        // Example: logFactor 20 and level 6 dB give 1/10^0.3 ≈ 0.501, so every bin is roughly
        // halved.
        double referenceLevelLinear = 1/Math.pow(10, value() /logFactor);
        for( int i = 0; i< spectrum.length; i++)
            referenceLevelSpectrum[i] = referenceLevelLinear * spectrum[i];
        return referenceLevelSpectrum;
    }
    public double[] reverseApply(double[] spectrum, SpectrumParameters sp) {
        if (Math2.isZero(value())) return spectrum;
        double[] referenceLevelSpectrum = new double[spectrum.length];
        double logFactor = sp.getSpectrumNormalization().getValue().logFactor();
        // The factor is the reciprocal of the one in apply, so applying both in turn restores the
        // original values.
        double referenceLevelLinear = Math.pow(10, value() /logFactor);
        for( int i = 0; i< spectrum.length; i++)
            referenceLevelSpectrum[i] = referenceLevelLinear * spectrum[i];
        return referenceLevelSpectrum;
    }

}
