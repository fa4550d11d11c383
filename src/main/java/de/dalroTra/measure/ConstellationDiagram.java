/*
 * Constellation-diagram settings on the XY meter base, seeded from
 * ConfigModel.constellationDiagram when it is set, otherwise from new
 * ConstellationDiagramParameters. Each method applies one setting to a clone and returns it so
 * that calls chain: the complex-signal view, points-or-beam drawing, amplitude per division and
 * range.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.constellationDiagram.ConstellationDiagramParameters;
import de.dalroTra.measure.constellationDiagram.parameter.DrawConstellationDiagramOption;
import de.dalroTra.measure.featureParameter.SelectFeatureParameters;
import de.dalroTra.measure.xyMeter.XYMeterParams;

public class ConstellationDiagram extends XYMeterParams<ConstellationDiagram, ConstellationDiagramParameters> {

    public ConstellationDiagram() {
        if (ConfigModel.constellationDiagram != null) {
            copy(ConfigModel.constellationDiagram, this);
        } else {
            setParameters(new ConstellationDiagramParameters());
        }
    }

    public ConstellationDiagram drawComplexSignal(DrawComplexSignalChoice drawComplexSignal) {
        ConstellationDiagram clone = clone();
        // Uses the same COMPLEX_SIGNAL descriptor as ComplexScope, so both store the choice the
        // same way.
        SelectFeatureParameters.COMPLEX_SIGNAL.setValue(drawComplexSignal, clone.getParameters());
        return clone;
    }

    public ConstellationDiagram draw(DrawConstellationDiagramOption pointsOrBeam) {
        ConstellationDiagram clone = clone();
        clone.getParameters().getSelectDrawConstellationDiagram().setValue(pointsOrBeam);
        return clone;
    }

    public ConstellationDiagram amplitude(double amplitudePerDivision) {
        ConstellationDiagram clone = clone();
        // The amplitude per division is stored in the density-per-division parameter.
        clone.getParameters().getDensityPerDiv().setValue(amplitudePerDivision);
        return clone;
    }

    public ConstellationDiagram range(int range) {
        ConstellationDiagram clone = clone();
        // Range is set directly on the parameters, not through a value object like the other
        // settings.
        clone.getParameters().setRange(range);
        return clone;
    }


}
