/*
 * Holds the settings of the probability density measurement on top of the XY meter parameters and
 * hands out property wrappers for them. The constructor first touches the properties in a fixed
 * order, then sets the default axes, then derives the x-axis minimum from the center amplitude.
 * Each getter returns a new wrapper object bound to this instance. createMeter ties these settings
 * to a ProbabilityDensityMeter.
 */
package de.dalroTra.measure.probabilitydensity;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.probabilitydensity.properties.AmplPerDiv;
import de.dalroTra.measure.probabilitydensity.properties.CenterAmplitude;
import de.dalroTra.measure.probabilitydensity.properties.ResolutionAmpl;
import de.dalroTra.measure.probabilitydensity.properties.SampleSize;
import de.dalroTra.measure.probabilitydensity.properties.YDivDens;
import de.dalroTra.measure.probabilitydensity.properties.value.ValueProperty;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.ReferenceLevel;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.AveragingProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.DrawProperty;
import de.dalroTra.measure.spectrum.parameters.parameter.windowing.WindowingProperty;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetHidden;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetParameter;

public class ProbabilityDensityParameters extends XYMeterParameters {



	private static final long serialVersionUID = -4559437897970626596L;

	public ProbabilityDensityParameters() {
		setMeasureType("Probability density");
		initParameterOrder();
		initDefault();
		initCenterX();
	}
	

	private void initDefault() {
		// The default x-axis runs from -5 to 5 and the y-axis from 0 to 10.
		setXRange(new  Range(-5,5));
		setYRange(new Range(0,10));
	}

	

	@Override
	public void setYRange(Range yRange) {
		super.setYRange(yRange);
	}



	/**
	 * The getters are called here only for their side effects, in this order, and their return
	 * values are discarded; the y-axis minimum parameter is also set to hidden.
	 */
	private void initParameterOrder()	 {
		getDensityPerDiv();
		getAmplPerDiv();
		getResolutionAmpl();
		getSampleSizeProperty();
		getAveraging();
		getYMin().getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
		getXDivisions();
		getValue();
	}

	public void initCenterX() {
		// Running the center amplitude's dependency handler replaces the minimum set by
		// initDefault with center minus half the axis width. With center 0, 10 divisions and 1 V
		// per division, that gives -5.
		getCenterAmplitude().userChangedThisParameterProcessDependencies(this);
	}


	@Override
	public  BeamProvider getBeamProvider() {
		// Each call builds a new DrawProperty and returns its current value as the beam provider.
		return new DrawProperty(this).getValue();
	}



	@Override
	protected MeterI createMeter(Measure measure) {
		ProbabilityDensityMeter probabilitydensitymeter= new ProbabilityDensityMeter(measure);
		return probabilitydensitymeter;
	}


	


	public WindowingProperty getWindowing() {
		return new WindowingProperty(this);
	}

	public DrawProperty getDrawProperty() {
		return new DrawProperty(this);
	}


	@Override
	public YDivDens getDensityPerDiv() {
		return new YDivDens(this);
	}

	@Override
	public AmplPerDiv getAmplPerDiv() {
		return new AmplPerDiv(this);
	}

	public CenterAmplitude getCenterAmplitude() {
		return new CenterAmplitude(this);
	}

	public double getAmplPerDivValue() {
		return getAmplPerDiv().value();
	}

	



	public ReferenceLevel getReferenceLevel() {
		return new ReferenceLevel(this);
	}

	public ResolutionAmpl getResolutionAmpl() {
		return new ResolutionAmpl(this);
	}

	public SampleSize getSampleSizeProperty() {
		return new SampleSize(this);
	}

	public int getSampleSize() {
		// Truncates the stored double sample size to an int.
		return (int)getSampleSizeProperty().value();
	}

	@Override
	public OffsetParameter getOffset() {
		return new OffsetHidden(this);
	}

	/**
	 * The x-range is stored as a minimum plus a division count equal to the span, e.g. Range(-5,5)
	 * gives minimum -5 and 10 divisions. The width in volts is divisions times amplitude per
	 * division.
	 */
	public void setXRange(Range xRange) {
		getXMin().setValue(xRange.min);
		getXDivisions().setValue(xRange.max-xRange.min);
	}

	public AveragingProperty getAveraging() {
		return new AveragingProperty(this);
	}


	public ValueProperty getValue() {
		return new ValueProperty(this);
	}






}
