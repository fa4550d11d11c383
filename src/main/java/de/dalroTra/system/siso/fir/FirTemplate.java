/*
 * Default FIR whose impulse response is a single unit tap followed by zeros, so it passes its
 * input through unchanged. numberOfCoefficients sets the tap count as a slider property and fits
 * the impulse-response scope to the filter duration. buildFir then reads that property.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;

/**
 * FIR template with a dirac impulse response.
 */
public class FirTemplate extends FIR {

    public FirTemplate() {
        name("FIR template");
        numberOfCoefficients(11);
    }

    public FirTemplate numberOfCoefficients(int taps) {
        String baseUnit = "taps";
        numberOfCoefficients =
                intProperty(taps, "Filter length", baseUnit);
        // The slider allows 3 to 1000000 taps.
        numberOfCoefficients.slide(new DynamicMinMaxIncr(3,1000000));
        numberOfCoefficients.detailLevel(ParameterDetailLevel.GENERAL);
        // Filter duration in time units: 11 taps at sampling time Ts span 11·Ts.
        adjustImpulseResponseScope(numberOfCoefficients.getValue()*getSamplingTime());
        return this;
    }

    @Override
    protected synchronized void buildFir() {
        // Rechteckimpuls im Zeitdiskreten Bereich:
        h = new double[numberOfCoefficients.getValue()];
        // y[n] = 1·x[n] plus zero times every older sample, which gives a pure pass-through.
        h[0] = 1;
        for (int i = 1; i < numberOfCoefficients.getValue(); i++)
            h[i] = 0;
    }

    private void adjustImpulseResponseScope(double filterLengthTime){
        Scope scope=new Scope()
                .amplitude(0.5)
                .time(MeterAdjuster.getNextAdjustableValue(filterLengthTime/10))
                .yRange(new Range(0,2));

        systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));
        systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
    }
}
