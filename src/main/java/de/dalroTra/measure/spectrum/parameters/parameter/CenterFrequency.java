/*
 * Holds a spectrum's center frequency in Hz, hidden until the user edits it. An edit makes this
 * parameter visible at detail level 1 and hides the X-minimum parameter. It then recomputes that
 * minimum as the center minus half the span, where the span is X divisions times frequency per
 * division. isActive reports whether the center has taken over, by testing that it is no longer
 * hidden.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrFactory;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class CenterFrequency extends DoubleProperty4Measure {

    public CenterFrequency(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter()    {
        DoubleParameter parameter =  new DoubleParameter("Center frequency","Hz",
                0,MinMaxIncrFactory.startFrequencyScrollbarValues.getScrollbarValues());
        parameter.detailLevel(ParameterDetailLevel.HIDDEN);
        return parameter;
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters parameters) {
        showCenterFrequencyHideStartFrequency((SpectrumParameters) parameters);
        setStartFrequency((SpectrumParameters) parameters);
    }

    private void setStartFrequency(SpectrumParameters parameters) {
        // Example: center 1000 Hz, 10 divisions and 100 Hz per division give a start of 1000 -
        // 10*100/2 = 500 Hz.
        double startFrequency = value() - parameters.getXDivisions().getValue()*parameters.getFrequencyDiv()/2;
        parameters.getXMin().setValue(startFrequency);
    }

    private void showCenterFrequencyHideStartFrequency(SpectrumParameters parameters) {
        getParameter().detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        parameters.getXMin().getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
    }

    /**
     * Once an edit has lifted the HIDDEN level, this stays true.
     */
    public boolean isActive() {
        return getParameter().getDetailLevel()!=ParameterDetailLevel.HIDDEN;
    }

}
