/*
 * Adds a phase-offset property in degrees, starting at 0, to the periodic generator.
 */
package de.dalroTra.baseSystem;

import de.dalroTra.MyDalrotra;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Periodic generator with a phase offset in degrees.
 */
public abstract class GeneratorWithPhase<T extends GeneratorWithPhase<T>> extends Generator<T> {

	protected DoubleProperty phaseOffset;

	public GeneratorWithPhase() {
		phaseOffset(0);
	}

	@MyDalrotra
	public T phaseOffset(double degrees) {
		phaseOffset = doubleProperty(degrees, "Phase offset", "degree");
		// Returning T keeps chaining typed, e.g. frequency(50).phaseOffset(90).
		return typedThis();
	}

}
