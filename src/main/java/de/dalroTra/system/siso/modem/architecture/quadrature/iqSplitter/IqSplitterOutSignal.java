/*
 * Feeds an up-converter two complex samples per input. The sync sample carries the real part with
 * a zero imaginary part, and the fill-up sample carries the imaginary part with a zero real part.
 * For example, 3+4i yields 3+0i and then 0+4i.
 */
package de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class IqSplitterOutSignal implements UpConverterOutSignal {

	private ComplexSignal complexSignal;

	@Override
	public Signal getSyncSignal(Signal inSignal) {
		complexSignal = (ComplexSignal) inSignal;
		ComplexSignalImpl out = new ComplexSignalImpl(complexSignal.re(), 0);
		out.takeTrigger(complexSignal);
		return out;
	}

	@Override
	public Signal getFillupSignal() {
		// This reads the sample stored by getSyncSignal, so calling it first throws
		// NullPointerException.
		ComplexSignalImpl out = new ComplexSignalImpl(0, complexSignal.im());
		out.takeTrigger(complexSignal);
		return out;
	}

}
