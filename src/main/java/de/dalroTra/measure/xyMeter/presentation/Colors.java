/*
 * Color presets for the xy meter plot: beam colors cycled by plot number, background, grid, text
 * and measure-cursor colors, and a beam stroke per plot. The presets are public static final
 * instances built by private factories when the class loads. Some factories call another factory
 * and override fields, which yields a separate object. values() lists the presets for selection
 * along with a new RandomColor. getBeamStroke() combines a stored BeamStroke with the beam width
 * read from ConfigModel on each call.
 */
package de.dalroTra.measure.xyMeter.presentation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.BeamStroke;

import java.awt.Color;
import java.awt.Stroke;

/** 
 * Color templates for beam, grid and background
 */
public class Colors {
	
	public static final Colors YELLOW_GREEN = getYellowGreen();
	public static final Colors BLACK_WHITE_GRAY = getBlackWhite();
	public static final Colors BLACK_WHITE_BLACK = getBlackWhiteBlack();
	public static final Colors BLACK_WHITE_PINK = getBlackWhitePink();
	public static final Colors BLACK_WHITE_CYAN = getBlackWhiteCyan();
	public static final Colors RED_BLACK = getRedBlack();
	public static final Colors GREEN_BLACK = getGreenBlack();
	
	/**
	 * Returns a new array on each call, in an order that differs from the declarations, and ends
	 * with a newly created RandomColor each time.
	 */
	public static Colors[] values() {
		return new Colors[] {
				BLACK_WHITE_GRAY,
				BLACK_WHITE_BLACK,
				GREEN_BLACK,
				YELLOW_GREEN,
				BLACK_WHITE_PINK,
				BLACK_WHITE_CYAN,
				RED_BLACK,
				new RandomColor()
				};
	}

	public Color[] beamColor;
	/**
	 * This initializer gives each instance its own array of five SOLID entries; the factories here
	 * leave it unchanged.
	 */
	public BeamStroke[] beamStrokes = {
			BeamStroke.SOLID,
			BeamStroke.SOLID,
			BeamStroke.SOLID,
			BeamStroke.SOLID,
			BeamStroke.SOLID,
	};
	public Color backgroundColor;
	public Color gridColor;
	/**
	 * The defaults for every preset. Of those built here, only GREEN_BLACK and RED_BLACK set white text.
	 */
	public Color measureCursorColor = Color.RED;
	public Color textColor = Color.BLACK;
	private String name;
	
	private static Colors getGreenBlack() {
		Colors c = new Colors();
		c.beamColor = new Color[] {
				Color.YELLOW, 
				Color.GREEN, 
				Color.MAGENTA,
				Color.PINK,
				Color.ORANGE
				};
		c.backgroundColor = Color.BLACK;
		c.gridColor = Color.WHITE;
		c.textColor = Color.WHITE;
		c.setName("Yellow-black");
		return c;
	}

	private static Colors getRedBlack() {
		Colors c = new Colors();
		c.beamColor = new Color[] {
				Color.RED, 
				Color.GREEN, 
				Color.MAGENTA,
				Color.PINK,
				Color.ORANGE
				};
		c.backgroundColor = Color.BLACK;
		c.gridColor = Color.WHITE;
		c.textColor = Color.WHITE;
		c.setName("Red-black");
		return c;
	}

	private static Colors getYellowGreen() {
		Colors c = new Colors();
		c.beamColor = new Color[] {
				Color.YELLOW, 
				Color.ORANGE, 
				Color.MAGENTA,
				Color.PINK,
				Color.RED
				};
		c.backgroundColor = MyColor.DARK_GREEN;
		c.gridColor = Color.DARK_GRAY;
		c.setName("Yellow-green-black");
		return c;
	}

	private static Colors getBlackWhite() {
		Colors c = new Colors();
		c.beamColor = new Color[] {
				Color.BLACK, 
				Color.BLUE, 
				Color.RED,
				Color.MAGENTA,
				Color.PINK
				};
		c.backgroundColor = Color.WHITE;
		c.gridColor = Color.LIGHT_GRAY;
		c.setName("Black-white-gray");
		return c;
	}

	private static Colors getBlackWhiteBlack() {
		// Starts from a fresh black-white-gray instance, so changing its grid color leaves
		// BLACK_WHITE_GRAY as it is.
		Colors c = Colors.getBlackWhite();
		c.gridColor = Color.BLACK;
		c.setName("Black-white-black");
		return c;
	}

	private static Colors getBlackWhitePink() {
		Colors c = new Colors();
		c.beamColor = new Color[] {
				Color.BLUE, 
				Color.GREEN, 
				Color.RED,
				Color.MAGENTA,
				Color.PINK
				};
		c.backgroundColor = Color.WHITE;
		c.gridColor = Color.PINK;
		c.setName("Black-white-pink");
		return c;
	}

	private static Colors getBlackWhiteCyan() {
		Colors c = Colors.getBlackWhitePink();
		c.beamColor = new Color[] {
				Color.BLACK, 
				Color.BLUE, 
				Color.RED,
				Color.MAGENTA,
				Color.PINK
				};
		c.gridColor = MyColor.DARK_CYAN_GRID;
		c.setName("Black-white-cyan");
		return c;
	}
	
	protected void setName(String name) {
		this.name = name;
	}

	public Color getBeamColor(int plotNr) {
		// Cycles through the colors: plot 7 with five colors gives index 2. plotNr must not be
		// negative, because Java's remainder keeps the sign and the index would be out of bounds.
		int colorIndex = plotNr % beamColor.length;
		return  beamColor[colorIndex];
	}

	/**
	 * Line style of the beam for the given plot
	 * 
	 * @param plotNr plot number
	 * @return stroke
	 */
	public Stroke getBeamStroke(int plotNr) {
		int colorIndex = plotNr % beamStrokes.length;
		// The width is read from the current configuration on each call, so a new strokeWidths
		// setting shows on the next call without rebuilding the preset.
		Stroke s =  beamStrokes[colorIndex].getBeamStroke(ConfigModel.xyMeter.strokeWidths.beam);
		return s;
	}
	
	@Override
	public String toString() {
		return name;
	}

	public int getNbOfBeamColors() {
		// Counts the colors of a freshly built black-white-gray preset, which is 5, not the length
		// of this instance's array.
		return getBlackWhite().beamColor.length;
	}

}
