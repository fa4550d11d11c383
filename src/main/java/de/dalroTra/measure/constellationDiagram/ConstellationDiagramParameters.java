/*
 * Configures the parameter set for a square constellation plot. The x axis is centred on zero, and
 * its lower bound is half the number of x divisions times the per-division density. That same
 * density also stands in for amplitude per division. A 1:1 aspect ratio keeps both axes on the
 * same scale. `setRange` keeps x and y symmetric: it sets the y range to ±range and uses twice
 * that many x divisions. The beam provider is whatever option the draw selector currently holds.
 */
package de.dalroTra.measure.constellationDiagram;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.constellationDiagram.parameter.SelectDrawConstellationDiagram;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetHidden;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetParameter;
import de.dalroTra.measure.xyMeter.parameters.parameter.RangeProperty;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceDoubleProperty;
import de.dalroTra.util.windowSize.AspectRatio;

public class ConstellationDiagramParameters extends XYMeterParameters {

	private static final long serialVersionUID = -5218549449324160688L;

	public ConstellationDiagramParameters() {
		initParameterOrder();
		initParameter();
		
		setMeasureType("Constellation diagram");
		// Square aspect ratio so a unit step in the real part spans the same pixels as a unit step
		// in the imaginary part.
		meterSize.aspectRatio(AspectRatio._1_1);
		
	}

	@Override
	public ConstellationDiagramParameters clone() {
		ConstellationDiagramParameters ret = (ConstellationDiagramParameters) super
				.clone();
		return ret;
	}
	
	private void initParameterOrder() {
		// Each getter's result is discarded, so only the calls' side effects on the parameter set
		// matter, and they happen in this order.
		this.getDensityPerDiv();
		this.getSelectDrawConstellationDiagram();
		this.getYMin();
	}

	@Override
	public double getXMinValue() {
		
		// Centres the x axis on zero: with 8 divisions and 0.5 per division this gives -8 / 2 *
		// 0.5 = -2, so x runs from -2 to +2.
		return - this.getXDivisions().getValue() / 2 * this.getDensityPerDiv().value() ;
	}

	private void initParameter() {
		hideYMin();
		// Result is discarded; only the constructor's effect on this parameter set is used.
		new RangeProperty(this);
		initCommonXYParameters();
	}
	
	/**
	 * intended start value for range parameter
	 */
	public void setRange(int range) {
		new RangeProperty(this).setValue(range);
		
		// With range 3, y spans -3 to 3 and x gets 6 divisions; at a density of 1 per division,
		// getXMinValue then gives -3, matching the y axis.
		this.setYRange(new Range(-range,range));
		this.getXDivisions().setValue(2*range);
	}
	
	private void hideYMin() {
		// The y minimum is hidden from the user because setRange sets the y range symmetrically.
		this.getYMin().getParameter().detailLevel(
				ParameterDetailLevel.HIDDEN);
	}

	@Override
	public MultiInstanceDoubleProperty getAmplPerDiv() {
		// DensityPerDiv is used as ampl per div
		return getDensityPerDiv();
	}
	
	public SelectDrawConstellationDiagram getSelectDrawConstellationDiagram() {
		// Returns a new wrapper on each call; the selection it reads lives in this parameter set.
		return new SelectDrawConstellationDiagram(this);
	}

	@Override
	public BeamProvider getBeamProvider() {
		// The selected option is a DrawConstellationDiagramOption, which implements BeamProvider
		// and installs its beam type on demand.
		return new SelectDrawConstellationDiagram(this).getValue();
	}

	@Override
	public MeterI createMeter(Measure measure) {
		return new ConstellationDiagramMeter(measure);
	}
	
	@Override
	public OffsetParameter getOffset() {
		// Offset is replaced by a hidden variant for this meter.
		return new OffsetHidden(this);
	}

}
