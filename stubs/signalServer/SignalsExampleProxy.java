package signalServer;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Part of the stand-in signal server (see SignalServer): lets the fixed URLs
 * https://signals.example/... of AnalogDemodWaveform reach it, the URLs unchanged. It is an HTTPS
 * proxy on localhost: the JDK sends a CONNECT signals.example:443 through it when the program runs
 * with -Dhttps.proxyHost=localhost -Dhttps.proxyPort=&lt;port&gt;, and the tunnel leads to a local
 * HTTPS server that serves the stand-in's files. Its certificate for signals.example is made once
 * with the JDK's keytool into folder/signals.example.p12, which the program takes as trust store
 * (-Djavax.net.ssl.trustStore=... -Djavax.net.ssl.trustStorePassword=changeit). Other hosts are
 * refused.
 */
class SignalsExampleProxy {

	static final String HOST = "signals.example";
	private static final String PASSWORD = "changeit";

	private final int port;
	private final Path keyStore;
	private final int httpsPort;

	SignalsExampleProxy(int port, Path folder, HttpHandler files) throws IOException, GeneralSecurityException, InterruptedException {
		keyStore = folder.resolve(HOST + ".p12").toAbsolutePath();
		if (!Files.exists(keyStore))
			keytool();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		https.createContext("/", files);
		https.start();
		httpsPort = https.getAddress().getPort();

		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.port = proxy.getLocalPort();
		Thread accept = new Thread(() -> {
			while (true) {
				try {
					Socket client = proxy.accept();
					new Thread(() -> tunnel(client)).start();
				} catch (IOException e) {
					System.err.println("Proxy stopped: " + e);
					return;
				}
			}
		}, "signals.example proxy");
		accept.start();
	}

	String getJavaOptions() {
		return "-Dhttps.proxyHost=localhost -Dhttps.proxyPort=" + port + " -Djavax.net.ssl.trustStore=" + keyStore
				+ " -Djavax.net.ssl.trustStorePassword=" + PASSWORD;
	}

	private void keytool() throws IOException, InterruptedException {
		Files.createDirectories(keyStore.getParent());
		String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
		int exit = new ProcessBuilder(keytool, "-genkeypair", "-alias", HOST, "-keyalg", "EC", "-groupname", "secp256r1",
				"-validity", "3650", "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-storetype", "PKCS12",
				"-keystore", keyStore.toString(), "-storepass", PASSWORD).inheritIO().start().waitFor();
		if (exit != 0)
			throw new IOException("keytool failed: " + exit);
	}

	private SSLContext sslContext() throws IOException, GeneralSecurityException {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(keyStore)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	/** Reads the CONNECT request and its headers, then copies bytes both ways. */
	private void tunnel(Socket client) {
		try (client; Socket server = new Socket(InetAddress.getLoopbackAddress(), httpsPort)) {
			InputStream in = client.getInputStream();
			OutputStream out = client.getOutputStream();
			String request = line(in);
			while (!line(in).isEmpty())
				;
			if (!request.startsWith("CONNECT " + HOST + ":443 ")) {
				out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			Thread back = new Thread(() -> copy(server, client));
			back.start();
			copy(client, server);
			back.join();
		} catch (IOException | InterruptedException e) {
			System.err.println("Proxy: " + e);
		}
	}

	private static void copy(Socket from, Socket to) {
		try {
			from.getInputStream().transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
			// the other side closed
		}
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		for (int b = in.read(); b != '\n'; b = in.read()) {
			if (b < 0)
				throw new IOException("connection closed in the request");
			if (b != '\r')
				line.write(b);
		}
		return line.toString(StandardCharsets.US_ASCII);
	}
}
