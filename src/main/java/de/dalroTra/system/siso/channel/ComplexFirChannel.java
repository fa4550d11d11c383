package de.dalroTra.system.siso.channel;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.siso.fir.ComplexFir;
import de.dalroTra.window.main.simulationMenu.setup.parts.UnsupportedSignalTypeException;

/**
 * Channel with a complex FIR and additional white Gaussian noise.
 */
public class ComplexFirChannel extends ChannelAwgn {


	@Override
	public ComplexFirChannel noisePower(double power) {
		super.noisePower(power);
		return this;
	}

	/**
	 * Sets signal type to one of the <code>ComplexSignal</code>
	 * subclasses.<br>
	 *
	 * @throws UnsupportedSignalTypeException,
	 * if signal is not of type <code>ComplexSignal</code>
	 */
	@Override
	public ComplexFirChannel signalType(Signal signalType) {
		// The type is checked before super.signalType, so a rejected type leaves the channel and
		// noise settings unchanged.
		if (!(signalType instanceof ComplexSignal)) {
			String message = "The selected channel supports only complex input signals.\n";
			message +=
					signalType.getClass().getSimpleName() +
					" input signals are not supported.\n";
			message += "Select another channel or modem.";
			throw new UnsupportedSignalTypeException(message);
		}
		super.signalType(signalType);
		return this;
	}

	/**
	 * @param channel is a blue print
	 * @return a system that can be included in a system chain
	 */
	public ComplexFirChannel channel(ComplexFir channel) {
		// This FIR is connected directly as the channel and is not wrapped. The system takes the
		// FIR's name.
		this.channel = channel;
		name(channel.getName());
		return this;
	}



}
