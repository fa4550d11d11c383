package de.dalroTra.core.measure.base.measures;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.system.SystemPropertiesMeasure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.Parameters;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The measures of a system. The first one edits the system's main parameters in a property
 * window (SystemPropertiesMeasure), so a plain click opens the system's properties. The others,
 * like a transfer function or an impulse response, are plotted by their notification receivers
 * from what the system computes, not from the samples passing the system.
 */
public class SystemMeasures extends Measures {

	@Override
	protected Collection<Parameters> getMeasureParameters() {
		Collection<Parameters> ret = new ArrayList<Parameters>();
		ret.add(getParameters().getMainParameters());
		ret.addAll(super.getMeasureParameters());
		return ret;
	}

	@Override
	protected Measure createMeasure(Parameters parameters, WiringComponentProxy wc) {
		if (parameters == getParameters().getMainParameters())
			return new SystemPropertiesMeasure(wc, parameters);
		return super.createMeasure(parameters, wc);
	}

	@Override
	protected void addMeasure(Measure measure) {
		if (measure.getParameters() == getParameters().getMainParameters())
			getMeasureList().addAsFirstMeasure(measure);
		else
			super.addMeasure(measure);
	}

	/**
	 * The samples at a system's input are not plotted into its measures.
	 */
	@Override
	public void plotStep(Signal sig) {
	}
}
