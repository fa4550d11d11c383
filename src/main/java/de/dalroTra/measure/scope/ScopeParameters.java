/*
 * Holds the oscilloscope settings on top of the XY-meter parameters. Time per division is stored
 * in the parameter returned by getAmplPerDiv, and amplitude per division in getDensityPerDiv. The
 * constructor creates the parameters in a fixed order. buildParameters later fills in a default
 * time per division from the sampling time if none is set, and createMeter builds the
 * Oscilloscope. The property getters construct a new wrapper on this object at each call.
 */
package de.dalroTra.measure.scope;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.parameters.params.MeterSize;
import de.dalroTra.core.util.DoubleValidator;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.scope.parameter.property.LuminicanceProperty;
import de.dalroTra.measure.scope.parameter.property.UpSampling;
import de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter.AnalogOsciTimeDivDefaultSetter;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.DrawProperty;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;
import de.dalroTra.util.windowSize.AbsoluteWidth;
import de.dalroTra.util.windowSize.AspectRatio;

public class ScopeParameters extends XYMeterParameters {

    private static final long serialVersionUID = 2110L;
    /**
     * Set by autoAdjust() and cleared by ScopeParams.amplitude and ScopeParams.time.
     */
    private boolean autoAdjust = false;

    public ScopeParameters() {
        initParameterOrder();
        init1();  // don't init init2 here!
        this.setMeasureType("Oscilloscope");
    }

    /**
     * Creates the parameters in a fixed order.
     */
    private void initParameterOrder() {
        // Each getter is called only to create its parameter; the results are discarded.
        getDensityPerDiv();
        getAmplPerDiv();
        getXDivisions();
        getYDivisions();
        getOffset();
        getYMin();
        getYAxisShift();
        getDrawProperty();
        getUpSampling();
    }

    public int getSignalsPerScreen() {
       // Samples across the screen. For example, 10 divisions at 1 ms per division with 0.1 ms
       // sampling give round(100) = 100.
       return (int)Math.round(getXDivisions().getValue() * getTimeDiv() / getSamplingTime());
    }

    public double getTimeDiv() {
        // Time per division is held in the parameter the base class names amplitude per division.
        return super.getAmplPerDiv().value();
    }

    public LuminicanceProperty getLuminicance() {
        return new LuminicanceProperty(this);
    }

    @Override
    protected void buildParameters() {
        initializeDefault(getSamplingTime());
    }

    @Override
    protected void applyConfigMeterSize(MeterSize meterSize) {
        // Eye pattern mode forces a 4:3 aspect ratio before the width is chosen, and the width
        // parameter then records the final pixel width.
        if (getLuminicance().getValue() == LuminicanceOption.EYE_PATTERN) {
            meterSize.aspectRatio(AspectRatio._4_3);
        }
        if (meterSize.getSize() == null) {  // if no dynamic width calculation
            meterSize.width(ConfigModel.xyMeter.width);
        }
        getWidth().setValue(new AbsoluteWidth(meterSize.getSize().width));
    }

    protected void initializeDefault(double samplingTime) {
        // Zero marks an unset time per division, so a value that is already set is never replaced
        // by the default.
        if (Math2.isZero(getTimeDiv())) { // not initialized yet
            double timeDiv = AnalogOsciTimeDivDefaultSetter.getTimeDiv4Osci(samplingTime);
            initTimeDiv(timeDiv);
        }
    }


    private void init1() {
        getYMin();  // init parameter
        getLuminicance();
        getYAxisShift();
        initCommonXYParameters();
    }

    protected void init2(double amplPerDiv, double timePerDiv) {
        initAmplDiv(amplPerDiv);
        initTimeDiv(timePerDiv);
    }
    public void initAmplDiv(double amplPerDiv) {
        // Amplitude per division is kept in the density-per-division parameter.
        getDensityPerDiv().setValue(amplPerDiv);
    }
    public void setAmplDivUnit(String unit) {
        getDensityPerDiv().getParameter().setBaseUnit(unit);
    }

    public void initTimeDiv(double timePerDiv) {
        // The value is validated before it is stored or used for the delay.
        DoubleValidator.value(timePerDiv).name("OsciParameters").validTime();
        getAmplPerDiv().setValue(timePerDiv);
        initDelay(timePerDiv);
    }

    private void initDelay(double timeDiv) {
        // The x-axis minimum gets its delay from the same time per division.
        getXMin().initDelay(timeDiv);
    }

    public DrawProperty getDrawProperty() {
        return new DrawProperty(this);
    }

    @Override
    public BeamProvider getBeamProvider() {
        // The selected Draw value serves as the beam provider.
        return new DrawProperty(this).getValue();
    }

    public void checkParameters() throws IllegalParameterValueException {
        // Equal max and min are rejected as well.
        if (getYRange().max <= getYRange().min)  {
            throw new IllegalParameterValueException("OsciParameters: Y-range Max must not be lower than :Y-range Min.");
        }
    }

    @Override
    protected MeterI createMeter(Measure measure) {
        return new Oscilloscope(measure);
    }

    public boolean isAutoAdjust() {
        return autoAdjust;
    }

    public void autoAdjust() {
        autoAdjust = true;
    }

    /**
     * A set amplitude or time scale is kept: the scope is no longer adjusted to the impulse response.
     */
    public void noAutoAdjust() {
        autoAdjust = false;
    }

    public UpSampling getUpSampling() {
        return new UpSampling(this);
    }
}
