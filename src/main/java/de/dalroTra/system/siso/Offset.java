package de.dalroTra.system.siso;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Adds a constant offset to a real signal: out = in + offset. OffsetComplex does it for complex
 * signals.
 */
public class Offset extends AnalogSISOSystem {

	private DoubleProperty offset;

	@MyDalrotra
	public Offset() {
		this(0);
	}

	@MyDalrotra
	public Offset(double offset) {
		super("Offset");
		this.offset = doubleProperty(offset, "Offset", "V");
	}

	@Override
	protected double getSignal(double in) {
		return in + offset.value();
	}
}
