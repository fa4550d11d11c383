/*
 * Holds the UDP sink settings and creates the UdpSinkMeter that reads them: the receiver port, the
 * number of complex samples per datagram, and the max amplitude each sample is divided by. Each
 * getter builds a new property object bound to this parameter set.
 */
package de.dalroTra.measure.udpSink;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.lib.MaxAmplitude;
import de.dalroTra.property.measure.IntProperty4Measure;
import de.dalroTra.system.source.complex.usrp.Usrp;

public class UdpSinkParameters extends Parameters {

	private static final long serialVersionUID = 2111L;

	public UdpSinkParameters() {
		setMeasureType("UDP sink");
		// The returned objects are dropped; the constructor calls each getter only for what
		// building its property does to this parameter set.
		getPort();
		getSignalsPerDatagram();
		getMaxAmplitude();
	}

	@Override
	protected MeterI createMeter(Measure measure) {
		return new UdpSinkMeter(measure);
	}

	/**
	 * Port of the receiver on this host.
	 */
	public IntProperty4Measure getPort() {
		return new IntProperty4Measure(this) {
			@Override
			protected IntParameter createParameter() {
				// Defaults to Usrp.UDP_PORT; the range 1..65535 covers every valid UDP port
				// number.
				IntParameter parameter = new IntParameter("UDP port", Usrp.UDP_PORT, new DynamicMinMaxIncr(1, 65535));
				parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
				return parameter;
			}
		};
	}

	/**
	 * Complex samples per datagram; each takes 8 bytes.
	 */
	public IntProperty4Measure getSignalsPerDatagram() {
		return new IntProperty4Measure(this) {
			@Override
			protected IntParameter createParameter() {
				// At 8 bytes per sample, 1..8000 samples give datagrams of 8 to 64000 bytes, and
				// the default 256 gives 2048 bytes.
				IntParameter parameter = new IntParameter("Signals per datagram", 256, new DynamicMinMaxIncr(1, 8000));
				parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
				return parameter;
			}
		};
	}

	/**
	 * Samples are divided by this value before sending.
	 */
	public MaxAmplitude getMaxAmplitude() {
		return new MaxAmplitude(this);
	}
}
