/*
 * Keeps the most recent messages in memory, at most SIZE (10) per buffer, dropping the oldest
 * first; toString returns them one per line. Named buffers are created on first request and
 * reused, while the static info and debug calls all go to one shared default buffer.
 */
package de.dalroTra.core.util;

import de.dalroTra.core.signal.Signal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * For debugging; return the messages as multline string
 */
public class LoggerBuffer {
	private static int SIZE = 10;
	private List<String> loggingEntries = new Vector<String>(SIZE);
	private static Map<String, LoggerBuffer> loggers = new HashMap<String, LoggerBuffer>(); 
	private static LoggerBuffer defaultLogger = new LoggerBuffer(); 
	
	private LoggerBuffer() {
		loggingEntries = new Vector<String>(SIZE);
	}
	
	public static LoggerBuffer getLogger(String name) {
		LoggerBuffer logger = loggers.get(name);
		if (logger == null) {
			logger = new LoggerBuffer();
			loggers.put(name, logger);
		}
		return logger;
	}

	public void log(String message) {
		// Once ten entries are held, removing index 0 before adding keeps the count at ten, with
		// the newest last.
		if (loggingEntries.size() >= SIZE)
			loggingEntries.remove(0);
		loggingEntries.add(message);
	}

	@Override
	public String toString() {
		String ret = "";
		for (String loggingEntriy : loggingEntries)
			ret = ret + loggingEntriy + "\n";
		return ret;
	}
	
	public static void info(String message) {
		defaultLogger.log(message);
	}

	public static void debug(String message) {
		defaultLogger.log(message);
	}

	public static void debug(String label, double... coefficients) {
		// No separator is added between the label and the formatted numbers.
		debug(label + Logger.toString(coefficients));
	}

	public static void debug(String label, Signal... signal) {
		debug(label + Logger.toString(signal));
	}
	
}
