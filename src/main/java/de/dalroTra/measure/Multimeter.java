/*
 * Multimeter settings seeded from ConfigModel.multimeter when it is set, otherwise from new
 * MultiMeterParameters; channels sets the channel count on a clone and returns it for chaining.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.measure.multimeter.MultiMeterParameters;

public class Multimeter extends Params<Multimeter, MultiMeterParameters> {

    public Multimeter() {
        if (ConfigModel.multimeter != null) {
            copy(ConfigModel.multimeter, this);
        } else {
            setParameters(new MultiMeterParameters());
        }
    }

    public Multimeter channels(int channels) {
        Multimeter clone = clone();
        clone.getParameters().setChannels(channels);
        return clone;
    }


}
