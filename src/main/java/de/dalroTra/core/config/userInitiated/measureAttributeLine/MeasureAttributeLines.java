package de.dalroTra.core.config.userInitiated.measureAttributeLine;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the MeasureAttributeLines as text lines.
 * A line connects a parameter with a value of a measurement.
 * A line is built by tokens separated by blanks:
 * identifierOfMeasurement paramKey paramValue paramKey paramValue ...
 * The identifier of the measurement is build on System Type and Measurement Name, separated by a dot, e.g.:
 * system id.measurement id.
 */
public class MeasureAttributeLines {

	/**
	 * One static list for the whole program; setLines, clear and SaveAndLoad.loadData replace its
	 * contents.
	 */
	private static final List<String> lines = new ArrayList<>();	// List of MeasureAttributeLines


	/**
	 * Lines are separated by newline.
	 */
	public static void setLines(String attributeLines) {
		clear();
		addLines(attributeLines);
	}


	/**
	 * Lines are separated by newline.
	 */
	public static void addLines(String attributeLines) {
		// CRLF becomes LF. Empty lines are kept here, unlike in SaveAndLoad.loadData.
		Collections.addAll(lines, attributeLines.replace("\r\n","\n").split("\n"));
	}


	public static void addLine(String line) {
		lines.add(line);
	}


	/**
	 * Apply the attributes to the measured systems.
	 */
	public static void processLines() {
		// A bad line is logged and skipped, and the rest are still applied. Lines run in list
		// order, so a later line for the same key wins.
		for (String line : lines) {
			try {
				new ApplyMeasureAttributeLine(line, AllParametersSets.INSTANCE);
			} catch (MeasureAttributeLineException e) {
				System.err.println("MeasureAttributeLine ignored: " + line + " - " + e.getMessage());
			}
		}
	}


	/**
	 * Apply the attributes to the systems of the setup.
	 */
	public static void processLines4Setup() {
		// Same as processLines, but against the setup instance instead of
		// AllParametersSets.INSTANCE.
		for (String line : lines) {
			try {
				new ApplyMeasureAttributeLine(line, AllParametersSets.getSetupInstance());
			} catch (MeasureAttributeLineException e) {
				System.err.println("MeasureAttributeLine ignored: " + line.toString() + " - " + e.getMessage());
			}
		}
	}


	/**
	 * Apply the attributes of the lines for one measure id (e.g. "simulation") to the systems of
	 * the setup.
	 */
	public static void processLines4Setup(String measureId) {
		for (String line : lines) {
			try {
				if (new MeasureAttributeLine(line).getIdObject().getMeasureId().equalsIgnoreCase(measureId))
					new ApplyMeasureAttributeLine(line, AllParametersSets.getSetupInstance());
			} catch (MeasureAttributeLineException e) {
				System.err.println("MeasureAttributeLine ignored: " + line + " - " + e.getMessage());
			}
		}
	}


	/**
	 * Save the lines in a file.
	 */
	public static void save2File() {
		SaveAndLoad.saveData(lines);
	}


	public static void clear() {
		lines.clear();
	}



}
