package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;

/**
 * Looks up a signal on the server by its name, e.g. an id written in the wiring editor.
 */
public class SearchSignal {

	private SearchSignal() {
	}

	/**
	 * Asks GET {base}signal/search/?name=...
	 *
	 * @throws SignalFromServerNotFoundException if the server knows no such signal or cannot be
	 *                                           reached
	 */
	public static SignalFromServer getSignalParameters(String name) {
		return SignalServerRequest.get("signal/search/", "name", name);
	}
}
