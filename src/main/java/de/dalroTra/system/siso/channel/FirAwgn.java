package de.dalroTra.system.siso.channel;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;

/**
 * Channel with a FIR and additional white Gaussian noise.
 */
public class FirAwgn extends ChannelAwgn {

	FIR channelBluePrint;

	@Override
	public FirAwgn noisePower(double power) {
		super.noisePower(power);
		return this;
	}

	/**
	 * Sets the signal type. If not set, <code>signalType</code> of FIR is used.
	 * @param signalType explicit signal type that must be compatible with the defined FIR
	 */
	@Override
	public FirAwgn signalType(Signal signalType) {
		super.signalType(signalType);
		return this;
	}

	@Override
	public void createSystems() {
		createChannel();
	}

	/**
	 * Transforms the real FIR into a corresponding <code>ComplexFIR</code>
	 * depending on the signal type.<br>
	 */
	private void createChannel() {
		// An analog or unset signal type uses the real FIR itself. A complex signal type wraps it
		// in Fir2ComplexFir.
		if (!(getSignalType() instanceof AnalogSignal) && getSignalType() != null) {
			if (getSignalType() instanceof ComplexSignal) {
				channel = new Fir2ComplexFir(channelBluePrint);
			}

			return;
		}
		channel = channelBluePrint;
	}

	/**
	 * @param channel is a blue print
	 * @return a system that can be included in a system chain
	 */
	public FirAwgn channel(FIR channel) {
		// Only stored here; the actual channel is created in createSystems.
		channelBluePrint = channel;
		name(channel.getName());
		return this;
	}

	public FIR getChannelBluePrint() {
		return channelBluePrint;
	}
}
