package JNIuhd;

/**
 * Stand-in for the native USRP library JNIuhd_2 (a device driver that can't be had here).
 * Plain Java with the same static methods: it opens no connection to the device address it is given,
 * echoes the values it is set to, counts the transmitted samples, and receives a generated tone.
 */
public class JNIuhd_2 {

	private static double txRate, rxRate = 1e6, rxFreq;
	private static long samplesSent;
	private static float[] lastSent = new float[0];
	private static long samplesReceived;

	public static String create_multiusrp_tx_device(String args) {
		return "Stand-in USRP TX device (" + args + ")";
	}

	public static String create_multiusrp_rx_device(String args) {
		return "Stand-in USRP RX device (" + args + ")";
	}

	public static double usrp_set_tx_sample_rate(double rate) {
		txRate = rate;
		return txRate;
	}

	public static double usrp_set_tx_freq(double frequency) {
		return frequency;
	}

	public static double usrp_set_tx_bw(double bw) {
		return bw;
	}

	public static double usrp_set_tx_gain(double gain) {
		return gain;
	}

	/** @param iq interleaved I/Q, normalised to +-1; returns the number of complex samples taken */
	public static int usrp_send(float[] iq) {
		int n = iq.length / 2;
		samplesSent += n;
		lastSent = iq.clone();
		return n;
	}

	/** The interleaved I/Q of the last usrp_send call. */
	public static float[] getLastSent() {
		return lastSent.clone();
	}

	public static long getSamplesSent() {
		return samplesSent;
	}

	public static double usrp_set_rx_sample_rate(double rate) {
		rxRate = rate;
		return rxRate;
	}

	public static double usrp_set_rx_freq(double frequency) {
		rxFreq = frequency;
		return rxFreq;
	}

	public static double usrp_set_rx_bw(double bw) {
		return bw;
	}

	public static double usrp_set_rx_gain(double gain) {
		return gain;
	}

	/** Returns n complex samples, interleaved I/Q, of a tone at a hundredth of the sample rate. */
	public static float[] usrp_recv(int n) {
		float[] iq = new float[2 * n];
		for (int i = 0; i < n; i++, samplesReceived++) {
			double phase = 2 * Math.PI * 0.01 * samplesReceived;
			iq[2 * i] = (float) (0.5 * Math.cos(phase));
			iq[2 * i + 1] = (float) (0.5 * Math.sin(phase));
		}
		return iq;
	}
}
