package de.dalroTra.core.signaling;

/**
 * Stops the current signaling for one start system.
 */
public class RegularStopThisSignalingException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, so it can pass out of forwardSignaling. StartSystemSignalingsSender catches it
	 * for each start system separately.
	 */
	public RegularStopThisSignalingException() {
		super();
	}

	public RegularStopThisSignalingException(String string) {
		super(string);
	}
}
