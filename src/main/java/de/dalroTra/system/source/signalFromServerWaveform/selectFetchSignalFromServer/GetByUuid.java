package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;

/**
 * Fetches the signal that the user selected in the server's search page, which was opened with
 * this uuid.
 */
public class GetByUuid {

	/**
	 * The request: GET {base}PATH?KEY=..., answered with 200 and SignalFromServer.toAnswer(), or 404.
	 */
	public static final String PATH = "signal/getbyuuid/";
	public static final String KEY = "uuid";

	private GetByUuid() {
	}

	/**
	 * Asks GET {base}signal/getbyuuid/?uuid=...
	 *
	 * @throws SignalFromServerNotFoundException if nothing was selected under the uuid or the server
	 *                                           cannot be reached
	 */
	public static SignalFromServer getSignalParameters(String uuid) {
		if (uuid == null || uuid.isEmpty())
			throw new SignalFromServerNotFoundException("No samples file was selected on the server.");
		return SignalServerRequest.get(PATH, KEY, uuid);
	}
}
