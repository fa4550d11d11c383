/*
 * Unchecked failure raised when a waveform's source or sample converter cannot be set up.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.waveform;

public class WaveformInitializationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WaveformInitializationException(String message) {
		super(message);
	}	
}
