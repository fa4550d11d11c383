/*
 * Each static preset writes a few fields of the shared ConfigModel.xyMeter directly and leaves the
 * rest as it found them. The resulting layout therefore depends on which presets ran before, and a
 * later call overwrites any field it shares with an earlier one.
 */
package de.dalroTra.util;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PrintWidthDiagram;
import de.dalroTra.measure.xyMeter.style.Style;

/** Changes settings for the Xy-Meter. */
public class XyMeterLayout {

  /**
   * Changes only width and presentation; style, stroke widths and axis labels keep whatever an
   * earlier preset set.
   */
  public static void diagramScript() {
    ConfigModel.xyMeter.width = PrintWidthDiagram.FULL;
    ConfigModel.xyMeter.presentation = XyPresentation.DIAGRAM_SCRIPT.apply();
  }

  public static void diagramScriptBold() {

    // Runs first so that width and presentation are in place; only the stroke widths are then
    // changed.
    XyMeterLayout.diagramScript();
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.X_BOLD;
  }

  public static void plotFull() {
    ConfigModel.xyMeter.width = PrintWidthDiagram.FULL;
    ConfigModel.xyMeter.presentation = XyPresentation.PLOT.apply();
    ConfigModel.xyMeter.axisLabel = AxisLabel.T_F;
  }

  /**
   * Same as plotFull except for the half print width.
   */
  public static void plotHalf() {
    ConfigModel.xyMeter.width = PrintWidthDiagram.HALF;
    ConfigModel.xyMeter.presentation = XyPresentation.PLOT.apply();
    ConfigModel.xyMeter.axisLabel = AxisLabel.T_F;
  }

  public static void portalHalf() {
    // Uses the portal width rather than a print width.
    ConfigModel.xyMeter.width = PortalWidthDiagram.HALF;
    ConfigModel.xyMeter.presentation = XyPresentation.DIAGRAM.apply();
    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
  }

  /**
   * Leaves the width unchanged, so the colors can be combined with any width preset called before.
   */
  public static void green() {

    ConfigModel.xyMeter.presentation = XyPresentation.DIAGRAM.apply();
    ConfigModel.xyMeter.colors = Colors.YELLOW_GREEN;
    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
  }

  /**
   * An instance method that sets five fields at once: every field the static presets touch except
   * colors.
   */
  public void configureXy() {
    ConfigModel.xyMeter.width = PrintWidthDiagram.FULL;
    ConfigModel.xyMeter.presentation = XyPresentation.DIAGRAM_SCRIPT.apply();
    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.X_BOLD;
    ConfigModel.xyMeter.axisLabel = AxisLabel.T_F;
  }
}
