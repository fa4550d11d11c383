package de.dalroTra.core.measure.base.doubleValueMeter;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.MeterWindow;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.util.windowSize.Size;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Meter window showing one "label value unit" row per display parameter. The row given to the
 * constructor has index 0; rows added with addDoubleValueDisplay follow in the order added.
 */
public class DoubleValueMeterWindow extends MeterWindow {

  private static final long serialVersionUID = -2650148711335245208L;

  private final Panel valuePanel = new Panel(new GridLayout(0, 1));
  private final List<Parameter> displayParameters = new ArrayList<Parameter>();
  private final List<Label> valueLabels = new ArrayList<Label>();

  public DoubleValueMeterWindow(MeterI meter, Parameter displayParameter) {
    super(meter);
    // The rows go before the settings button that MeterWindow has already added.
    add(valuePanel, 0);
    addDoubleValueDisplay(displayParameter);
    initWindow();
  }

  /**
   * Adds a row below the existing ones. The value shown is the parameter's current value.
   */
  public void addDoubleValueDisplay(Parameter displayParameter) {
    displayParameters.add(displayParameter);
    Label label = new Label(getDisplayText(displayParameter));
    valueLabels.add(label);
    valuePanel.add(label);
    fitRows();
  }

  /**
   * Shows the value in the first row.
   */
  public void displayValue(double value) {
    displayValue(0, value);
  }

  public void displayValue(int index, double value) {
    Parameter displayParameter = displayParameters.get(index);
    displayParameter.value(value);
    Label label = valueLabels.get(index);
    label.setText(getDisplayText(displayParameter));
    if (label.getPreferredSize().width > label.getWidth())
      fitRows();
  }

  /**
   * A parameter with a unit is shown with its unit prefix, e.g. "Power: 2.5 mV²". Without a unit
   * a prefix would read oddly, so the value is shown plainly.
   */
  private String getDisplayText(Parameter displayParameter) {
    String baseUnit = displayParameter.getUnit().getBaseUnit();
    String value;
    if (baseUnit != null && !baseUnit.isEmpty())
      value = displayParameter.getDisplayValueStr() + " " + displayParameter.getUnitStr();
    else
      value = getPlainValueStr(displayParameter.getValue(), displayParameter.numberFormat.getDigits());
    return displayParameter.getName() + " " + value;
  }

  /**
   * Whole numbers in full, e.g. counts; others rounded to the given significant digits, e.g.
   * 0.00012345 with 3 digits gives "0.000123".
   */
  private static String getPlainValueStr(double value, int digits) {
    if (Double.isNaN(value) || Double.isInfinite(value))
      return Double.toString(value);
    if (value == Math.rint(value) && Math.abs(value) < Long.MAX_VALUE)
      return Long.toString((long) value);
    return new BigDecimal(value).round(new MathContext(digits)).stripTrailingZeros().toPlainString();
  }

  @Override
  protected void initWindow() {
    // Without a configured size the window takes the size its rows need.
    if (getParams().getSize() == null) {
      pack();
      getParams().getMeterSize().setExplicitSize(new Size(getWidth(), getHeight()));
    }
    super.initWindow();
  }

  /**
   * Rows added before the meter has taken this window resize it too; the meter is not told of
   * those.
   */
  @Override
  protected void notifyWindowResized() {
    if (meter.getMeterWindow() == this)
      super.notifyWindowResized();
  }

  /**
   * Lays the rows out again and enlarges a visible window that is too small to show them all.
   */
  private void fitRows() {
    validate();
    if (isVisible()) {
      Dimension preferred = getPreferredSize();
      if (preferred.width > getWidth() || preferred.height > getHeight())
        setSize(Math.max(preferred.width, getWidth()), Math.max(preferred.height, getHeight()));
      validate();
    }
  }
}
