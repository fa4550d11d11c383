/*
 * Keeps the delays and relative powers of a multipath channel as properties registered on an
 * owning system, and rebuilds the list of Path objects from them. pathDelays and relativePowers
 * each store one property per given value. build then copies each stored delay into a fresh
 * property for a new path, and attaches a fresh power property, in list order, to every path. Both
 * setters must run before build, with the same number of values. Subclasses can supply their own
 * Path type through createPath and fill the empty phase, angle and finalize steps.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel;

import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.property.system.DoubleProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Paths implements Iterable<Path> {

	protected List<Path> paths = new ArrayList<>();
	private de.dalroTra.core.abstractSystem.System propertyOwner;
	DoubleProperty[] delayProperties;
	DoubleProperty[] dBProperties;

	public Paths(de.dalroTra.core.abstractSystem.System propertyOwner) {
		this.propertyOwner = propertyOwner;
	}

	protected Path createPath(DoubleProperty delay) {
		return new Path(delay);
	}

	public synchronized void build() {
		// Paths must exist before powers are applied, since applyRelativePowers walks the path
		// list and checks its size.
		createPathDelays();
		applyInitialPhase();
		applyRelativePowers();
		applyAnglesOfIncidence();
		finalizeBuild();
	}

	protected void applyInitialPhase() {}

	protected void applyAnglesOfIncidence() {}

	protected void finalizeBuild() {}

	public void pathDelays(double... delays) {
		delayProperties = new DoubleProperty[delays.length];
		int i = 1;
		for (double delay : delays) {
			// Delays arrive in microseconds and are stored in seconds, so 0.41 becomes 4.1e-7 s;
			// property names count from 1.
			delayProperties[i-1] = createDelayProperty(i, delay*1e-6);
			i++;
		}
	}

	private void createPathDelays() {
		paths = new ArrayList<>();
		int i = 1;
		for (DoubleProperty delay : delayProperties) {
			// The stored property is updated and read, and its value seeds the new delay property
			// of this build's path.
			delay.updateValue();
			DoubleProperty delayProperty = createDelayProperty(i, delay.value());
			add(createPath(delayProperty));
			i++;
		}
	}

	public void relativePowers(double... dBs) {
		dBProperties = new DoubleProperty[dBs.length];
		int i = 1;
		for (double dB: dBs) {
			dBProperties[i-1] = createRelativePowerProperty(i, dB);
			i++;
		}
	}

	protected void applyRelativePowers() {
		// For example, seven delays with six powers fail here instead of leaving a path without a
		// power.
		if (dBProperties.length != paths.size()) {
			throw new IllegalArgumentException("Size of dBs is not the same as number of paths.");
		}
		int i = 0;
		for (Path path : paths) {
			dBProperties[i].updateValue();
			DoubleProperty relativePower = createRelativePowerProperty(i+1, dBProperties[i].value());
			path.setRelativePower(relativePower);
			i++;
		}
	}

	public DoubleProperty createDelayProperty(int i, double delay) {
		DoubleProperty delayProperty = createDoubleProperty(delay, i + ". Path delay", "s");
		double samplingTime = propertyOwner.getImplementation().getSamplingTime();
		// Slider bounds are 0 and 1e-5 s, with the owner's sampling time as the step.
		delayProperty.slide(new FixedIncrementMinMaxIncr(0, 1e-5, samplingTime));
		return delayProperty;
	}

	private DoubleProperty createRelativePowerProperty(int i, double dB) {
		return createDoubleProperty(dB, i + ". Path power", "dB");
	}

	protected DoubleProperty createDoubleProperty(double value, String name, String baseUnit) {
		return propertyOwner.doubleProperty(value, name, baseUnit);
	}

	public void add(Path path) {
		paths.add(path);
	}

	@Override
	public Iterator<Path> iterator() {
		return paths.iterator();
	}

	public double getMaxDelay() {
		// Starting at 0 means an empty path list yields 0.
		double maxDelay = 0;
		for (Path path : paths) {
			maxDelay = Math.max(maxDelay, path.getDelay());
		}
		return maxDelay;
	}


}
