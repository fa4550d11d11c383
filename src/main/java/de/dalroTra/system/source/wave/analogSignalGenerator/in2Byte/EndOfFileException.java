package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

/**
 * Runtime implementation of the java standard EOFException, that is a kind
 * of IOException telling the end of the file has been reached.
 * Like an Enum we use this exception to continue or finish reading the file.
 *
 */
public class EndOfFileException extends RuntimeException {
	/**
	 * Unchecked, so it passes through callers that declare only IOException.
	 */
	private static final long serialVersionUID = 227341517072674707L;
}
