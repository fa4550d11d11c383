package de.dalroTra.measure.xyMeter.presentation;

import java.awt.Color;
import java.util.Random;

/**
 * Colour preset with random beam colours on a white background. Each instance draws new colours.
 */
public class RandomColor extends Colors {

	public RandomColor() {
		Random random = new Random();
		beamColor = new Color[5];
		for (int i = 0; i < beamColor.length; i++) {
			// Dark enough (each channel below 200) to stay visible on white.
			beamColor[i] = new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200));
		}
		backgroundColor = Color.WHITE;
		gridColor = Color.LIGHT_GRAY;
		setName("Random");
	}
}
