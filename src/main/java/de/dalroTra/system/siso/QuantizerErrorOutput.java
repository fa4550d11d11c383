package de.dalroTra.system.siso;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.IntProperty;

/**
 * Uniform quantizer as Quantizer, with two outputs: output 0 is the quantized signal, output 1 the
 * quantization error (input - quantized), so the two outputs add up to the input.
 */
public class QuantizerErrorOutput extends Simo {

	private IntProperty bitsPerSample;
	/**
	 * Does the quantizing; it is not wired, only called.
	 */
	private final Quantizer quantizer;

	public QuantizerErrorOutput(int bitsPerSample) {
		super(2);
		name("Quantizer");
		getImplementation().setSignalType(AnalogSignal.zero());
		this.bitsPerSample = intProperty(bitsPerSample, "Bit pro Abtastwert:", "Bit").slide(1, 64);
		quantizer = new Quantizer(bitsPerSample);
	}

	@Override
	public void step(Signal signal) {
		AnalogSignal in = (AnalogSignal) signal;
		double quantized = quantizer.getSignal(in.analogValue());

		output(0, getOutSignal(quantized, in));
		output(1, getOutSignal(in.analogValue() - quantized, in));
	}

	/**
	 * Receives the range of the clipper in front, see MaxAmplitudeSignaling.
	 */
	public MaxAmplitudeSignaling setMaxAmplitude(MaxAmplitudeSignaling maxAmplitude) {
		return quantizer.setMaxAmplitude(maxAmplitude);
	}

	@Override
	public void notifyPropertyChanged() {
		quantizer.bitsPerSample(bitsPerSample.getValue());
	}
}
