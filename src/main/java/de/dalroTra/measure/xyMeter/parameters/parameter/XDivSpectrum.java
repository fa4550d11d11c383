/*
 * Replaces the time-per-division parameter with a frequency one for spectrum displays and keeps
 * the center frequency in step when it changes.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.CenterFrequency;

public class XDivSpectrum extends XDivScope {

    public XDivSpectrum(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        // Unit "Hz" makes AxisLabel.T_F label the x-axis "f"; the slider runs from 1 mHz to 20 GHz
        // per division.
        DoubleParameter xDiv = new IntDoubleParameter("FREQ / DIV", "Hz", 0.0);
        xDiv.slide(new MinMaxIncrOsci(1.e-3, 20.e9)); 
        return xDiv;
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters parameters) {
        // update center frequency when the frequency per division changes
        CenterFrequency centerFrequency = ((SpectrumParameters)parameters).getCenterFrequency(); 
        // The center frequency is only recomputed while active; the cast requires
        // SpectrumParameters, else a ClassCastException is thrown.
        if (centerFrequency.isActive())
            centerFrequency.userChangedThisParameterProcessDependencies(parameters);
    }
}
