package signalServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import de.dalroTra.launch.args.AppParameters;
import de.dalroTra.save.Save2Server;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.GetByUuid;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.SearchSignal;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the dalroTra web server, so that saving a wiring and the recorded signals work
 * without it. Plain JDK (com.sun.net.httpserver), on localhost only:
 *
 * <pre>
 * java -cp target/classes signalServer.SignalServer [port [folder]]
 * </pre>
 *
 * Defaults: port 8080 and folder ~/dalroTraSignalServer; the program's base URL (parameter h) is
 * then http://localhost:8080/dalrotra/, its default. Below the base URL it answers:
 * <ul>
 * <li>wiring/savefromapp/?&lt;app query&gt; (Save2Server): with a user token it issued, stores the
 * query (wiring, title, user changes, ...) in folder/wirings/&lt;id&gt;/&lt;version&gt;.properties and
 * answers "&lt;id&gt; &lt;version&gt;": a new version for a given id of the same user, else a new id.
 * Without one: 401.</li>
 * <li>auth/login/: issues a user token (kept in folder/users.properties) and shows it as the
 * clipboard block that File &gt; LoadUser reads.</li>
 * <li>content/search/search.jsp?q=&amp;sampleRate=&amp;format=&amp;uuid=...: HTML list of the
 * signals of that rate and format; choosing one (select.jsp) records it under the uuid the program
 * passed.</li>
 * <li>signal/getbyuuid/?uuid= (GetByUuid) and signal/search/?name= (SearchSignal): the signal as
 * SignalFromServer.toAnswer(), or 404.</li>
 * <li>any other path: the files below folder/files, among them the signals SignalFiles writes on
 * start.</li>
 * </ul>
 * main also starts SignalsExampleProxy on port + 1, which serves the same files as
 * https://signals.example/ to a program run with the settings it prints.
 */
public class SignalServer {

	public static final String BASE_PATH = "/dalrotra/";

	private final HttpServer server;
	private final Path folder;
	private final Path files;
	private final List<SignalFromServer> signals;
	/** uuid of a search -> name of the signal chosen there */
	private final Map<String, String> selections = new ConcurrentHashMap<>();
	/** user token -> user name */
	private final Properties users = new Properties();

	public SignalServer(int port, Path folder) throws IOException {
		this.folder = folder;
		this.files = folder.resolve("files");
		signals = SignalFiles.write(files);
		Path usersFile = folder.resolve("users.properties");
		if (Files.exists(usersFile))
			try (InputStream in = Files.newInputStream(usersFile)) {
				users.load(in);
			}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(BASE_PATH + Save2Server.PATH, this::save);
		server.createContext(BASE_PATH + "auth/login/", this::login);
		server.createContext(BASE_PATH + "content/search/", this::searchPage);
		server.createContext(BASE_PATH + GetByUuid.PATH, e -> answer(e, selections.get(query(e).get(GetByUuid.KEY))));
		server.createContext(BASE_PATH + SearchSignal.PATH, e -> answer(e, query(e).get(SearchSignal.KEY)));
		server.createContext(BASE_PATH, filesHandler(BASE_PATH));
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		Path folder = args.length > 1 ? Paths.get(args[1]) : Paths.get(System.getProperty("user.home"), "dalroTraSignalServer");
		SignalServer signalServer = new SignalServer(port, folder);
		SignalsExampleProxy proxy = new SignalsExampleProxy(port + 1, folder, signalServer.filesHandler("/"));
		System.out.println("Signal server at " + signalServer.getBaseUrl() + ", folder " + folder.toAbsolutePath());
		System.out.println("For https://" + SignalsExampleProxy.HOST + "/ run the program with " + proxy.getJavaOptions());
	}

	public String getBaseUrl() {
		return "http://localhost:" + server.getAddress().getPort() + BASE_PATH;
	}

	public void stop() {
		server.stop(0);
	}

	/** Issues a new token for the user and keeps it. */
	public synchronized String login(String user) throws IOException {
		String token = UUID.randomUUID().toString();
		users.setProperty(token, user);
		Files.createDirectories(folder);
		try (OutputStream out = Files.newOutputStream(folder.resolve("users.properties"))) {
			users.store(out, "user tokens of the stand-in signal server");
		}
		return token;
	}

	private void login(HttpExchange e) throws IOException {
		String user = query(e).get("user");
		if (user == null || user.isBlank()) {
			sendHtml(e, 200, "<h1>Log in</h1><form>User name: <input name=\"user\"> <button>Log in</button></form>");
			return;
		}
		sendHtml(e, 200, "<h1>Logged in as " + html(user) + "</h1><p>Copy these two lines, then choose File &gt; LoadUser "
				+ "(Ctrl+U) in dalroTra:</p><pre>*dalroTra-user*\nu=" + login(user) + "</pre>");
	}

