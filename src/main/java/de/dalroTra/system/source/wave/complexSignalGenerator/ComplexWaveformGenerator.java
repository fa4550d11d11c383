/*
 * getOutSignal is final: it refreshes period and amplitude, then returns getComplexOutSignal(),
 * which subclasses override and which defaults to a shared zero signal. getOut returns 0 because
 * output is complex.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;

public class ComplexWaveformGenerator extends WaveformGenerator {
	
	@Override
	public final Signal getOutSignal() {
		updateTPeriodAmplitude();
		return getComplexOutSignal();
	}
	
	protected ComplexSignal getComplexOutSignal() {
		return PointerComplexSignal.getStaticZeroSignal();
	}


	@Override
	protected double getOut() {
		return 0;
	}

}
