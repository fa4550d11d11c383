/*
 * Action entry on a system's main parameters that shows a subclass-supplied signal in a
 * signal-viewer measure. The viewer is created on the first action and reused afterwards. Each
 * action activates it and plots the current getDisplaySignal result.
 */
package de.dalroTra.property.system;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.StandaloneMeasure;

import java.awt.event.ActionEvent;

// Template for parameters, which itself opens a viewer and displays calculated
// signals.
public abstract class SystemActionProperty extends ActionProperty {

	private Measure signalViewerMeasure;
	private de.dalroTra.core.abstractSystem.System system;
	private String label;

	public SystemActionProperty(de.dalroTra.core.abstractSystem.System system, String label) {
		// The label is both the parameter key and the viewer's title, so two such properties with
		// the same label on one system share a key.
		super(system.getMainParameters(), label);
		this.system = system;
		this.label = label;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Ensures the viewer exists before it is activated; the signal is computed anew on each
		// action.
		createSignalViewerMeasure();
		signalViewerMeasure.activate();
		signalViewerMeasure.plotStep(getDisplaySignal());
	}

	private void createSignalViewerMeasure() {
		if (signalViewerMeasure == null) {
			signalViewerMeasure = StandaloneMeasure.createSignalViewer(label, system);
		}
	}

	protected abstract Signal getDisplaySignal();


}
