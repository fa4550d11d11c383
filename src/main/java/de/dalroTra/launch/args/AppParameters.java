/*
 * Holds an app's launch parameters under one-letter keys and converts them to and from a URL query
 * string. The user's changed parameters are collected from AllParametersSets into key "p". Values
 * are URL-encoded in UTF-8 on output and decoded on input.
 */
package de.dalroTra.launch.args;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class AppParameters extends Hashtable<String, String> {

	private static final long serialVersionUID = 1L;

	public void updateUserChangedParameters() {
		String userChanges = AllParametersSets.getAllUserChangedParameters();
		put("p", userChanges);
	}

	public String updateAndGetUserChangedParameters() {
		updateUserChangedParameters();
		return getUserChangedParameters();
	}

	public String getUserChangedParameters() {
		String userChangedParameters = get("p");
		return userChangedParameters.replace("\u00b5", "u");
	}

	public void setId(String id) {
		put("id", id);
	}

	public String getId() {
		return get("id");
	}

	public void setVersion(String version) {
		put("v", version);
	}

	public String getClassname() {
		return get("c");
	}

	public void setClassname(String classname) {
		put("c", classname);
	}

	public String getTitle() {
		return get("t");
	}

	public void setTitle(String title) {
		put("t", title);
	}

	public String getUsertoken() {
		return get("u");
	}

	public void setUsertoken(String usertoken) {
		put("u", usertoken);
	}

	public String getBaseUrl() {
		String baseUrl = get("h");
		// With no "h" key, the local server address is used.
		if (baseUrl == null) {// local
			baseUrl = "http://localhost:8080/dalrotra/";
		}
		return baseUrl;
	}

	public String getAppQueryString() {
		String appQueryString = buildAppQueryStringFromHashtable(this);
		return encodingWorkaround(appQueryString);
	}

	// URLEncoder encodes spaces as '+'; use %20 instead
	private String encodingWorkaround(String appQueryString) {
		// URLEncoder turns a literal '+' into %2B, so only the spaces change: "a b+c" encodes to
		// "a+b%2Bc" and leaves here as "a%20b%2Bc".
		return appQueryString.replaceAll("\\+", "%20");
	}

	/**
	 * parses the query string into app parameters
	 * 
	 * @param appQueryString
	 *            "[paramName]=[paramValue]&..."
	 */
	public static AppParameters createHashtableFromAppQueryString(String appQueryString) {
		AppParameters appParameters = new AppParameters();
		try {
			// A part with no '=' is skipped and the pairs after it are still parsed. A null
			// string gives an empty result.
			for (String parameter : appQueryString.split("&")) {
				// Splits at the first '=' only, so "a=b=c" yields key "a" with value "b=c", and
				// "=x" yields the empty key.
				final int i = parameter.indexOf("=");
				if (i < 0)
					continue;
				appParameters.put(parameter.substring(0, i),				
						           URLDecoder.decode(parameter.substring(i+1), StandardCharsets.UTF_8.toString()));
			}
			return appParameters;
		} catch (Exception e) {
		}
		// On a failure such as a malformed % escape, the pairs parsed before it are returned.
		return appParameters;
	}

	/**
	 * @result String "name1=value1&name2=value2&..." or "" (when there are no non-empty values)
	 */
	private static String buildAppQueryStringFromHashtable(AppParameters parameters) {
		StringBuilder builder = new StringBuilder();
		Set<Map.Entry<String, String>> entrySet = parameters.entrySet();
		// Pairs follow the Hashtable's iteration order, not the order of the put calls.
		for (Map.Entry<String, String> entry : entrySet) {
			if (emtpy(entry.getValue()))
				continue;

			// Keys are written as they are, without encoding.
			builder.append(entry.getKey());
			builder.append("=");
			try {
				builder.append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8.toString()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			builder.append("&");
		}
		// Guards the trim below, which would throw on an empty builder.
		if (builder.length() == 0) {
			return "";
		}
		return builder.substring(0, builder.length() - 1); // remove lastAmpersand
	}

	private static boolean emtpy(String value) {
		if (value != null && !"".equals(value)) {
			return false;
		}
		return true;
	}

}
