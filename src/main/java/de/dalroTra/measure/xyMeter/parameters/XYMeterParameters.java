/*
 * Holds the display settings shared by xy-style meters and hands them out as property wrappers
 * built over this object. Each getter constructs a new wrapper bound to this parameters object,
 * and initCommonXYParameters calls four of them so those properties are created for the meter. The
 * y range is derived from y min plus the y division count, and the x-axis visibility test uses the
 * same pair. Meter width flows both ways: applyConfigMeterSize copies a configured size into
 * WidthProperty, and processDependencies then writes WidthProperty back into meterSize. Axis label
 * text is delegated to the AxisLabel strategy that buildParameters1 fills in.
 */
package de.dalroTra.measure.xyMeter.parameters;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.parameters.params.MeterSize;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.xyMeter.parameters.parameter.AmplDiv;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;
import de.dalroTra.measure.xyMeter.parameters.parameter.OffsetParameter;
import de.dalroTra.measure.xyMeter.parameters.parameter.WidthProperty;
import de.dalroTra.measure.xyMeter.parameters.parameter.XDivScope;
import de.dalroTra.measure.xyMeter.parameters.parameter.XDivisions;
import de.dalroTra.measure.xyMeter.parameters.parameter.XMin;
import de.dalroTra.measure.xyMeter.parameters.parameter.YAxisShift;
import de.dalroTra.measure.xyMeter.parameters.parameter.YDivisions;
import de.dalroTra.measure.xyMeter.parameters.parameter.YMin;
import de.dalroTra.measure.xyMeter.parameters.parameter.location.LocationPoint;
import de.dalroTra.measure.xyMeter.parameters.parameter.location.LocationProperty;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.XyMeterDynamicWidth;
import de.dalroTra.util.windowSize.AbsoluteWidth;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceDoubleProperty;

public abstract class XYMeterParameters extends Parameters implements Cloneable {
    private static final long serialVersionUID = 2110;

    public XYMeterParameters() {
        // Starts every xy meter at the dynamic default width with a 16:9 aspect ratio;
        // processDependencies later replaces the width with the WidthProperty selection.
        meterSize.set(XyMeterDynamicWidth.DEFAULT, AspectRatio._16_9);
    }

    protected final void buildParameters1() {
        // Only falls back to the configured label when none is assigned, so a label set earlier is
        // kept; getXAxisLabel and getYAxisLabel throw NullPointerException if this has not run and
        // nothing else set the field.
        if (axisLabel == null) {
            axisLabel = ConfigModel.xyMeter.axisLabel;
        }
    }

    @Override
    public void processDependencies() {
        // The base dependencies run first, so the width chosen in WidthProperty is applied last
        // and wins over any width the base step set.
        super.processDependencies();
        applyWidthPropertyMeterSize();
    }

    public MultiInstanceDoubleProperty getDensityPerDiv() {
        // The unit of this property supplies the y-axis label under AxisLabel.UNIT.
        return new AmplDiv(this);
    }

    public MultiInstanceDoubleProperty getAmplPerDiv() {
        // The unit of this property supplies the x-axis label, and AxisLabel.T_F checks it for
        // "Hz".
        return new XDivScope(this);
    }

    public XMin getXMin() {
        return new XMin(this);
    }

    public double getXMinValue() {
        return getXMin().value();
    }

    public XDivisions getXDivisions() {
        return new XDivisions(this);
    }

    public YDivisions getYDivisions() {
        return new YDivisions(this);
    }

    public YMin getYMin() {
        return new YMin(this);
    }

    public OffsetParameter getOffset() {
        return new OffsetParameter(this);
    }

    public boolean isXAxisVisible() { // x-axis at 0 V visible?
        // True only when the value 0 lies within [yMin, yMin + yDivisions] and yMin is strictly
        // negative: yMin -5 with 10 divisions gives -5..5 and true; yMin 0 gives false; yMin -12
        // with 10 divisions ends at -2 and gives false.
        if (getYMin().getValue() < 0 && getYMin().getValue() + getYDivisions().getValue() >= 0)
            return true;
        return false;
    }

    public AxisLabel axisLabel;

    public Range getYRange() {
        // With yMin -5 and 10 divisions the range is min -5, max 5.
        return new Range(getYMin().getValue(), getYMin().getValue() + getYDivisions().getValue());
    }

    public void setYRange(Range yRange) {
        // The inverse of getYRange: min -3, max 3 stores y min -3 and 6 divisions.
        getYMin().setValue(yRange.min);
        getYDivisions().setValue(yRange.max - yRange.min);
    }

    public YAxisShift getYAxisShift() {
        return new YAxisShift(this);
    }

    public void initCommonXYParameters() {
        getXDivisions(); // create the properties
        getYDivisions(); // to make sure they are added to the meter
        getWidth();
        getLocationProperty();
    }

    // Portal Width
    public WidthProperty getWidth() {
        return new WidthProperty(this);
    }

    public LocationProperty getLocationProperty() {
        return new LocationProperty(this);
    }

    public void setLocation(int x, int y) {
        super.setLocation(x, y);
        LocationPoint locationPoint = new LocationPoint();
        locationPoint.setLocation(x, y);
        // Mirrors the new position into LocationProperty as a current-user change after the base
        // class has stored it.
        getLocationProperty().setValue(ChangePrivilege.CURRENT_USER_CHANGE, locationPoint);
    }

    /**
     * As the scope does: the width the meter size resolves to becomes the selected display width,
     * so processDependencies keeps it (e.g. from size(Width)) instead of the WidthProperty default.
     */
    @Override
    protected void applyConfigMeterSize(MeterSize meterSize) {
        getWidth().setValue(new AbsoluteWidth(meterSize.getSize().width));
    }

    protected void applyWidthPropertyMeterSize() {
        // Resolves the selected Width into the meter size; called from processDependencies.
        meterSize.width(getWidth().getValue());
    }

    // -------------------------
    // getAxisLabel
    // -------------------------

    public String getXAxisLabel() {
        // Delegates to the AxisLabel strategy, which reads units from this object's per-division
        // properties.
        return axisLabel.getXAxisLabel(this);
    }

    public String getYAxisLabel() {
        return axisLabel.getYAxisLabel(this);
    }

    // -------------------------
    // getBeamProvider
    // -------------------------

    abstract public BeamProvider getBeamProvider();
}
