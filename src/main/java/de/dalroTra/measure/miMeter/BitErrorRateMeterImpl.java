package de.dalroTra.measure.miMeter;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.doubleInputMeasure.BitErrorMeterParameters;

/**
 * Implementation of the bit error rate meter: a start system whose output feeds its own sink. Each step hands
 * the compared bit pairs to its bit error meter and outputs them. (System measures get no samples of their own, so the
 * pairs are given to that measure directly.)
 */
class BitErrorRateMeterImpl extends OnConditionStartableSystemImpl {

	@Override
	public void startStep() {
		Signal bitPairs = getSignal();
		interceptStep(bitPairs);
		for (Measure measure : getMeasures().getMeasureList().getMeasures())
			if (measure.getParameters() instanceof BitErrorMeterParameters)
				measure.plotStep(bitPairs);
		output(bitPairs);
	}
}