	private void save(HttpExchange e) throws IOException {
		AppParameters wiring = query(e);
		String user = users.getProperty(wiring.getOrDefault("u", ""));
		if (user == null) {
			send(e, 401, "text/plain", "Not logged in. Log in at " + baseUrl(e) + "auth/login/");
			return;
		}
		String id = wiring.getOrDefault("id", "");
		int version;
		synchronized (this) {
			Path wirings = Files.createDirectories(folder.resolve("wirings"));
			if (!id.matches("\\d+") || !user.equals(load(wirings.resolve(id).resolve("1.properties")).get("user"))) {
				try (var ids = Files.list(wirings)) {
					id = String.valueOf(ids.mapToInt(p -> Integer.parseInt(p.getFileName().toString())).max().orElse(0) + 1);
				}
			}
			Path dir = Files.createDirectories(wirings.resolve(id));
			try (var versions = Files.list(dir)) {
				version = (int) versions.count() + 1;
			}
			Properties stored = new Properties();
			stored.putAll(wiring);
			stored.keySet().removeAll(List.of("u", "id", "v"));
			stored.setProperty("user", user);
			try (OutputStream out = Files.newOutputStream(dir.resolve(version + ".properties"))) {
				stored.store(out, "wiring " + id + " version " + version);
			}
		}
		send(e, 200, "text/plain", id + " " + version);
	}

	private static Properties load(Path file) throws IOException {
		Properties properties = new Properties();
		if (Files.exists(file))
			try (InputStream in = Files.newInputStream(file)) {
				properties.load(in);
			}
		return properties;
	}

	/** search.jsp lists the signals; select.jsp records the chosen one under the uuid. */
	private void searchPage(HttpExchange e) throws IOException {
		AppParameters query = query(e);
		String uuid = query.get("uuid");
		SignalFromServer chosen = find(query.get("name"));
		if (e.getRequestURI().getPath().endsWith("select.jsp") && uuid != null && chosen != null) {
			selections.put(uuid, chosen.getName());
			sendHtml(e, 200, "<h1>Selected " + html(chosen.getName()) + "</h1><p>Now choose \"Fetch selected samples "
					+ "file from server\" in the signal generator.</p>");
			return;
		}
		if (!e.getRequestURI().getPath().endsWith("search.jsp")) {
			send(e, 404, "text/plain", "Not found");
			return;
		}
		String q = query.getOrDefault("q", "").toLowerCase();
		String format = query.get("format");
		String sampleRate = query.get("sampleRate");
		StringBuilder page = new StringBuilder("<h1>Signals</h1><form><input name=\"q\" value=\"" + html(q) + "\">");
		for (String key : new String[] { "s", "sampleRate", "format", "uuid" })
			if (query.containsKey(key))
				page.append("<input type=\"hidden\" name=\"" + key + "\" value=\"" + html(query.get(key)) + "\">");
		page.append(" <button>Search</button></form><table><tr><th>Name</th><th>Format</th><th>Sample rate</th><th>PAPR</th></tr>");
		for (SignalFromServer signal : signals) {
			if (!signal.getName().toLowerCase().contains(q) || format != null && !format.equals(signal.getFormat())
					|| sampleRate != null && Math.round(Double.parseDouble(sampleRate)) != Math.round(signal.getSampleRate()))
				continue;
			String name = html(signal.getName());
			page.append("<tr><td>" + (uuid == null ? name : "<a href=\"select.jsp?uuid=" + url(uuid) + "&amp;name="
					+ url(signal.getName()) + "\">" + name + "</a>"));
			page.append(String.format("</td><td>%s</td><td>%.0f Hz</td><td>%.1f</td><td><a href=\"%s\">samples</a></td></tr>",
					signal.getFormat(), signal.getSampleRate(), signal.getPapr(), BASE_PATH + signal.getUrl()));
		}
		sendHtml(e, 200, page + "</table>" + (uuid == null ? "<p>Opened without a uuid: nothing can be selected.</p>" : ""));
	}

	/** Answers GetByUuid and SearchSignal. */
	private void answer(HttpExchange e, String name) throws IOException {
		SignalFromServer signal = find(name);
		if (signal == null)
			send(e, 404, "text/plain", "No signal " + name);
		else
			send(e, 200, "text/plain", signal.toAnswer());
	}

	private SignalFromServer find(String name) {
		for (SignalFromServer signal : signals)
			if (signal.getName().equalsIgnoreCase(name))
				return signal;
		return null;
	}

	/** Serves the files below folder/files under the path prefix. */
	HttpHandler filesHandler(String prefix) {
		return e -> {
			String path = e.getRequestURI().getPath().substring(prefix.length());
			Path file = files.resolve(path).normalize();
			if (path.isEmpty() && prefix.equals(BASE_PATH)) {
				sendHtml(e, 200, "<h1>dalroTra stand-in server</h1><p><a href=\"content/search/search.jsp?s=signal&amp;q=\">"
						+ "Signals</a> <a href=\"auth/login/\">Log in</a></p>");
			} else if (file.startsWith(files) && Files.isRegularFile(file)) {
				send(e, 200, "application/octet-stream", Files.readAllBytes(file));
			} else {
				send(e, 404, "text/plain", "Not found");
			}
		};
	}

	private static AppParameters query(HttpExchange e) {
		return AppParameters.createHashtableFromAppQueryString(e.getRequestURI().getRawQuery());
	}

	private static String baseUrl(HttpExchange e) {
		return "http://" + e.getRequestHeaders().getFirst("Host") + BASE_PATH;
	}

	private static String url(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void sendHtml(HttpExchange e, int status, String body) throws IOException {
		send(e, status, "text/html; charset=UTF-8", "<!DOCTYPE html><html><body>" + body + "</body></html>");
	}

	private static void send(HttpExchange e, int status, String type, String body) throws IOException {
		send(e, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange e, int status, String type, byte[] body) throws IOException {
		e.getResponseHeaders().set("Content-Type", type);
		e.sendResponseHeaders(status, body.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(body);
		}
	}
}
