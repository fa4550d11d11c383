package de.dalroTra.baseSystem;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;
import de.dalroTra.core.time.TriggerPoint;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Periodic analog generator with amplitude and frequency.
 * <p>
 * The frequency is held twice: in the frequency property and in the period of the
 * AnalogGeneratorSimulationTime. The generator keeps the second in step with the first whenever
 * the frequency or the sampling time changes and on build.
 */
public abstract class Generator<T extends Generator<T>> extends SignalSource<T> {

	protected DoubleProperty amplitude;
	protected DoubleProperty frequency;

	/**
	 * Frequency of the last init of the simulation time.
	 */
	private double initializedFrequency = Double.NaN;

	public Generator() {
		simulationTime = new AnalogGeneratorSimulationTime();
		amplitude(1);
		frequency(1000);
	}

	@MyDalrotra
	public T amplitude(double amplitude) {
		this.amplitude = doubleProperty(amplitude, "Amplitude", "V");
		return typedThis();
	}

	@MyDalrotra
	public T frequency(double frequency) {
		this.frequency = doubleProperty(frequency, "Frequency", "Hz");
		initSimulationTime();
		return typedThis();
	}

	public double getAmplitude() {
		return amplitude.value();
	}

	public DoubleProperty getFrequency() {
		return frequency;
	}

	@Override
	public AnalogGeneratorSimulationTime getSimulationTime() {
		return (AnalogGeneratorSimulationTime) simulationTime;
	}

	@Override
	public T samplingTime(double ta) {
		super.samplingTime(ta);
		initSimulationTime();
		return typedThis();
	}

	/**
	 * @param ta sampling time
	 * @param triggerFrequency the triggers (and so the periods displayed) come at this frequency
	 *                         instead of at each period of the generator
	 */
	@MyDalrotra
	public T samplingTime(double ta, double triggerFrequency) {
		simulationTime = triggerFrequency > 0 ? new TriggerFrequencySimulationTime(triggerFrequency)
				: new AnalogGeneratorSimulationTime();
		return samplingTime(ta);
	}

	/**
	 * 100 samples per period of the generator's frequency.
	 */
	@Override
	public void setDefaultSamplingTime() {
		double f = Math.abs(frequency.value());
		if (f > 0)
			samplingTime(1 / (100 * f));
		else
			super.setDefaultSamplingTime();
	}

	@Override
	protected void build() {
		initSimulationTime();
		buildGenerator();
	}

	/**
	 * Hook called on build, after the simulation time knows frequency and sampling time.
	 */
	protected void buildGenerator() {
	}

	/**
	 * A frequency changed in the property window gets into the simulation time here.
	 */
	@Override
	protected void notifySourcePropertyChanged() {
		if (frequency.value() != initializedFrequency)
			initSimulationTime();
	}

	private void initSimulationTime() {
		double ta = getSamplingTime();
		if (ta > 0) {
			getSimulationTime().init(frequency.value(), ta);
			initializedFrequency = frequency.value();
		}
	}

	/**
	 * Simulation time of a generator whose triggers follow their own frequency; the waveform still
	 * follows the generator's frequency.
	 */
	private static class TriggerFrequencySimulationTime extends AnalogGeneratorSimulationTime {
		private final double triggerFrequency;
		private double samplesPerTrigger;
		/**
		 * Sample index of the next trigger; fractional when a trigger period is no whole number of
		 * samples.
		 */
		private double nextTrigger;
		private long n;

		TriggerFrequencySimulationTime(double triggerFrequency) {
			this.triggerFrequency = triggerFrequency;
		}

		@Override
		public synchronized void init(double frequency, double ta) {
			super.init(frequency, ta);
			samplesPerTrigger = 1 / (triggerFrequency * ta);
			nextTrigger = Math.ceil(n / samplesPerTrigger) * samplesPerTrigger;
		}

		@Override
		public synchronized TriggerPoint updateSimulationTimeAndCheckTrigger() {
			TriggerPoint trigger = TriggerPoint.NO_TRIGGER;
			if (n >= nextTrigger) {
				// The delay is how far this sample lies behind the exact trigger time.
				trigger = new TriggerPoint(getAbsoluteTime(), n - nextTrigger);
				nextTrigger += samplesPerTrigger;
			}
			// Advances the waveform time; its own period triggers are not used.
			super.updateSimulationTimeAndCheckTrigger();
			n++;
			return trigger;
		}

		@Override
		public synchronized void reset() {
			super.reset();
			n = 0;
			nextTrigger = 0;
		}
	}

}
