/*
 * Starts the ScopeDemo wiring with the PNG folder pointed at a temp dir, opens the oscilloscope on
 * wire y and presses S in its focused window. It then expects exactly one non-empty PNG whose
 * height is the window height less the window's top and bottom insets.
 */
package de.dalroTra.measure.xyMeter.graphics;

import de.dalroTra.WiringRun;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SavePngKeyTest {

	/**
	 * currentPngDir is static, so it is saved here and put back after each test.
	 */
	private final String pngDir = PngCreator.currentPngDir;

	@AfterEach
	void stop() {
		WiringRun.stopAll();
		PngCreator.currentPngDir = pngDir;
	}

	@Test
	void keySInAMeasureWindowSavesAPng(@TempDir Path dir) throws Exception {
		PngCreator.currentPngDir = dir.toString() + File.separator;
		WiringRun.start("de.dalroTra.wiring.intro.ScopeDemo", "");
		Oscilloscope scope = (Oscilloscope) WiringRun.openMeter(WiringRun.wire("y"), 0);
		XYMeterWindow window = (XYMeterWindow) scope.getMeterWindow();
		WiringRun.press(WiringRun.focus(window), 0, KeyEvent.VK_S);
		File[] pngs = dir.toFile().listFiles((d, name) -> name.endsWith(".png"));
		assertTrue(pngs.length == 1 && pngs[0].length() > 0);
		// The whole plot, only the window's own frame cropped
		Insets insets = window.getRawInsets();
		// For example, a 600-pixel window with insets 30 and 8 must give a 562-pixel image.
		assertEquals(window.getHeight() - insets.top - insets.bottom, ImageIO.read(pngs[0]).getHeight());
	}
}
