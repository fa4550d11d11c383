/*
 * Lets the user pick a Value for the measure. createParameter builds a select parameter named
 * "Value" that defaults to REAL and offers every Value constant.
 */
package de.dalroTra.measure.probabilitydensity.properties.value;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class ValueProperty extends SelectProperty4Measure<Value> {

    public ValueProperty(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected SelectParameter createParameter() {
        SelectParameter tmpParameter = new SelectParameter("Value", Value.REAL);
        tmpParameter.addOptions(Value.values());
        return tmpParameter;
    }
}
