package de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App;

import de.dalroTra.launch.args.AppParameters;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.SignalFromServerNotFoundException;
import de.dalroTra.util.Urls;

/**
 * Description of a samples file on the server: name, where its samples are, their format
 * (e.g. "shorta" for real or "shortc" for complex 16 bit samples), sample rate and the peak to
 * average power ratio.
 */
public class SignalFromServer {

	/**
	 * Taken when no relative power is known, as for local samples files (relative power 0.115).
	 */
	private static final double DEFAULT_PAPR = 1 / 0.115;

	/**
	 * Complex stereo music that the server offers to every wiring.
	 */
	public static final SignalFromServer SHORTC_DEFAULT =
			new SignalFromServer("44100_stereo_music", "samples/44100_stereo_music.shortc", "shortc", 44100, 10);

	private final String name;
	private final String url;
	private final String format;
	private final double sampleRate;
	private final double papr;

	/**
	 * @param url absolute, relative to the server root ("/...") or relative to the base URL
	 */
	public SignalFromServer(String name, String url, String format, double sampleRate, double papr) {
		this.name = name;
		this.url = url;
		this.format = format;
		this.sampleRate = sampleRate;
		this.papr = papr;
	}

	/**
	 * Reads the server's answer "name=...&amp;url=...&amp;format=...&amp;sampleRate=...&amp;papr=..."
	 * (values URL-encoded). name and url are required; the format defaults to the extension of the
	 * url.
	 */
	public static SignalFromServer parse(String answer) {
		AppParameters values = AppParameters.createHashtableFromAppQueryString(answer);
		String name = values.get("name");
		String url = values.get("url");
		if (name == null || name.isEmpty() || url == null || url.isEmpty())
			throw new SignalFromServerNotFoundException("Server answer is no signal: " + answer);

		String format = values.getOrDefault("format", url.substring(url.lastIndexOf('.') + 1));
		try {
			double sampleRate = Double.parseDouble(values.getOrDefault("sampleRate", "0"));
			double papr = Double.parseDouble(values.getOrDefault("papr", String.valueOf(DEFAULT_PAPR)));
			return new SignalFromServer(name, url, format, sampleRate, papr);
		} catch (NumberFormatException e) {
			throw new SignalFromServerNotFoundException("Server answer is no signal: " + answer, e);
		}
	}

	/**
	 * The server's answer for this signal, which parse reads back.
	 */
	public String toAnswer() {
		AppParameters values = new AppParameters();
		values.put("name", name);
		values.put("url", url);
		values.put("format", format);
		values.put("sampleRate", String.valueOf(sampleRate));
		values.put("papr", String.valueOf(papr));
		return values.getAppQueryString();
	}

	public String getName() {
		return name;
	}

	public double getPapr() {
		return papr;
	}

	/**
	 * @return sample rate in Hz, 0 when unknown
	 */
	public double getSampleRate() {
		return sampleRate;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Complex formats end with "c" (e.g. "shortc"), real ones with "a".
	 */
	public boolean isComplex() {
		return format.endsWith("c");
	}

	/**
	 * @return the URL as the server gave it
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the absolute URL of the samples
	 */
	public String getSamplesUrl() {
		if (url.contains("://"))
			return url;
		if (url.startsWith("/"))
			return Urls.getProtocolHostPort() + url;
		return Urls.getBaseUrl() + url;
	}

	@Override
	public String toString() {
		return name;
	}
}
