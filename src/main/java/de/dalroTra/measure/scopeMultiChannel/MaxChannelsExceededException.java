/*
 * Thrown when one more channel would exceed the oscilloscope channel limit.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.measure.base.MeasureNotActivatableException;

public class MaxChannelsExceededException extends MeasureNotActivatableException {
	private static final long serialVersionUID = 1L;
}
