package de.dalroTra.measure;

import de.dalroTra.RunWiring;
import de.dalroTra.WiringRun;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.measure.constellationDiagram.ConstellationDiagramMeter;
import de.dalroTra.measure.constellationDiagram.ConstellationDiagramParameters;
import de.dalroTra.measure.constellationDiagram.RealXCoordinate;
import de.dalroTra.measure.doubleInputMeasure.BitErrorMeterLogic;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.multimeter.MultiMeter;
import de.dalroTra.measure.power.PowerMeter;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityMeter;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityParameters;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.spectrum.SpectrumAnalyser;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.spectrum.yMin.YminLinearLogParameter;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Each measure type opened as a click opens it, checked on a value it computes from the signal.
 */
class MeasuresShowTheirValuesTest {

	/** Random bits straight into both inputs of a bit error rate meter. */
	public static class ErrorFreeLink extends RunWiring {
		private static final long serialVersionUID = 1L;
		DigitalSignalGenerator bits = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.RANDOM).samplingTime(1e-6);
		BitErrorRateMeter ber = new BitErrorRateMeter();

		@Override
		public Source connect() {
			connect(bits, ber);
			bits.connect(ber);
			return bits;
		}

		@Override
		public void adjustMeasures() {
			ber.show();
		}
	}

	/** A complex pointer of 250 Hz sampled every ms: a quarter turn per sample. */
	public static class QuarterTurns extends RunWiring {
		private static final long serialVersionUID = 1L;
		Source pointer = new ComplexSineGenerator().amplitude(1).frequency(250).samplingTime(1e-3);

		@Override
		public Source connect() {
			connect(pointer, new Sink());
			return pointer;
		}

		@Override
		public void adjustMeasures() {
			pointer.getOutWire().set(new ConstellationDiagram());
		}

		@Override
		public void label() {
			pointer.getOutWire().name("z");
		}
	}

	@AfterEach
	void stop() {
		WiringRun.stopAll();
	}

	/** ScopeDemo, Ctrl-click on x(t): the 1 V, 2 MHz sine gives a line of 0.5 V at 2 MHz. */
	@Test
	void spectrumPeaksAtTheSineFrequency() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		SpectrumAnalyser spectrum = (SpectrumAnalyser) WiringRun.openMeter(WiringRun.wire("x"), 1);
		assertTrue(WiringRun.waitFor(() -> spectrum.copySignal() != null, 10000));
		double[] lines = spectrum.copySignal();
		SpectrumParameters parameters = (SpectrumParameters) spectrum.getParams();
		int peak = 1;
		for (int k = 1; k <= parameters.getNSamples() / 2; k++)
			if (lines[k] > lines[peak]) peak = k;
		double binWidth = 1 / (parameters.getNSamples() * parameters.getSamplingTime());
		assertEquals(2e6, peak * binWidth, binWidth / 2);
		assertEquals(0.5, lines[peak], 0.02);
	}

	/** A copied start amplitude follows its own AMPL / DIV, so the original's stays. */
	@Test
	void aLogStartAmplitudeKeepsItsValueBesideACopyAtAnotherAmplitude() {
		YminLinearLogParameter original = new YminLinearLogParameter(Scale.LOG, 10);
		original.value(-5);
		original.update(Scale.LOG, 10);
		original.clone().update(Scale.LOG, 20);
		original.update(Scale.LOG, 10);
		assertEquals(-5, original.getIntValue());
	}

	/** ScopeDemo, Shift-click on x(t): a sine of amplitude 1 stays within ±0.5 a third of the time. */
	@Test
	void densityOfASine() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		ProbabilityDensityMeter density = (ProbabilityDensityMeter) WiringRun.openMeter(WiringRun.wire("x"), 2);
		assertTrue(WiringRun.waitFor(() -> density.copySignal() != null, 10000));
		ProbabilityDensityParameters parameters = (ProbabilityDensityParameters) density.getParams();
		double resolution = parameters.getResolutionAmpl().value();
		double[] bins = density.copySignal().clone();
		double all = 0, inner = 0;
		for (int i = 0; i < bins.length; i++) {
			double amplitude = parameters.getXMinValue() + i * resolution;
			all += bins[i] * resolution;
			if (Math.abs(amplitude) <= 0.5) inner += bins[i] * resolution;
		}
		assertEquals(1, all, 1e-6);
		assertEquals(1 / 3.0, inner, 0.01);
	}

	/** As above, with the axis moved to centre 1 V (-4 to 6 V): the density of the sine still has its mean at 0 V. */
	@Test
	void densityOfASineOnAnAxisOffCentre() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		WireImpl x = WiringRun.wire("x");
		x.getMeasures().lasyCreateMeasures(x);
		ProbabilityDensityParameters parameters = (ProbabilityDensityParameters) x.getMeasures().getMeasureList().getMeasures().get(2).getParameters();
		parameters.getCenterAmplitude().setValue(1.0);
		parameters.initCenterX();
		ProbabilityDensityMeter density = (ProbabilityDensityMeter) WiringRun.openMeter(x, 2);
		assertTrue(WiringRun.waitFor(() -> density.copySignal() != null, 10000));
		assertEquals(-4, parameters.getXMinValue(), 1e-9);
		double resolution = parameters.getResolutionAmpl().value();
		double[] bins = density.copySignal().clone();
		double mean = 0;
		for (int i = 0; i < bins.length; i++)
			mean += (parameters.getXMinValue() + i * resolution) * bins[i] * resolution;
		assertEquals(0, mean, 0.01);
	}

	/** Papr shows the power and (multimeter on PEAK) the peak of its 1 V sine. */
	@Test
	void powerAndPeakOfASine() throws Exception {
		WiringRun.start("de.dalroTra.wiring.telecommunications.papr.Papr", "");
		PowerMeter power = (PowerMeter) WiringRun.openMeter(WiringRun.wire("x"), 3);
		MultiMeter peak = (MultiMeter) WiringRun.openMeter(WiringRun.wire("x"), 5);
		assertTrue(WiringRun.waitFor(() -> power.getPower() > 0 && peak.getMeterLogic(0).getValue() > 0, 10000));
		assertEquals(0.5, power.getPower(), 0.005);
		assertEquals(1, peak.getMeterLogic(0).getValue(), 0.01);
	}

	/** Lti: the RC low-pass of 10 MHz, Ctrl- and Shift-click on the filter. */
	@Test
	void transferFunctionAndImpulseResponseOfTheRcLowpass() throws Exception {
		WiringRun.start("de.dalroTra.wiring.intro.Lti", "");
		SystemImpl filter = WiringRun.system("RC");
		SpectrumAnalyser transferFunction = (SpectrumAnalyser) openSystemMeter(filter, 1);
		Oscilloscope impulseResponse = (Oscilloscope) openSystemMeter(filter, 2);

		double[] h = transferFunction.copySignal();
		SpectrumParameters parameters = (SpectrumParameters) transferFunction.getParams();
		double binWidth = 1 / (parameters.getNSamples() * parameters.getSamplingTime());
		int k = (int) Math.round(10e6 / binWidth);
		// The wiring's scale, not the default the filter adds before it is built
		assertEquals(5e6, parameters.getFrequencyDiv(), 1);
		assertEquals(1, h[0], 0.01);
		assertEquals(1 / Math.sqrt(1 + Math.pow(k * binWidth / 10e6, 2)), h[k], 0.01);
		// h(t) = 1/τ e^(-t/τ), τ = 1/(2π 10 MHz)
		assertEquals(2 * Math.PI * 10e6, WiringRun.beam(impulseResponse)[0], 0.01 * 2 * Math.PI * 10e6);
	}

	@Test
	void bitErrorRateOfAnErrorFreeLinkIsZero() throws Exception {
		WiringRun.start(ErrorFreeLink.class.getName(), "");
		BitErrorRateMeter ber = WiringRun.facade(BitErrorRateMeter.class);
		BitErrorMeterLogic bits = (BitErrorMeterLogic) ber.getBerMeterImpl().getMeterLogic(0);
		assertTrue(WiringRun.waitFor(() -> bits.getEvaluatedBits() > 10000, 10000));
		assertEquals(0, ber.getBitErrorRate());
	}

	/** The points are drawn at 1, j, -1 and -j, and nowhere else. */
	@Test
	void constellationOfQuarterTurns() throws Exception {
		WiringRun.start(QuarterTurns.class.getName(), "");
		ConstellationDiagramMeter constellation = (ConstellationDiagramMeter) WiringRun.openMeter(WiringRun.wire("z"), 0);
		XYMeterWindow window = (XYMeterWindow) constellation.getMeterWindow();
		Thread.sleep(1000);
		// The beams are drawn as they are, without the window's shift to its grid: y = 0 at the
		// image's middle row.
		BufferedImage image = new BufferedImage(window.getWidth(), 2 * window.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.translate(0, window.getHeight());
		synchronized (constellation) {
			window.beams.draw(g);
		}
		assertTrue(drawn(image, window, 1, 0) && drawn(image, window, 0, 1) && drawn(image, window, -1, 0) && drawn(image, window, 0, -1));
		assertTrue(!drawn(image, window, 0, 0) && !drawn(image, window, 0.7, 0.7));
	}

	private static boolean drawn(BufferedImage image, XYMeterWindow window, double re, double im) {
		ConstellationDiagramParameters parameters = (ConstellationDiagramParameters) window.getParams();
		int x = Math.round(new RealXCoordinate(re, parameters, window).getXPixel());
		int y = Math.round(window.beams.getYCoordinate(im)) + window.getHeight();
		return (image.getRGB(x, y) >>> 24) != 0;
	}

	/** The n-th measure of a system, opened as a click would open it. */
	private static Object openSystemMeter(WiringComponentImpl system, int n) {
		system.getMeasures().lasyCreateMeasures(system);
		system.getMeasures().activateMeasure(n);
		return ((SynchronousMeasure) system.getMeasures().getMeasureList().getMeasures().get(n)).getMeter();
	}
}
