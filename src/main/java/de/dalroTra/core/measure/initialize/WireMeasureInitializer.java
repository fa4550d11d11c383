package de.dalroTra.core.measure.initialize;

import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Multimeter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.ProbabilityDensity;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.signalLogging.AnalogSignalLogging;
import de.dalroTra.measure.signalLogging.SignalLogging;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Completes a wire's measures with the default measures for the signal it carries and creates
 * them. The defaults are taken from ConfigModel (the Params constructors copy it), so a wiring
 * configures them there.
 */
public class WireMeasureInitializer {

	private final WireImpl wire;

	public WireMeasureInitializer(WireImpl wire) {
		this.wire = wire;
	}

	/**
	 * The measures the wiring set on the wire come first, so a plain click opens them; the defaults
	 * follow in the order of getDefaultMeasures. A default is skipped when the wire already has a
	 * measure of its type.
	 */
	public void createWireMeasureSet(Class<? extends Signal> signalClass) {
		for (Params<?, ?> params : getDefaultMeasures(signalClass)) {
			Parameters parameters = params.getParameters();
			if (!wire.getParameters().hasParametersOfSameType(parameters))
				wire.putParameters(parameters);
		}
		wire.getMeasures().createMeasures(wire);
	}

	/**
	 * Complex: complex scope, spectrum, constellation diagram, power, stereo audio player (I and Q),
	 * multimeter, signal logging. Digital: digital scope. Analog: scope, spectrum, probability
	 * density, power, audio player, multimeter, signal logging. Other signals, like multiplexed ones,
	 * get no defaults. Wirings configure these defaults in ConfigModel, e.g. show() a power meter.
	 */
	private List<Params<?, ?>> getDefaultMeasures(Class<? extends Signal> signalClass) {
		if (ComplexSignal.class.isAssignableFrom(signalClass))
			return Arrays.<Params<?, ?>>asList(new ComplexScope(), new Spectrum(), new ConstellationDiagram(),
					new Power(), new AudioPlayerStereo(), new Multimeter(), new SignalLogging());
		if (DigitalSignal.class.isAssignableFrom(signalClass))
			return Arrays.<Params<?, ?>>asList(new DigitalScope());
		if (AnalogSignal.class.isAssignableFrom(signalClass))
			return Arrays.<Params<?, ?>>asList(new Scope(), new Spectrum(), new ProbabilityDensity(),
					new Power(), new AudioPlayer(), new Multimeter(), new AnalogSignalLogging());
		return Collections.emptyList();
	}
}
