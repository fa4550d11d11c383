/*
 * Fixed piecewise curve that Draw.DIRAC uses to correct a merged peak. The argument x is the ratio
 * of the smaller neighbor bin to the peak bin, which lies between 0 and 1. The result is a
 * multiplier applied to the summed amplitude. The points start at 1 for x = 0, dip to about 0.977
 * near x = 0.094 and rise back to 1 at x = 1.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.draw;

import de.dalroTra.core.util.LinearInterpolator;

public class CorrectDiracAmplitude extends LinearInterpolator {
    /**
     * Draw.DIRAC reads the curve through this one shared static instance instead of building a new
     * interpolator for each peak.
     */
    public static  CorrectDiracAmplitude INSTANCE = new CorrectDiracAmplitude();

    public CorrectDiracAmplitude(){
        super();
        // Points are added in increasing x order from 0 to 1, which covers the whole range of
        // ratios the Dirac check can produce.
        this.add(0,1.0);
        this.add(0.007170898017091566,0.9939047867370185);
        this.add(0.015411201732877714,0.9888974060171286);
        this.add(0.024823884515986314,0.9848887035964969);
        this.add(0.035518914130107694,0.9818005458320773);
        this.add(0.047621184130476404,0.979550820637632);
        this.add(0.06126521914089704,0.9780676514659814);
        this.add(0.07660898159703088,0.9772627694508198);
        this.add(0.09381538717705444,0.9770757307659865);
        this.add(0.13461411244343377,0.978217467716001);
        this.add(0.18546033691191077,0.9809099751173078);
        this.add(0.21534340418666142,0.9826469745466967);
        this.add(0.2315370782563545,0.9835921521443934);
        this.add(0.24863094271518235,0.9845657100776722);
        this.add(0.2857113654859143,0.9865828218968967);
        this.add(0.2976384330069663,0.9871970739395977);
        this.add(0.3141537029428279,0.9880188718391476);
        this.add(0.32701667751439406,0.9886353364277358);
        this.add(0.3494045941647452,0.9896564099147092);
        this.add(0.37303883596738724,0.9906627310580088);
        this.add(0.3979913712117647,0.9916486598382408);
        this.add(0.4243408352877529,0.9926042138434857);
        this.add(0.45216859425971045,0.9935280442667068);
        this.add(0.4815652531108387,0.9944091586770916);
        this.add(0.5126270283948116,0.9952389017675783);
        this.add(0.5454540140261195,0.9960206533754655);
        this.add(0.5801586440769377,0.9967412176602916);
        this.add(0.6168582626165315,0.9974012520748429);
        this.add(0.6967657220648854,0.9985142920077213);
        this.add(0.7863246999459723,0.9993347654874798);
        this.add(0.8868778020922428,0.9998317479588067);
        this.add(1,1);
    }
}
