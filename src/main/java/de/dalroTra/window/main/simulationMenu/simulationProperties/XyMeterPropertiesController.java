/*
 * Builds the XY-meter property controls on a Parameters set, seeded from ConfigModel.xyMeter, and
 * writes the user's choices back there whenever a parameter changes. addProperties must run before
 * notifyParameterChanged, because it creates every property the latter reads. Choosing a
 * presentation pushes that presentation's template into all other properties. Choosing a
 * stroke-width set copies its beam width into the beam slider, which can then be tuned on its own.
 */
package de.dalroTra.window.main.simulationMenu.simulationProperties;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.core.window.main.properties.SubPropertyControllerImpl;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;

public class XyMeterPropertiesController extends SubPropertyControllerImpl {

	private DoubleProperty beamStroke;
	private IntProperty subdivisions;
	private SelectProperty<XyPresentation> xyPresentation;
	private SelectProperty<Colors> xyMeterColors;
	private SelectProperty<Style> xyMeterStyle;
	private SelectProperty<StrokeWidths> strokeWidths;
	private SelectProperty<GridStroke> gridStroke;
	private SelectProperty<UnitLine> unitLine;


	// SubPropertyController interface:
	@Override
	public void notifyParameterChanged() {
		ConfigModel.xyMeter.presentation = xyPresentation.getValue();
		ConfigModel.xyMeter.colors = xyMeterColors.getValue();
		ConfigModel.xyMeter.style = xyMeterStyle.getValue();
		ConfigModel.xyMeter.strokeWidths = strokeWidths.getValue();
		// The slider's beam width is written into the chosen stroke-width set after that set is
		// assigned, so the user's fine-tuning wins over the set's default beam.
		ConfigModel.xyMeter.strokeWidths.beam = (float) beamStroke.value();
		// Runs once the stroke widths, beam override included, are in place in ConfigModel.
		MyStroke.init();
		ConfigModel.xyMeter.grid = gridStroke.getValue();
		ConfigModel.xyMeter.unitLine = unitLine.getValue();
		ConfigModel.xyMeter.subdivisions = subdivisions.getValue();
	}

	@Override
	public void addProperties(Parameters parameters) {
		// The beam and subdivision properties are created before the select properties whose
		// handlers write into them.
		addBeamStroke(parameters);
		addSubdivisions(parameters);

		addXyPresentation(parameters);
		addXyMeterColors(parameters);
		addXyMeterStyle(parameters);
		addXyMeterStrokeWidth(parameters);
		addXyMeterGridBorderStroke(parameters);
		addUnitLine(parameters);

	}

	private void addBeamStroke(Parameters parameters) {
		Parameter parameter = new DoubleParameter("XY-meter beam stroke", "pt" , ConfigModel.xyMeter.strokeWidths.beam);
		// The slider runs from 0.3 to 10.0 pt in steps of 0.1, taking the min, max, increment
		// order the class name gives.
		parameter.slide(new DynamicMinMaxIncr(0.3, 10.0, 0.1));
		beamStroke = new DoubleProperty().setParameters(parameters).setParameter(parameter);
	}

	private void addSubdivisions(Parameters parameters) {
		Parameter parameter = new IntParameter("XY-meter subdivisions", ConfigModel.xyMeter.subdivisions);
		// Subdivisions slide from 1 to 10 in whole steps.
		parameter.slide(new FixedIncrementMinMaxIncr(1.0, 10.0, 1.0));
		subdivisions = new IntProperty().setParameters(parameters).setParameter(parameter);
	}

	private void addXyPresentation(Parameters parameters) {
		xyPresentation = new SelectProperty<XyPresentation>() {
			@Override
			public void userChangedThisParameterProcessDependencies(Parameters parameters) {
				// beamStroke is set after strokeWidths in this handler, so the template's explicit
				// beam value is the one left in the slider.
				subdivisions.setValue(getValue().getXyTemplate().subdivisions);
				strokeWidths.setValue(getValue().getXyTemplate().strokeWidths);
				beamStroke.setValue(getValue().getXyTemplate().strokeWidths.beam);
				xyMeterColors.setValue(getValue().getXyTemplate().colors);
				xyMeterStyle.setValue(getValue().getXyTemplate().style);
				gridStroke.setValue(getValue().getXyTemplate().gridStroke);
				unitLine.setValue(getValue().getXyTemplate().unitLine);
			}

			@Override
			public void updateValue() {
				super.updateValue();
			}
		};
		xyPresentation.setParameters(parameters);
		// The current ConfigModel value becomes the initial selection, with every XyPresentation
		// constant offered as an option.
		xyPresentation.setParameter("XY-meter presentation", ConfigModel.xyMeter.presentation, XyPresentation.values());
	}

	private void addXyMeterColors(Parameters parameters) {
		xyMeterColors = new SelectProperty<>();
		xyMeterColors.setParameters(parameters);
		xyMeterColors.setParameter("XY-meter Colors", ConfigModel.xyMeter.colors, Colors.values());
	}

	private void addXyMeterStyle(Parameters parameters) {
		xyMeterStyle = new SelectProperty<>();
		xyMeterStyle.setParameters(parameters);
		xyMeterStyle.setParameter("XY-meter style", ConfigModel.xyMeter.style, Style.INSTANCES);
	}

	private void addXyMeterStrokeWidth(Parameters parameters) {
		strokeWidths = new SelectProperty<StrokeWidths>() {
			@Override
			public void userChangedThisParameterProcessDependencies(Parameters parameters) {
				// A stroke-width set picked by the user resets the beam slider to that set's beam
				// width.
				beamStroke.setValue(getValue().beam);
			}

			@Override
			public void updateValue() {
				// The beam slider also follows the selected set on refresh, not only when the user
				// changes it.
				super.updateValue();
				beamStroke.setValue(getValue().beam);
			}
		};
		strokeWidths.setParameters(parameters);
		strokeWidths.setParameter("XY-meter stroke widths", ConfigModel.xyMeter.strokeWidths, StrokeWidths.values());
	}

	private void addXyMeterGridBorderStroke(Parameters parameters) {
		gridStroke = new SelectProperty<>();
		gridStroke.setParameters(parameters);
		gridStroke.setParameter("XY-meter grid", ConfigModel.xyMeter.grid, GridStroke.values());
	}

	private void addUnitLine(Parameters parameters) {
		unitLine = new SelectProperty<>();
		unitLine.setParameters(parameters);
		unitLine.setParameter("XY-meter unit-line", ConfigModel.xyMeter.unitLine, UnitLine.values());
	}

}
