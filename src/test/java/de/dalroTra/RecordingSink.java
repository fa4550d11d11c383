package de.dalroTra;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.Sink;

import java.util.ArrayList;
import java.util.List;

/** A sink that keeps the signals that reach it, for tests. */
public class RecordingSink extends Sink {
	private final List<Signal> signals = new ArrayList<>();

	public RecordingSink() {
	}

	public RecordingSink(String name) {
		super(name);
	}

	@Override
	public void step(Signal sig) {
		synchronized (signals) {
			signals.add(sig.clone());
		}
	}

	public List<Signal> signals() {
		synchronized (signals) {
			return new ArrayList<>(signals);
		}
	}

	/** The analog values of the signals. */
	public List<Double> values() {
		return signals().stream().map(Signal::analogValue).toList();
	}
}
