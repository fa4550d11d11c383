/*
 * Clips each input to plus or minus maxAmplitude, then compresses it with a piecewise linear
 * characteristic. Its breakpoints halve toward zero, so small inputs get slope 16 and large ones
 * slope 0.25. Before the build, it forwards its limit as a MaxAmplitudeSignaling, the type
 * Expander.setMaxAmplitude accepts.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.system.siso.MaxAmplitudeSignaling;

public class Kompressor extends AnalogSISOSystem {

    private double maxAmplitude;
    private double min_amplitude;
    private double amplitudenfehler;
    private double amplitude;
    double ausgangssignal;
    double steigung;
    double y0;

    /**
     * min_amplitude mirrors the limit, and amplitude scales the segment breakpoints; both are
     * fixed here from max_amplitude.
     */
    public Kompressor(String name, double max_amplitude) {

        super(name);

        this.maxAmplitude = max_amplitude;
        this.min_amplitude = -max_amplitude;
        this.amplitude = max_amplitude;

    }

    @Override
    public void notifyBeforeBuild() {

        forwardAmplitudenbegrenzung(maxAmplitude);
    }

    private void forwardAmplitudenbegrenzung(double maxAmplitude) {
        //Amplitudenbegrenzung durchreichen
        MaxAmplitudeSignaling maxAmplitudeSignaling = new MaxAmplitudeSignaling(maxAmplitude);
        super.forwardSignaling(maxAmplitudeSignaling);
    }


    @Override
    public double getSignal(double in) {

        // fehler and amplitudenfehler measure how far the input exceeds the limit, and subtracting
        // amplitudenfehler clips it. For a limit of 2: input 3 gives fehler 3, amplitudenfehler 1,
        // result 2. Input -5 gives fehler -5, amplitudenfehler -3, result -2. Input 1 gives fehler
        // 2, amplitudenfehler 0, so it stays 1.
        double fehler;
        if (in >= maxAmplitude) {

            fehler = Math.abs(in);
        } else {

            if (in <= min_amplitude) {

                fehler = in;
            } else {

                fehler = maxAmplitude;
            }
        }
        if (fehler >= 0)
            amplitudenfehler = (fehler - maxAmplitude);

        else
            amplitudenfehler = fehler + maxAmplitude;


        // Kompressor-Kennlinie
        double eingangssignal = in - amplitudenfehler;

        // After clipping, a positive limit keeps the value within [-amplitude, amplitude], so some
        // branch covers it and the first match wins. Neighbouring segments meet; for example, at
        // 0.5*amplitude both adjacent branches give 0.875*amplitude.
        if (eingangssignal >= (amplitude * (-1)) && eingangssignal <= ((amplitude * (-0.5)))) {
            steigung = (0.25);
            y0 = (-0.75);

        } else if (eingangssignal >= (amplitude * (-0.5)) && eingangssignal <= ((amplitude * (-0.25)))) {
            steigung = (0.5);
            y0 = (-0.625);

        } else if (eingangssignal >= (amplitude * (-0.25)) && eingangssignal <= ((amplitude * (-0.125)))) {
            steigung = (1);
            y0 = (-0.5);

        } else if (eingangssignal >= (amplitude * (-0.125)) && eingangssignal <= ((amplitude * (-0.0625)))) {
            steigung = (2);
            y0 = (-0.375);

        } else if (eingangssignal >= (amplitude * (-0.0625)) && eingangssignal <= ((amplitude * (-0.03125)))) {
            steigung = (4);
            y0 = (-0.25);

        } else if (eingangssignal >= (amplitude * (-0.03125)) && eingangssignal <= ((amplitude * (-0.0156)))) {
            steigung = (8);
            y0 = (-0.125);

        } else if (eingangssignal >= (amplitude * (-0.0156)) && eingangssignal <= ((amplitude * (-0.0078125)))) {
            steigung = (16);
            y0 = (0);

        } else if (eingangssignal >= (amplitude * (-0.0078125)) && eingangssignal <= ((amplitude * (0)))) {
            steigung = (16);
            y0 = (0);

        } else if (eingangssignal <= (amplitude * (0.0078125)) && eingangssignal >= ((amplitude * (0)))) {
            steigung = (16);
            y0 = (0);

        } else if (eingangssignal <= (amplitude * (0.0156)) && eingangssignal >= ((amplitude * (0.0078125)))) {
            steigung = (16);
            y0 = (0);

        } else if (eingangssignal <= (amplitude * (0.03125)) && eingangssignal >= ((amplitude * (0.0156)))) {
            steigung = (8);
            y0 = (+0.125);

        } else if (eingangssignal <= (amplitude * (0.0625)) && eingangssignal >= ((amplitude * (0.03125)))) {
            steigung = (4);
            y0 = (0.25);

        } else if (eingangssignal <= (amplitude * (0.125)) && eingangssignal >= ((amplitude * (0.0625)))) {
            steigung = (2);
            y0 = (0.375);

        } else if (eingangssignal <= (amplitude * (0.25)) && eingangssignal >= ((amplitude * (0.125)))) {
            steigung = (1);
            y0 = (0.5);

        } else if (eingangssignal <= (amplitude * (0.5)) && eingangssignal >= ((amplitude * (0.25)))) {
            steigung = (0.5);
            y0 = (0.625);

        } else if (eingangssignal <= (amplitude * (1)) && eingangssignal >= ((amplitude * (0.5)))) {
            steigung = (0.25);
            y0 = (0.75);

        }

        // With amplitude 1, input 0.35 falls in the 0.25..0.5 segment, giving 0.5*0.35 + 0.625 =
        // 0.8. Input 1.5 is clipped to 1 and gives 0.25 + 0.75 = 1, the full-scale output.
        ausgangssignal = ((steigung * eingangssignal) + (y0 * amplitude));

        return ausgangssignal;
    }

}
