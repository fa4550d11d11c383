/*
 * Runs a SignalServer on a temp folder and starts ScopeDemo logged in to it, with h the server's
 * base URL and u the login result for ann. Two saves must keep id 1 while v goes from 1 to 2. The
 * properties file of version 2 must hold the wiring class under c and the user.
 */
package de.dalroTra.save;

import de.dalroTra.WiringRun;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.args.AppParameters;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import signalServer.SignalServer;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SaveToServerTest {

	@TempDir
	Path folder;
	SignalServer server;

	@AfterEach
	void stop() {
		WiringRun.stopAll();
		// server is set only inside the test, so this relies on the test having created it.
		server.stop();
	}

	/** File > Save of a logged-in user: the stand-in stores the wiring, the program its id and version. */
	@Test
	void saveStoresTheWiringAndKeepsIdAndVersion() throws Exception {
		server = new SignalServer(0, folder);
		String wiring = "de.dalroTra.wiring.intro.ScopeDemo";
		WiringRun.start(wiring, "h=" + server.getBaseUrl() + "&u=" + server.login("ann"));
		AppParameters parameters = ApplicationStarter.getAppParameters();

		SaveObject.INSTANCE.save(WiringRun.mainWindow());
		assertEquals("1", parameters.getId());
		assertEquals("1", parameters.get("v"));
		SaveObject.INSTANCE.save(WiringRun.mainWindow());
		assertEquals("1", parameters.getId());
		assertEquals("2", parameters.get("v"));

		Properties stored = new Properties();
		// Stored as wirings/<id>/<version>.properties, here id 1 and version 2.
		try (InputStream in = Files.newInputStream(folder.resolve("wirings/1/2.properties"))) {
			stored.load(in);
		}
		assertEquals(wiring, stored.getProperty("c"));
		assertEquals("ann", stored.getProperty("user"));
	}
}
