package de.dalroTra.system.siso;

import de.dalroTra.wiring.telecommunications.nonUniformQuantization.NonlinearQuantisiererOld;

/**
 * Uniform quantizer with 2^bitsPerSample steps over +-maxAmplitude: each sample is rounded to the
 * nearest multiple of the step 2 * maxAmplitude / 2^bitsPerSample. maxAmplitude is 1 until a
 * MaxAmplitudeSignaling from a compressor or clipper in front sets it; the message is passed on to
 * the expander behind.
 */
public class Quantizer extends NonlinearQuantisiererOld {

	public Quantizer(int bitsPerSample) {
		super("Quantizer", bitsPerSample);
	}

	/**
	 * Sets the bit count as the property window would, for a system that quantizes with this one.
	 */
	void bitsPerSample(int bitsPerSample) {
		nc.setValue(bitsPerSample);
		notifyPropertyChanged();
	}
}
