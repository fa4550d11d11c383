/*
 * Configures a multipath channel with seven fixed paths, with delays given in microseconds and
 * powers in dB relative to the first path.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel;

/**
 * Extended pedestrian A channel model with seven paths.
 */
public class ExtendedPedestrianAmodel extends MultipathFadingChannel {

	public ExtendedPedestrianAmodel() {
		name("Extended\npedestrian\nA model");
		// Seven delays here pair with the seven powers below; building the paths throws if the two
		// counts differ.
		super.pathDelays(
				     0,
				    0.03,
				    0.07,
				    0.09,
				    0.11,
				    0.19,
				    0.41);
		super.relativePowers(
					0, -1, -2, -3, -8, -17.2, -20.8);
	}

}
