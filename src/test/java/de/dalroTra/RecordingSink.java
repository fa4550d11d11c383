package de.dalroTra;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.Sink;

import java.util.ArrayList;
import java.util.List;

/** A sink that keeps the analog values that reach it, for tests. */
public class RecordingSink extends Sink {
	private final List<Double> values = new ArrayList<>();

	@Override
	public void step(Signal sig) {
		synchronized (values) {
			values.add(sig.analogValue());
		}
	}

	public List<Double> values() {
		synchronized (values) {
			return new ArrayList<>(values);
		}
	}
}
