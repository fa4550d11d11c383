package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

/**
 * The server knows no such signal, or the server cannot be reached.
 */
public class SignalFromServerNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SignalFromServerNotFoundException(String message) {
		super(message);
	}

	public SignalFromServerNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
