/*
 * Chooses axis label text for an xy meter, each constant being one strategy that reads from the
 * given parameters.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

public enum AxisLabel { 
    
    UNIT {
        // Shows the unit strings of the two per-division properties as labels.
        public String getXAxisLabel(XYMeterParameters p) { return p.getAmplPerDiv().getParameter().getUnitStr(); }
        public String getYAxisLabel(XYMeterParameters p) { return p.getDensityPerDiv().getParameter().getUnitStr(); }
    },
    T_F {
        // "f" when the x per-division unit contains "Hz", otherwise "t": unit "s" gives "t", unit
        // "Hz" gives "f".
        public String getXAxisLabel(XYMeterParameters p) { return p.getAmplPerDiv().getParameter().getUnitStr().contains("Hz") ? "f" : "t"; }
        public String getYAxisLabel(XYMeterParameters p) { return ""; }
    },
    X_Y {
        public String getXAxisLabel(XYMeterParameters p) { return "x"; }
        public String getYAxisLabel(XYMeterParameters p) { return "y"; }
    };
    
    public abstract String getXAxisLabel(XYMeterParameters p);
    public abstract String getYAxisLabel(XYMeterParameters p);        
}
