/*
 * Selector that offers every `DrawConstellationDiagramOption` under the label "Draw", with POINTS
 * as the default. When the user changes the selection, the meter is reinitialised, so the newly
 * chosen beam type is installed. `ConstellationDiagramParameters` reads the current choice through
 * this wrapper to obtain its beam provider.
 */
package de.dalroTra.measure.constellationDiagram.parameter;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class SelectDrawConstellationDiagram extends
		SelectProperty4Measure<DrawConstellationDiagramOption> {

	public SelectDrawConstellationDiagram(Parameters parameters) {
		super(parameters);
	}

	@Override
	protected SelectParameter createParameter() {
		// POINTS is the initial choice; values() adds both options in declaration order.
		SelectParameter drawConstellationDiagram = new SelectParameter(
				"Draw", DrawConstellationDiagramOption.POINTS);

		drawConstellationDiagram.addOptions(DrawConstellationDiagramOption
				.values());
		return drawConstellationDiagram;
	}

	@Override
	public void userChangedThisParameterProcessDependencies(Parameters updatedParameters) {
		// switch points / beam --> reset meter
		updatedParameters.meterReInit();
	}
}
