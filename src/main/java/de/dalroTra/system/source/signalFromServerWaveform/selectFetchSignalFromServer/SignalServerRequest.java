package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.util.Urls;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Asks the server for the description of a signal. Every failure (server not reachable, timeout,
 * status other than 200, answer that is no signal) ends in SignalFromServerNotFoundException.
 */
class SignalServerRequest {

	private static final HttpClient CLIENT = HttpClient.newBuilder()
			.version(HttpClient.Version.HTTP_1_1)
			.followRedirects(HttpClient.Redirect.NORMAL)
			.connectTimeout(Duration.ofSeconds(2))
			.build();

	private SignalServerRequest() {
	}

	/**
	 * @param path  path below the base URL, e.g. "signal/getbyuuid/"
	 * @param key   query key
	 * @param value query value, URL-encoded here
	 */
	static SignalFromServer get(String path, String key, String value) {
		String url = null;
		try {
			url = Urls.getBaseUrl() + path + "?" + key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
			HttpRequest request = HttpRequest.newBuilder(URI.create(url))
					.timeout(Duration.ofSeconds(5))
					.GET()
					.build();
			HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200)
				throw new SignalFromServerNotFoundException("No signal " + value + " (HTTP " + response.statusCode() + ")");
			return SignalFromServer.parse(response.body().trim());
		} catch (SignalFromServerNotFoundException e) {
			throw e;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new SignalFromServerNotFoundException("Interrupted while asking " + url, e);
		} catch (IOException | RuntimeException e) {
			throw new SignalFromServerNotFoundException("Server not reachable: " + url, e);
		}
	}
}
