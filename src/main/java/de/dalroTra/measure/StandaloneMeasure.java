package de.dalroTra.measure;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.measure.base.measures.WiringComponentProxy;

/**
 * Measure that belongs to no wire: a system opens it itself to show signals it has computed.
 */
public class StandaloneMeasure extends SynchronousMeasure {

	private StandaloneMeasure(Parameters parameters, WiringComponentProxy wc) {
		super(parameters, wc);
	}

	/**
	 * A signal viewer titled with the label, opened on behalf of the system. Every plotStep shows
	 * the signal given.
	 */
	public static Measure createSignalViewer(String label, de.dalroTra.core.abstractSystem.System system) {
		SignalViewer signalViewer = SignalViewer.createStandaloneSignalViewer(label);
		return new StandaloneMeasure(signalViewer.getParameters(),
				new WiringComponentProxy(system.getImplementation()));
	}
}
