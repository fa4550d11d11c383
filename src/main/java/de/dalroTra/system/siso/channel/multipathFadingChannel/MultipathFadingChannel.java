package de.dalroTra.system.siso.channel.multipathFadingChannel;

import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.system.siso.fir.FIR;

/**
 * FIR channel built from paths with individual delays and relative powers.
 */
public class MultipathFadingChannel extends FIR {

	private Paths paths = new Paths(this);

	public MultipathFadingChannel() {
		name("Multipath\nchannel");
		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
		doubleProperty(0d, "1. Path power", "dB");
	}

	/**
	 * Call this before pathDelays and relativePowers, because they store their values in the
	 * current Paths object.
	 */
	public void setPaths(Paths paths) {
		this.paths = paths;
	}

	/**
	 * Sets the relative starting times of the individual paths in microseconds.
	 *
	 * Allowed range: >=0 µs
	 */
	public MultipathFadingChannel pathDelays(double... delays) {
		paths.pathDelays(delays);
		return this;
	}

	/**
	 * Sets the relative powers in decibels dB within the range of -infinity to 0.
	 *
	 */
	public MultipathFadingChannel relativePowers(double... dBs) {
		paths.relativePowers(dBs);
		return this;
	}

	@Override
	protected synchronized void buildInitial() {
		// Only the paths are built here. buildFir also rebuilds h.
		paths.build();
	}

	@Override
	protected synchronized void buildFir() {
		paths.build();
		updateFir();
	}

	private void updateFir() {
		initH();
		for (Path path : paths) {
			// Paths whose delays round to the same index share one tap, and their amplitudes are
			// added.
			h[getIndex(path.getDelay())] += path.getAmplitude();
		}
	}

	private void initH() {
		// The length covers the largest delay. For example, 0.41 µs at a sampling time of 1e-7 s
		// gives index 4 and length 5. With no paths, the length is 1.
		int arraySize = getIndex(paths.getMaxDelay())  + 1;
		h = new double[arraySize];
	}

	/**
	 * Index in h to 'delay'.
	 */
	private int getIndex(double delay) {
		return (int) Math.round(delay/getSamplingTime());
	}
}
