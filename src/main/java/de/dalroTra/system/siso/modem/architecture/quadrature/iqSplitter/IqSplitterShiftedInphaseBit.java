package de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/* Splits a complex signal into in-phase and quadrature outputs. Each input is
 * expanded into two samples: first the in-phase part, then the quadrature part,
 * so the two components are offset against each other.
 */
public class IqSplitterShiftedInphaseBit extends UpConverter<IqSplitterShiftedInphaseBit> {

	public IqSplitterShiftedInphaseBit() {
		// One input and two outputs; each input sample yields two output samples.
		super(1, 2);
		getImplementation().setNinNout(1, 2);
		name("I-Q\nSplitter\noffset");
		setSymbolResolver(new SystemSymbolResolver());
		getImplementation().setSignalType(AnalogSignal.zero());
	}

	@Override
	/** Creates the out signal that yields the in-phase sample followed by the quadrature sample. */
	protected UpConverterOutSignal createOutSignal() {
		 return new IqSplitterOutSignal();
	}

	@Override
	public Signal getSignal() {
		ComplexSignal complexSignal = (ComplexSignal) super.getSignal();

		AnalogSignal  out0 = new AnalogSignal(complexSignal.re());
		AnalogSignal  out1 = new AnalogSignal(complexSignal.im());
		out0.takeTrigger(complexSignal);
		out1.takeTrigger(complexSignal);

		// Port 1 is stepped directly here; the real part is returned for port 0.
		output(1, out1);
		return out0;
	}

	/**
	 * The port must be 0 or 1, the two outputs set in the constructor.
	 */
	protected void output(int port, Signal signal) {
		((OutPort) getImplementation().getOutPorts().get(port)).step(signal);
	}

}
