package de.dalroTra.system.siso.channel;

import static de.dalroTra.system.source.gaussianNoise.GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.abstractSystem.SystemComposite;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.util.Label;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.property.Switch;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise.PowerOrSpectralPowerDensity;

/**
<p>
A channel with additional white Gaussian noise (AWGN).<br>

If the AWGN switch is on, the noise is added to the input signal by an adder;
otherwise the system is short-cut and the input signal is passed on unchanged.
</p>

@see GaussianNoise

 */
public class Awgn extends SystemComposite implements Channel{

	/**
	 * Created by the constructors and replaced wholesale by powerType, so settings made on an
	 * earlier instance are lost.
	 */
	GaussianNoise noise;
	de.dalroTra.system.System adder = new Adder();
	Switch awgnSwitch = Switch.ON;

	/**
	 * Uses the power spectral density to define the noise.
	 */
	public Awgn() {
		// Without an argument, the noise is specified by its power spectral density.
		this(POWER_SPECTRAL_DENSITY);
	}

	public Awgn(PowerOrSpectralPowerDensity type) {
		super(1, 1);
		name("AWGN");
		this.noise = new GaussianNoise(type);
	}

	/**
	 * The new generator starts fresh, so call this before noisePower and signalType, or their
	 * settings are discarded.
	 */
	public Awgn powerType(PowerOrSpectralPowerDensity type) {
		noise = new GaussianNoise(type);
		return this;
	}

	@Override
	public Awgn signalType(Signal signalType) {
		// The noise generator gets the same signal type as the channel so that both adder inputs
		// match.
		getImplementation().setSignalType(signalType);
		noise.signalType(signalType);
		return this;
	}

    protected Signal getSignalType() {
		return getImplementation().getSignalType();
	}

	@Override
	public Awgn awgn(Switch awgnSwitch) {
		this.awgnSwitch = awgnSwitch;
		return this;
	}

	/**
	 * Sets the value for the power of the noise generator, which is just the variance
	 * of the noise in time domain.<br>
	 *
	 */
	@Override
	public Awgn noisePower(double power) {
		noise.power(power);
		return this;
	}

	@Override
	public GaussianNoise getNoise() {
		return noise;
	}

	@Override
	public void connect() {
		// Noise is wired to the adder only when the switch is ON; when OFF, bondPorts bridges the
		// input wire past this system instead.
		switch (awgnSwitch) {
		case ON: noise.connect(adder);
		default:
			break;
		}
	}

	@Override
	public void label() {
		// The noise is labelled first, then the output wire, then the input wire; nameIfNotNamed
		// keeps any name that already exists.
		getNoise().label("n");
		labelReceivedSignal();
		getInWire().getImplementation()
		.nameIfNotNamed(ConfigModel.transmitChainSignalLabels.transmittedSignal);
	}

	private void labelReceivedSignal() {
		Label label = ConfigModel.transmitChainSignalLabels.receivedSignal;
		// Without a modem, the received signal is labelled as discrete-time.
		if (new SelectModem().getValue() instanceof VoidModem) {
			label = ConfigModel.transmitChainSignalLabels.discreteTimeReceivedSignal;
		}
		getOutWire().getImplementation().nameIfNotNamed(label);
	}

	@Override
	protected void bondPorts() {
		switch (awgnSwitch) {
		// The channel input enters at adder in port 1, and the adder output becomes this system's
		// output.
		case ON: replaceInPort((InPort) adder.getImplementation().getInPorts().get(1));
		         replaceOutPorts(adder);
		         break;
		case OFF:  shortCutSystem();
				   break;
		default: break;
		}
	}

	/**
	 * Re-connects the incoming wire from the upstream system's port 0 straight to the downstream
	 * system's port 0, taking this system out of the chain.
	 */
	private Wire shortCutSystem() {
		SystemImpl toSystem = getImplementation().getToWC().getToWC();
		WireImpl inWire = getImplementation().getFromWC();
		SystemImpl fromSystem = getImplementation().getFromWC().getFromWC();
		inWire.initToPorts();
		inWire.connect(fromSystem, 0, toSystem, 0);
		label(inWire);
		return inWire.getFacade();
	}

	private void label(WireImpl inWire) {
		inWire.nameIfNotNamed(ConfigModel.transmitChainSignalLabels.transceivedSignal);
	}

}
