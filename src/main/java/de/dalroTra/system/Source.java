package de.dalroTra.system;

import de.dalroTra.core.abstractSystem.source.SourceImpl;

/**
 * A start system: it has no inputs and fires on its own sampling time.
 */
public interface Source extends System {

	@Override
	SourceImpl getImplementation();

	double getSamplingTime();

	/**
	 * Used when no sampling time has been set.
	 */
	void setDefaultSamplingTime();

	Source samplingTime(double ta);

	/**
	 * Switches the output off, so the source sends zeros.
	 */
	void off();
}
