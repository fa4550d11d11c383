/*
 * Builds the Path list of a multipath channel from two plain arrays saved by pathDelays and
 * relativePowers. Each build creates new delay and power properties on the owning system straight
 * from those arrays, so values held in properties from an earlier build are not read back. Both
 * arrays must be set before build and must have equal length. Subclasses can supply their own Path
 * type through createPath and fill the empty phase, angle and finalize steps.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel;

import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.property.system.DoubleProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class can be used in order to create a sub class of MultipathFadingChannel.
 *
 * The main difference to the class Paths is that the delays and relative powers are
 * kept as plain values until the paths are built. However, it is not possible (e.g. in
 * subclasses) to change delays or relative powers dynamically.
 */
public class Paths2 implements Iterable<Path> {

	protected List<Path> paths = new ArrayList<>();
	private de.dalroTra.core.abstractSystem.System propertyOwner;
	double[] delaysTmp;
	double[] dBsTmp;


	public Paths2(de.dalroTra.core.abstractSystem.System propertyOwner) {
		this.propertyOwner = propertyOwner;
	}

	protected Path createPath(DoubleProperty delay) {
		return new Path(delay);
	}

	public synchronized void build() {
		// Delays come first because applyRelativePowers pairs powers with the paths created here.
		createPathDelays(delaysTmp);
		applyInitialPhase();
		applyRelativePowers(dBsTmp);
		applyAnglesOfIncidence();
		finalizeBuild();
	}

	protected void applyInitialPhase() {}

	protected void applyAnglesOfIncidence() {}

	protected void finalizeBuild() {}

	public void pathDelays(double... delays) {
		// Only the array reference is kept, so later changes by the caller to the same array show
		// up in the next build.
		this.delaysTmp = delays;
	}

	private void createPathDelays(double... delays) {
		paths = new ArrayList<>();
		int i = 1;
		for (double delay : delays) {
			// Converts microseconds to seconds, so 0.07 becomes 7e-8 s; property names count from
			// 1.
			DoubleProperty delayProperty = createDelayProperty(i, delay * 0.000001);
			add(createPath(delayProperty));
			i++;
		}
	}

	public void relativePowers(double... dBs) {
		dBsTmp = dBs;
	}

	protected void applyRelativePowers(double... dBs) {
		// For example, seven delays with six powers throw here.
		if (dBs.length != paths.size()) {
			throw new IllegalArgumentException("Size of dBs is not the same as number of paths.");
		}
		int i = 0;
		for (Path path : paths) {
			// The array index i counts from 0, while property names count from 1.
			DoubleProperty relativePower = createRelativePowerProperty(i + 1, dBs[i]);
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
