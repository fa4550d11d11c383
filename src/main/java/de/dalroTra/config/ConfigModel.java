package de.dalroTra.config;

import de.dalroTra.core.util.Label;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Multimeter;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.ProbabilityDensity;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.SignalViewer;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.signalLogging.AnalogSignalLogging;
import de.dalroTra.measure.signalLogging.SignalLogging;
import de.dalroTra.measure.transmit.Transmit;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Width;

/**
 * Measure configuration of a wiring. Wirings set these fields in their hooks; every new measure
 * copies the matching field when it is not null, and the meters read the xyMeter settings when
 * they draw.
 *
 * The top-level fields are public static and non-final, because the wiring editor sets them by
 * reflection (ConfigAdapter). Don't add other static fields: each declared field is looked up there.
 */
public class ConfigModel {

	public static Scope scope;
	public static ComplexScope complexScope;
	public static DigitalScope digitalScope;
	/**
	 * Takes a Scope as well as a ComplexScope.
	 */
	public static ScopeParams<?, ?> impulseResponseScope;
	public static Spectrum spectrum;
	public static Spectrum transferFunctionSpectrum;
	public static SignalLogging signalLogging;
	public static AnalogSignalLogging analogSignalLogging;
	public static AudioPlayer audioPlayer;
	public static AudioPlayerStereo audioPlayerStereo;
	public static ConstellationDiagram constellationDiagram;
	public static ProbabilityDensity density;
	public static Multimeter multimeter;
	public static Power powerMeter;
	public static SignalViewer signalViewer;
	public static Transmit transmit;
	public static TransmitChainSignalLabels transmitChainSignalLabels;
	public static XyMeter xyMeter;

	static {
		reset();
	}

	/**
	 * Restores the defaults. A restart builds the next wiring in the same JVM, so this is called at
	 * the start of each build, before configure().
	 *
	 * Every measure field is set to null first: the measure constructors copy the field when it is
	 * not null, so each default is built from the measure's own defaults.
	 */
	public static void reset() {
		resetXyMeter();
		transmitChainSignalLabels = new TransmitChainSignalLabels();

		scope = null;
		complexScope = null;
		digitalScope = null;
		impulseResponseScope = null;
		spectrum = null;
		transferFunctionSpectrum = null;
		signalLogging = null;
		analogSignalLogging = null;
		audioPlayer = null;
		audioPlayerStereo = null;
		constellationDiagram = null;
		density = null;
		multimeter = null;
		powerMeter = null;
		signalViewer = null;
		transmit = null;

		scope = new Scope();
		complexScope = new ComplexScope();
		digitalScope = new DigitalScope();
		impulseResponseScope = new Scope();
		// Scaled to the system's impulse response when its window opens, unless a wiring sets a scale.
		impulseResponseScope.getParameters().autoAdjust();
		spectrum = new Spectrum();
		// |H(f)| of a filter is at most about 1.
		transferFunctionSpectrum = new Spectrum().amplitude(0.1);
		signalLogging = new SignalLogging();
		analogSignalLogging = new AnalogSignalLogging();
		audioPlayer = new AudioPlayer();
		audioPlayerStereo = new AudioPlayerStereo();
		constellationDiagram = new ConstellationDiagram();
		density = new ProbabilityDensity();
		multimeter = new Multimeter();
		powerMeter = new Power();
		signalViewer = new SignalViewer();
		transmit = new Transmit();
	}

	/**
	 * The holder is assigned before its fields are filled: style and presentation classes write
	 * into ConfigModel.xyMeter while they load. The stroke widths come first, because MyStroke
	 * reads them when it loads.
	 */
	private static void resetXyMeter() {
		xyMeter = new XyMeter();
		xyMeter.strokeWidths = StrokeWidths.FINE;
		xyMeter.width = RelativeWidth.MEDIUM;
		xyMeter.axisLabel = AxisLabel.UNIT;
		xyMeter.baseInsetFactor = 0.01;
		xyMeter.subdivisions = 5;
		xyMeter.grid = GridStroke.DASH;
		xyMeter.unitLine = UnitLine.NORMAL;
		xyMeter.colors = Colors.BLACK_WHITE_GRAY;
		xyMeter.style = Style.MEASURE;
		applyDefaultXyPresentation();
	}

	/**
	 * Sets colors, style, grid, stroke widths, unit line and subdivisions from the default
	 * presentation; width and axis label are kept.
	 */
	public static void applyDefaultXyPresentation() {
		xyMeter.presentation = XyPresentation.MEASURE.apply();
		// The strokes are built from the widths, so they follow the new ones only after init().
		MyStroke.init();
	}

	/**
	 * Settings of all xy meters (scope, spectrum, density, constellation ...).
	 */
	public static class XyMeter {
		public Width width;
		public XyPresentation presentation;
		public Colors colors;
		public Style style;
		public GridStroke grid;
		public StrokeWidths strokeWidths;
		public UnitLine unitLine;
		/**
		 * Subdivisions per division; a divisor, so at least 1.
		 */
		public int subdivisions;
		public AxisLabel axisLabel;
		/**
		 * Margin around a meter's graphics, as a share of the window width.
		 */
		public double baseInsetFactor;
	}

	/**
	 * Names of the signals along a transmit chain, given to the wires by the systems that know
	 * their place in the chain (bit to symbol mapping, modulator, channel, demodulator, detection).
	 */
	public static class TransmitChainSignalLabels {
		public Label dataSignal = new Label("d", "Data signal");
		public Label transmittedSignal = new Label("s", "Transmitted signal");
		public Label transceivedSignal = new Label("s", "Transmitted and received signal");
		public Label receivedSignal = new Label("r", "Received signal");
		public Label discreteTimeReceivedSignal = new Label("r[k]", "Received discrete-time signal");
		public Label receivedSymbols = new Label("c[k]", "Received symbols");
	}
}
