package de.dalroTra.measure.scope.interpolator;

import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.scope.ScopeParameters;

/**
 * Up-samples the scope's input by the "Upsampling" factor N: between two samples N-1 linearly
 * interpolated points are inserted, so each input sample yields N points for
 * {@link Oscilloscope#meterUpsampled(Signal)}. With N = 1 the samples pass unchanged.
 */
public class Interpolator {

	private final Oscilloscope oscilloscope;
	private int upSampling = 1;
	private Signal previous;

	public Interpolator(Oscilloscope oscilloscope) {
		this.oscilloscope = oscilloscope;
	}

	/**
	 * Reads the factor from the scope parameters and forgets the previous sample.
	 */
	public void init() {
		upSampling = Math.max(1, ((ScopeParameters) oscilloscope.getParams()).getUpSampling().getValue());
		previous = null;
	}

	public void meter(Signal signal) {
		if (upSampling == 1) {
			oscilloscope.meterUpsampled(signal);
			return;
		}
		// The first sample is held, so every input sample yields the same number of points.
		if (previous == null)
			previous = signal;
		for (int k = 1; k < upSampling; k++) {
			oscilloscope.meterUpsampled(interpolate(previous, signal, (double) k / upSampling));
		}
		oscilloscope.meterUpsampled(scaleTrigger(signal));
		previous = signal;
	}

	/**
	 * The point a of the way from pre to cur (0 < a < 1), without trigger. Multiplexed channels
	 * are interpolated one by one.
	 */
	private Signal interpolate(Signal pre, Signal cur, double a) {
		if (cur instanceof MultiplexSignal && pre instanceof MultiplexSignal
				&& ((MultiplexSignal) cur).size() == ((MultiplexSignal) pre).size()) {
			MultiplexSignal preM = (MultiplexSignal) pre;
			MultiplexSignal curM = (MultiplexSignal) cur;
			MultiplexSignal result = new MultiplexSignal(curM.size());
			for (int i = 0; i < curM.size(); i++) {
				result.signals.add(interpolate(preM.getSignal(i), curM.getSignal(i), a));
			}
			return result;
		}
		Signal result = pre.times(1 - a).plus(cur.times(a));
		result.removeTrigger();
		return result;
	}

	/**
	 * The trigger delay counts input samples; after up-sampling it counts N times as many points.
	 * The signal is cloned, since other meters may share it.
	 */
	private Signal scaleTrigger(Signal signal) {
		if (!signal.isTrigger())
			return signal;
		Signal result = signal.clone();
		result.getTrigger().relativeDelay *= upSampling;
		return result;
	}
}
