/*
 * Named sets of line widths and a font size factor for the xy meter, offered as fixed public
 * presets much like an enum. Each preset is built once by its own factory when the class loads.
 * The bigger-font variants start from the matching base preset and change only the factor and
 * name, so they are separate objects. values() returns a new array of all eight in declaration
 * order, and toString() gives the name.
 */
package de.dalroTra.measure.xyMeter.plot.drawer.stroke;

public class StrokeWidths {
	
	// grid, gridBorder, divisionMarker, axis, beam, fontSize factor
	
	public float grid;
	public float gridBorder;
	public float divisionMarker;
	public float axis;
	public float beam;
	public float fontSizeFactor;	
	/**
	 * Only the factories set this, so a StrokeWidths made with the public constructor keeps it
	 * null and toString() returns null.
	 */
	private String name;

	public static final StrokeWidths X_FINE = creatXFine();
	public static final StrokeWidths FINE = creatFine();
	public static final StrokeWidths FINE_BIGGER_FONT = createFineBiggerFont();
	public static final StrokeWidths BOLD = createBold();
	public static final StrokeWidths BOLD_BIGGER_FONT = createBoldBiggerFont();
	public static final StrokeWidths X_BOLD = createXBold();
	/**
	 * Has the same widths as X_BOLD; the two differ only in fontSizeFactor, 4 against 2.1.
	 */
	public static final StrokeWidths XX_BOLD = createXXBold();
	public static final StrokeWidths XXX_BOLD = createXXXBold();
		
	/**
	 * Builds a new array on each call, so callers may change the array without touching the
	 * presets. The preset objects themselves are shared, and their public fields can be changed.
	 */
	public static StrokeWidths[] values() {
		return new StrokeWidths[] {
			X_FINE,
			FINE,
			FINE_BIGGER_FONT,
			BOLD,
			BOLD_BIGGER_FONT,
			X_BOLD,
			XX_BOLD,
			XXX_BOLD
			};
	}
	
	private static StrokeWidths creatXFine() {
		StrokeWidths s = new StrokeWidths();
		s.grid = 1;
		s.gridBorder = 1;
		s.divisionMarker = 1;
		s.axis = 1;
		s.beam = 2;
		s.fontSizeFactor = 1.0f;
		s.name = "X-fine";
		return s;
	}

	private static StrokeWidths creatFine() {
		StrokeWidths s = new StrokeWidths();
		s.grid = 1;
		s.gridBorder = 2;
		s.divisionMarker = 3;
		s.axis = 2;
		s.beam = 3;
		s.fontSizeFactor = 1.0f;
		s.name = "Fine";
		return s;
	}
	
	private static StrokeWidths createFineBiggerFont() {
		StrokeWidths s = creatFine();
		s.fontSizeFactor = 1.4f;
		s.name = "Fine & bigger font";
		return s;
	}
	
	private static StrokeWidths createBold() {
		StrokeWidths s = new StrokeWidths();
		s.grid = 2;
		s.gridBorder = 3;
		s.divisionMarker = 4;
		s.axis = 3;
		s.beam = 4;
		s.fontSizeFactor = 1.4f;
		s.name = "Bold";
		return s;
	}
	
	private static StrokeWidths createBoldBiggerFont() {
		StrokeWidths s = createBold();
		s.fontSizeFactor = 1.7f;
		s.name = "Bold & bigger font";
		return s;
	}

	private static StrokeWidths createXBold() {
		StrokeWidths s = new StrokeWidths();
		s.grid = 3;
		s.gridBorder = 4;
		s.divisionMarker = 5;
		s.axis = 4;
		s.beam = 7;
		s.fontSizeFactor = 2.1f;
		s.name = "X-bold";
		return s;
	}

	private static StrokeWidths createXXBold() {
		StrokeWidths s = new StrokeWidths();
		
		s.grid = 3;
		s.gridBorder = 4;
		s.divisionMarker = 5;
		s.axis = 4;
		s.beam = 7;
		s.fontSizeFactor = 4;
		s.name = "XX-bold";
		return s;
	}

	private static StrokeWidths createXXXBold() {
		StrokeWidths s = new StrokeWidths();
		s.grid = 5;
		s.gridBorder = 6;
		s.divisionMarker = 7;
		s.axis = 6;
		s.beam = 9;
		s.fontSizeFactor = 6;
		s.name = "XXX-bold";
		return s;
	}
	
	@Override
	public String toString() {
		return name;
	}

}
