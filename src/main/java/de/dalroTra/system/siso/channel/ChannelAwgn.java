package de.dalroTra.system.siso.channel;

/**
 * Subclasses must set channel before connect and bondPorts run, because both use it.
 */
public abstract class ChannelAwgn extends Awgn {

	de.dalroTra.core.abstractSystem.System channel;

	public ChannelAwgn() {
		super();
	}

	/**
	 * Sets the value of the power of the noise generator, which is, in contrast to
	 * the spectral power density, just the variance of the noise in time domain.<br>
	 */
	@Override
	public ChannelAwgn noisePower(double power) {
		super.noisePower(power);
		return this;
	}

	@Override
	public void connect() {
		// When ON, the channel output and the noise both feed the adder. When OFF, nothing is
		// connected here and the channel alone carries the signal.
		switch (awgnSwitch) {
		case ON:
			channel.connect(adder);
			noise.connect(adder);
		default:
			break;
		}

	}

	/**
	 * Bonds the in ports to the channel. The out ports are bonded to the adder
	 * if the AWGN switch is ON, otherwise to the channel.
	 */
	@Override
	protected void bondPorts() {
		// The input always goes into the channel, whatever the switch setting.
		replaceInPorts(channel);
		switch (awgnSwitch) {
		case ON:  replaceOutPorts(adder); break;
		case OFF: replaceOutPorts(channel); break;
		default: break;
		}
	}
}
