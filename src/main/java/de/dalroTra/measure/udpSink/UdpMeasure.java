package de.dalroTra.measure.udpSink;

import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.util.windowSize.Size;

/**
 * Sends the samples of a wire as UDP datagrams to a local receiver, e.g. a UHD tool that transmits
 * them with a USRP.
 */
public class UdpMeasure extends Params<UdpMeasure, UdpSinkParameters> {

	public UdpMeasure() {
		setParameters(new UdpSinkParameters());
		getParameters().getMeterSize().manualExplicitSize(new Size(250, 70));
	}

	/**
	 * Returns a changed clone; this instance stays as it is.
	 */
	public UdpMeasure port(int port) {
		UdpMeasure clone = clone();
		clone.getParameters().getPort().setValue(port);
		return clone;
	}
}
