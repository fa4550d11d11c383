package de.dalroTra.system.siso.channel.echo;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

/**
<p>
Two-path channel with an echo that has adjustable delay and amplitude.<br>

</p>
 */
public class TwoPathChannel extends FIR {

	private DoubleProperty echoDelay;
	private DoubleProperty echoAmplitude;

	public TwoPathChannel() {
		name("Two-path\n channel");
		// The default delay comes from a fresh EchoDelaySetup.
		echoDelay(new EchoDelaySetup().value());
		setSymbolResolver(new ImageSymbolResolver("two-path-channel"));
	}

	/**
	 * Sets the delay of the echo.<br>
	 *
	 * A slider shows up on the front panel.<br>
	 *
	 * The resolution of the delay is the sampling time
	 * (@see {@link #getSamplingTime()}).
	 *
	 */
	public TwoPathChannel echoDelay(double echoDelay) {
		// Each call builds its own setup seeded with the requested delay in seconds.
		DoubleSetup echoDelaySetup = new EchoDelaySetup().setValue(echoDelay);
		this.echoDelay = doubleProperty((DoubleParameter) echoDelaySetup.getParameter().clone());
		adjustImpulseResponseScope(echoDelay);
		return this;
	}

	/**
	 * Sets the amplitude of the echo.<br>
	 *
	 * A slider shows up on the front panel.<br>
	 *
	 */
	public TwoPathChannel echoAmplitude(double echoAmplitude) {
		this.echoAmplitude = doubleProperty(echoAmplitude, "Echo Amplitude", "");
		return this;
	}

	/**
	 * Creates an <code>h</code> vector with a length that depends on the echoDelay.<br>
	 * One entry is set to 1 and all others to zero, except for an entry with the order of
	 * the index corresponding to the delay, which is set to the echo amplitude.
	 */
	@Override
	protected synchronized void buildFir() {
		checkInit();
		// The delay is rounded to whole sampling periods. For example, a delay of 1e-6 s with a
		// sampling time of 2.5e-7 s gives distance 4, so h = [1, 0, 0, 0, amplitude].
		int distance = (int) Math.round(echoDelay.value()/getSamplingTime());
		h = new double[distance + 1];
		h[0] = 1;
		for (int t = 1; t < distance; t++) {
			h[t] = 0;
		}
		h[distance] += echoAmplitude.value();
	}

	private void checkInit() {
		// Missing properties default to 0 so buildFir works even if a setter was never called. An
		// unset amplitude therefore gives no echo.
		if (echoDelay == null) echoDelay(0);
		if (echoAmplitude == null) echoAmplitude(0);
	}

    /**
     * Sets the time resolution of the impulse response, which shows the two Diracs.<br>
     *
     */
    private void adjustImpulseResponseScope(double echoDelay) {
		Scope scope = new Scope()
				.amplitude(0.5)
				.time(MeterAdjuster.getNextAdjustableValue(echoDelay/10))
				.yRange(new Range(0, 2));
		systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));
		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
	}

}
