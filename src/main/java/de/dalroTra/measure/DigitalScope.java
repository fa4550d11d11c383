/*
 * Scope settings for digital signals, seeded from ConfigModel.digitalScope when it is set,
 * otherwise from new DigitalOsciParameters.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.scope.DigitalOsciParameters;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.util.windowSize.Width;

public class DigitalScope extends ScopeParams<DigitalScope, ScopeParameters> {

    public DigitalScope() {

        if (ConfigModel.digitalScope != null) {
            copy(ConfigModel.digitalScope, this);
        } else {
            setParameters(new DigitalOsciParameters());
        }

        // Runs after either branch, so whichever parameters were chosen end up with a y range of
        // -1 to 1 and an amplitude per division of 1.
        getParameters().setYRange(new Range(-1, 1));

        getParameters().initAmplDiv(1d);
    }

    /**
     * @param width scope size
     * */
    @Override
    public DigitalScope size(Width width) {
        // Overrides size so that only the meter width changes on the clone.
        DigitalScope clone = clone();
        clone.getParameters().getMeterSize().width(width);
        return clone;
    }
}
