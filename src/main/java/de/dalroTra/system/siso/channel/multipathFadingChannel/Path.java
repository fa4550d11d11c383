/*
 * Holds one propagation path's delay and relative power as properties, and turns the power from dB
 * into a linear amplitude on request.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel;

import de.dalroTra.core.util.Math2;
import de.dalroTra.property.system.DoubleProperty;

public class Path {
	private DoubleProperty delay;
	private DoubleProperty relativePowerDB;

	public double getDelay() {
		return delay.value();
	}

	public Path(DoubleProperty delay) {
		this.delay = delay;
	}

	/**
	 * setRelativePower must have been called first, because relativePowerDB starts out null.
	 */
	public double getAmplitude() {
		return Math2.getAmplitude(relativePowerDB.value());
	}

	public void setRelativePower(DoubleProperty relativePowerDB) {
		this.relativePowerDB = relativePowerDB;
	}

	public void finalizeBuild() {
	}

}
