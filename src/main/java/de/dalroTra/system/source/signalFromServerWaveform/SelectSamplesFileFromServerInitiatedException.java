package de.dalroTra.system.source.signalFromServerWaveform;

/**
 * Thrown after the browser was opened to select a samples file on the server. No waveform
 * generator exists yet, so the previous waveform stays until the selection is fetched.
 */
public class SelectSamplesFileFromServerInitiatedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SelectSamplesFileFromServerInitiatedException() {
		super("Select the samples file in the browser, then fetch the selected samples file.");
	}
}
