/*
 * Computes and holds the pixel layout of the XY meter window: font size, insets, grid rectangle,
 * nested areas, label x-positions and unit sizes. init fills these in dependency order and must
 * run before any of them are read. initXofYAxis and initXcenter are separate steps that need the
 * params and window stored by init.
 */
package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.drawer.Drawer;
import de.dalroTra.measure.xyMeter.plot.pixel.Area;
import de.dalroTra.measure.xyMeter.plot.pixel.ExtraPixel;
import de.dalroTra.measure.xyMeter.plot.pixel.XPositions;

import java.awt.Graphics2D;
import java.awt.Insets;

/**
 * <pre>
 * Pixel is a model for pixel positions.
 * The positions are calculated in init().
 * 
 * As Areas are retangles we can have redundant tops and lefts.
 * </pre>
 */
public class Pixel {
  // ----------------------------------------------------------
  // Fonts and line distances
  // ----------------------------------------------------------
  public Drawer drawer = new Drawer(this);
  public int fontSize;
  public float textlineHeight;

  // ----------------------------------------------------------
  // General Insets, areas for graphics
  // rectangular areas in the order from grid up areawise...
  // ----------------------------------------------------------
  public Area grid = new Area(); // The grid where we see the beam
  /**
   * Set in initXGrid; each area is the previous one extended by its insets, so grid lies inside
   * gridX, gridX inside usedArea, and usedArea inside displayArea.
   */
  public Area gridX; // The grid x-extension
  public Area usedArea; // The grid x-extension extended by gridXInsets
  public Area displayArea; // The used area extended by baseInsets

  // ----------------------------------------------------------
  // The Positions
  // ----------------------------------------------------------
  public XPositions x = new XPositions();

  // ----------------------------------------------------------
  // The Insets
  // ----------------------------------------------------------
  public XyInsets gridInsets = new XyInsets();
  public XyInsets gridXInsets = new XyInsets();
  public XyInsets baseInsets = new XyInsets();
  public XyInsets insets; // total insets

  // ----------------------------------------------------------
  // The sizes of the units and subunits
  // ----------------------------------------------------------
  public UnitSize unitSize = new UnitSize();
  public SubunitSize subunitSize = new SubunitSize();

  // ----------------------------------------------------------
  // the extra Pixels
  // ----------------------------------------------------------
  public ExtraPixel extra = new ExtraPixel();

  // ----------------------------------------------------------
  // Java "Owner":
  // ----------------------------------------------------------
  public XYMeterParameters params;
  public XYMeterWindow xyWindow;


  /**
   * Order matters: font size feeds label widths and base insets, the insets feed the grid, and the
   * grid feeds unit and subunit sizes.
   */
  public void init(XYMeterWindow window, XYMeterParameters gbp) {
    this.params = gbp;
    this.xyWindow = window;

    // X-areas:
    initFontSize(window);
    initXOfYLabel();
    initInset(window);
    initGrid(window, gbp);
    initXGrid();

    // Units:
    unitSize.init(this, gbp);
    subunitSize.init(this, gbp);
  }

  private void initGrid(XYMeterWindow window, XYMeterParameters gbp) {
    grid.left = 0f;
    // Grid coordinates start at the inset origin; e.g. width 800 with insets 50 and 30 gives right
    // and width 720.
    grid.right = window.getSize().width - (getInsets().left + getInsets().right);
    grid.width = grid.right;
    grid.height = window.getSize().height - (getInsets().top + getInsets().bottom);
    // Puts the zero line at y 0; with max 5, 10 divisions and height 400, top is -200 and bottom
    // is 200.
    grid.top = -((float) gbp.getYRange().max / gbp.getYRange().getDivisions()) * grid.height;
    grid.bottom = grid.top + grid.height;
  }

  private void initXGrid() {
    gridX = grid.extend(gridInsets);
    usedArea = gridX.extend(gridXInsets);
    displayArea = usedArea.extend(baseInsets);
  }

