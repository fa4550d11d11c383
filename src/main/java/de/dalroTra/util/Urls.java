/*
 * Reads the base URL from the AppParameters held by ApplicationStarter, and derives protocol, host
 * and port by removing every "/dalrotra/" from it.
 */
package de.dalroTra.util;

import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.args.AppParameters;

public class Urls {

  public static String getBaseUrl() {
    String baseUrl;

    AppParameters appParameters = ApplicationStarter.getAppParameters();
    baseUrl = appParameters.getBaseUrl();

    return baseUrl;
  }

  public static String getProtocolHostPort() {
    String baseUrl = getBaseUrl();
    // "http://localhost:8080/dalrotra/";
    baseUrl = getBaseUrl().replace("/dalrotra/", ""); // "http://localhost:8080"
    return baseUrl;
  }
}
