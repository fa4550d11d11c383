/*
 * Piecewise linear expansion that undoes the Kompressor characteristic, scaled by a maximum
 * amplitude. Each call picks a segment by comparing the input with multiples of amplitude in steps
 * of 0.125. It stores that segment's slope and offset in fields and returns (in -
 * amplitude*y0)/slope. With amplitude 1, Kompressor maps 0.35 to 0.8, and this maps 0.8 back to
 * 0.35.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.system.siso.MaxAmplitudeSignaling;

public class Expander extends AnalogSISOSystem {
    private double amplitude;
    private double ausgangssignal = 0;
    private double y0;
    private double steigung;

    public Expander(String name) {
        super(name);

    }

    /**
     * Takes the limit from the signaling object and returns that object unchanged. Until this is
     * called, amplitude is 0, so every input lands in an outer segment and the output is 4*in.
     */
    public MaxAmplitudeSignaling setMaxAmplitude(MaxAmplitudeSignaling maxAmplitude) {
        amplitude = maxAmplitude.getMaxAmplitude();

        return maxAmplitude;
    }

    @Override
    public double getSignal(double in) {

        // piecewise linear inverse of the compressor characteristic
        if (in <= ((amplitude * (-0.875)))) {
            steigung = (0.25);
            y0 = (-0.75);

        } else if (in >= (amplitude * (-0.875)) && in <= ((amplitude * (-0.75)))) {
            steigung = (0.5);
            y0 = (-0.625);

        } else if (in >= (amplitude * (-0.75)) && in <= ((amplitude * (-0.625)))) {
            steigung = (1);
            y0 = (-0.5);

        } else if (in >= (amplitude * (-0.625)) && in <= ((amplitude * (-0.5)))) {
            steigung = (2);
            y0 = (-0.375);

        } else if (in >= (amplitude * (-0.5)) && in <= ((amplitude * (-0.375)))) {
            steigung = (4);
            y0 = (-0.25);

        } else if (in >= (amplitude * (-0.375)) && in <= ((amplitude * (-0.25)))) {
            steigung = (8);
            y0 = (-0.125);

        } else if (in >= (amplitude * (-0.25)) && in <= ((amplitude * (-0.125)))) {
            steigung = (16);
            y0 = (0);

        } else if (in >= (amplitude * (-0.125)) && in <= ((amplitude * (0)))) {
            steigung = (16);
            y0 = (0);

        } else if (in <= (amplitude * (0.125)) && in >= ((amplitude * (0)))) {
            steigung = (16);
            y0 = (0);

        } else if (in <= (amplitude * (0.25)) && in >= ((amplitude * (0.125)))) {
            steigung = (16);
            y0 = (0);

        } else if (in <= (amplitude * (0.375)) && in >= ((amplitude * (0.25)))) {
            steigung = (8);
            y0 = (0.125);

        } else if (in <= (amplitude * (0.5)) && in >= ((amplitude * (0.375)))) {
            steigung = (4);
            y0 = (0.25);

        } else if (in <= (amplitude * (0.625)) && in >= ((amplitude * (0.5)))) {
            steigung = (2);
            y0 = (0.375);

        } else if (in <= (amplitude * (0.75)) && in >= ((amplitude * (0.625)))) {
            steigung = (1);
            y0 = (0.5);

        } else if (in <= (amplitude * (0.875)) && in >= ((amplitude * (0.75)))) {
            steigung = (0.5);
            y0 = (0.625);

        } else if (in >= ((amplitude * (0.875)))) {
            steigung = (0.25);
            y0 = (0.75);

        }
        // Adjacent segments meet at their edges. At 0.875*amplitude both the slope-0.5 and the
        // slope-0.25 branch give 0.5*amplitude, so which branch claims a shared boundary does not
        // change the result.
        ausgangssignal = ((in - amplitude * y0) / steigung);

        return ausgangssignal;
    }

}
