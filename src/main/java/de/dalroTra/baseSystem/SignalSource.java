package de.dalroTra.baseSystem;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.abstractSystem.source.Source2Impl;
import de.dalroTra.core.abstractSystem.source.SourceImpl;
import de.dalroTra.core.abstractSystem.source.TriggerManager;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Base of the fluent sources. T is the concrete source, so the setters return it.
 * Subclasses implement getSignal(), which SourceImpl calls on every start step.
 */
public abstract class SignalSource<T extends SignalSource<T>> extends Source2Impl {

	/**
	 * Used when a wiring starts from a source without a sampling time.
	 */
	protected static final double DEFAULT_SAMPLING_TIME = 1e-6;

	@Override
	protected WiringComponentImpl createImplementation() {
		return new SourceImpl();
	}

	/**
	 * The sampling time is held twice: in the main parameters of the implementation and in the
	 * source's own simulation time. Both are set here. A Ta different from one already set throws.
	 */
	@MyDalrotra
	public T samplingTime(double ta) {
		getImplementation().setSamplingTime(ta);
		simulationTime.setSamplingTime(ta);
		return typedThis();
	}

	@MyDalrotra
	public T samplingRate(double rate) {
		return samplingTime(1 / rate);
	}

	public void setRate(int rate) {
		samplingRate(rate);
	}

	@Override
	public void setDefaultSamplingTime() {
		samplingTime(DEFAULT_SAMPLING_TIME);
	}

	/**
	 * Switches the output off: the source sends zeros that keep their trigger.
	 */
	@Override
	public void off() {
		getImplementation().setOutputOn(false);
	}

	public TriggerManager getTriggerManager() {
		return getImplementation().getTriggerManager();
	}

	@SuppressWarnings("unchecked")
	protected T typedThis() {
		return (T) this;
	}

}
