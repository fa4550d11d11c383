package de.dalroTra.system.siso.channel.echo;

/**
 * Two-path channel without the direct path, so only the delayed echo remains.
 */
public class DelayChannel extends TwoPathChannel {

	public DelayChannel() {
		name("Delay\nchannel");
	}

	@Override
	protected void buildFir() {
		// Zeroing the direct-path tap after the two-path vector is built leaves only the echo.
		super.buildFir();
		h[0] = 0;
	}
}