  // x-positions depending also on parameters

  public void initXofYAxis() {
    // Needs params and xyWindow from init; places the y axis at the pixel of the yAxisShift value.
    x.ofYAxis = xyWindow.getXCoordinate(params.getYAxisShift().value(), params);
  }

  public void initXcenter() {
    x.center =
        xyWindow.getXCoordinate(
            params.getAmplPerDiv().value() * params.getXDivisions().getValue() / 2.0, params);
  }



  // -------------------------------------------
  // Font and Text display
  // -------------------------------------------

  private void initFontSize(XYMeterWindow window) {
    // E.g. height 600: 7.5 + 9 = 16.5 rounds to 17, is multiplied by the configured factor and
    // truncated to int; textlineHeight is 1.25 times the result.
    fontSize =
        (int) (ConfigModel.xyMeter.strokeWidths.fontSizeFactor * Math.round(7.5 + 0.015
            * window.getSize().height));
    textlineHeight = 1.25F * fontSize;
  }

  private void initXOfYLabel() {
    // determine length of YUnitLabel X-positions
    String yUnit = YDiv.getLongestYUnitText(this);
    // A negative offset: label text starts left of the grid origin by the rough width of the
    // longest unit text plus a minus sign.
    x.ofYMinusText = -getRoughStringWidth(yUnit + "-");
    if (yUnit.startsWith("-")) {
      // If the longest text already carries a sign, the start moves right by a dot's width,
      // 0.24·fontSize + 2.
      x.ofYText = +x.ofYMinusText + getRoughStringWidth(".");
    } else {
      x.ofYText = x.ofYMinusText;
    }
  }

  // -------------------------------------------
  // Logics, Algorithms, ...
  // -------------------------------------------

  private void initInset(XYMeterWindow window) {
    // Both are replaced on every init before the configured style fills gridInsets; baseInsets is
    // reused, but all four of its sides are overwritten.
    gridInsets = new XyInsets();
    gridXInsets = new XyInsets();
    initBaseInset(window);
    ConfigModel.xyMeter.style.initGridInsets(this);
    initInsets(window);
  }

  private void initBaseInset(XYMeterWindow window) {
    // The same inset applies to all four sides: the factor times (window width + 5·fontSize),
    // truncated, so fontSize must be set first.
    int baseInset =
        (int) (ConfigModel.xyMeter.baseInsetFactor * (window.getSize().width + 5.0 * fontSize));
    baseInsets.top = baseInset;
    baseInsets.bottom = baseInset;
    baseInsets.left = baseInset;
    baseInsets.right = baseInset;
  }

  /**
   * initGrid subtracts this total from the window size, so it has to be built before initGrid.
   */
  private void initInsets(XYMeterWindow window) {
    insets = new XyInsets();
    insets.add(baseInsets);
    insets.add(gridInsets);
    insets.add(gridXInsets);
    insets.add(window.getRawInsets());
  }


  public float getRoughStringWidth(String displayString) {
    // Counts characters and takes off half a character once if any dot appears and once if any
    // comma appears; e.g. "-12.5" at size 17 gives 4.5 · 0.48 · 17 + 2 = 38.72.
    float displayStringLength = displayString.length();
    // dots and commas count as half a character
    if (displayString.contains(".")) {
      displayStringLength -= 0.5f;
    }
    if (displayString.contains(",")) {
      displayStringLength -= 0.5f;
    }
    return 0.48f * displayStringLength * fontSize + 2f;
  }

  public float getRoughStringExtraWidth(String displayString) {
    return 1.15f * getRoughStringWidth(displayString);
  }

  public float getExactStringWidth(String s, Graphics2D g) {
    // Uses the font currently set on g, so set the font before measuring.
    float width = (float) g.getFontMetrics(g.getFont()).getStringBounds(s, g).getWidth();
    return width;
  }

  protected Insets getInsets() {
    return insets;
  }

}
