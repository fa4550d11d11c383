/*
 * Scope settings for complex signals, seeded from ConfigModel.complexScope when it is set,
 * otherwise from new ComplexOsciParameters. display sets the luminance option and
 * drawComplexSignal sets the signal view; both act on a clone and return it for chaining.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.featureParameter.SelectFeatureParameters;
import de.dalroTra.measure.scope.ComplexOsciParameters;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;

public class ComplexScope extends ScopeParams<ComplexScope, ComplexOsciParameters> {

    public ComplexScope() {
        if (ConfigModel.complexScope != null) {
            copy(ConfigModel.complexScope, this);
        } else {
            setParameters(new ComplexOsciParameters());
        }
    }

    public ComplexScope display(LuminicanceOption displayType) {
        ComplexScope clone = clone();
        clone.getParameters().getLuminicance().setValue(displayType);
        return clone;
    }

    public ComplexScope drawComplexSignal(DrawComplexSignalChoice drawComplexSignal) {
        ComplexScope clone = clone();
        // The choice is written through the shared COMPLEX_SIGNAL feature descriptor into the
        // clone's parameters, not through a getter on those parameters.
        SelectFeatureParameters.COMPLEX_SIGNAL.setValue(drawComplexSignal, clone.getParameters());
        return clone;
    }
}
