/*
 * Signal-viewer settings, copied from the configured signal viewer when one exists, otherwise
 * built from new parameters.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.measure.signalViewer.SignalViewerParameters;

/**
 * A parameters wrapper for SignalViewerParameters
 */
public class SignalViewer extends Params<SignalViewer, SignalViewerParameters> {

	public SignalViewer() {
		if (ConfigModel.signalViewer != null)
			copy(ConfigModel.signalViewer,	this);
		else
			setParameters(new SignalViewerParameters());
	}

	public static SignalViewer createStandaloneSignalViewer(String label) {
		// Needs a configured signal viewer: the configured one is cloned, its parameters are
		// rebuilt, and the given label is set as its name.
		SignalViewer standaloneSignalViewer = ConfigModel.signalViewer.clone();
		standaloneSignalViewer.getParameters().build();
		standaloneSignalViewer.getParameters().setWcName(label);
		return standaloneSignalViewer;
	}

}
