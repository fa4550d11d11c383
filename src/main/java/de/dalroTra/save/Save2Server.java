/*
 * Saves the current wiring on the server with one blocking HTTP GET and reports the outcome to the
 * user in message dialogs. The URL is the base URL, then PATH, then "?" and the app query string.
 * On status 200 the response body holds two tokens separated by a space, which become the new id
 * and version in the AppParameters. Statuses 401, 404, any other status and failures while sending
 * each open a dialog; an IllegalArgumentException or an interruption only prints a stack trace.
 */
package de.dalroTra.save;

import de.dalroTra.core.window.MessageDialog;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.launch.args.AppParameters;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class Save2Server {

    /**
     * Path below the base URL of the save request, followed by "?" and the app query string.
     */
    public static final String PATH = "wiring/savefromapp/";

    public static void sendSaveRequest2Server(AppParameters appParameters, MainWindow mainWindow) {

        // No separator is inserted, so a base "B/" gives "B/wiring/savefromapp/?" followed by the
        // query string; the login hint in case 401 joins its path onto the base URL the same way.
        String urlGet = appParameters.getBaseUrl() + PATH + "?" + appParameters.getAppQueryString();

        // A new client is built on each call; it prefers HTTP/2, follows redirects except HTTPS to
        // HTTP, and allows 20 s to connect.
        HttpClient client = HttpClient.newBuilder()
                .version(HttpClient.Version.HTTP_2)
                .followRedirects(HttpClient.Redirect.NORMAL)
                .connectTimeout(Duration.ofSeconds(20))
                .build();

        // The 2-minute timeout covers waiting for the response; when it expires the future fails
        // and the ExecutionException branch reports it.
        HttpRequest requestGet = HttpRequest.newBuilder()
                .uri(URI.create(urlGet))
                .timeout(Duration.ofMinutes(2))
                .GET()
                .build();

        try {
            CompletableFuture<HttpResponse<String>> completable =
                    client.sendAsync(requestGet, HttpResponse.BodyHandlers.ofString());

            // get() blocks the calling thread until the response arrives, so the asynchronous send
            // acts synchronously; send failures reach the catch wrapped in an ExecutionException.
            HttpResponse<String> response = completable.get();
            switch (response.statusCode()) {

                case 200 -> { // body: "<id> <version>"
                    String body = response.body().trim();
                    // Example: body "42 7" gives id "42" and version "7"; "42  7" with two spaces
                    // splits into three parts and is rejected without changing the parameters.
                    String[] bodysplit = body.split(" ");
                    if (bodysplit.length != 2) {
                        new MessageDialog(mainWindow, "", "Unexpected answer of the server: " + body);
                        return;
                    }
                    appParameters.setId(bodysplit[0]);
                    appParameters.setVersion(bodysplit[1]);

                }
                case 401 -> {
                    String message = "Not logged in! Cannot save wiring.\n" +
                            "Log in at " + appParameters.getBaseUrl() + "auth/login/";
                    new MessageDialog(mainWindow, "Unauthorized", message);
                }
                case 404 -> new MessageDialog(mainWindow, "", "Page not found");
                default -> {
                    String message = "Unspecified error.\n" +
                            "Request sent: " + urlGet + "\n" +
                            "Received: " + "Status code " + response.statusCode() + response.body();

                    new MessageDialog(mainWindow, "", message);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            new MessageDialog(mainWindow, "", "Server not reachable. Cannot save wiring.\n" +
                    "Request sent: " + urlGet + "\n" + e.getCause());
        }
    }
}
