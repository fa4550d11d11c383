package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;

/**
 * Fetches the signal that the user selected in the server's search page, which was opened with
 * this uuid.
 */
public class GetByUuid {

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
		return SignalServerRequest.get("signal/getbyuuid/", "uuid", uuid);
	}
}
