/*
 * Two-state averaging switch whose constants print as the lowercase labels "off" and "on".
 */
package de.dalroTra.measure.spectrum.parameters.parameter.averaging;

public enum Averaging {
    OFF {
        @Override
        public String toString()  {
            return "off";
        }
    },
    ON {
        @Override
        public String toString()  {
            return "on";
        }
    };

    }
