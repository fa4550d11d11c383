package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;

/**
 * Looks up a signal on the server by its name, e.g. an id written in the wiring editor.
 */
public class SearchSignal {

	/**
	 * The request: GET {base}PATH?KEY=..., answered with 200 and SignalFromServer.toAnswer(), or 404.
	 */
	public static final String PATH = "signal/search/";
	public static final String KEY = "name";

	private SearchSignal() {
	}

	/**
	 * Asks GET {base}signal/search/?name=...
	 *
	 * @throws SignalFromServerNotFoundException if the server knows no such signal or cannot be
	 *                                           reached
	 */
	public static SignalFromServer getSignalParameters(String name) {
		return SignalServerRequest.get(PATH, KEY, name);
	}
}
