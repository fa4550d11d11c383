/*
 * Windowed raised-cosine lowpass whose shape comes from a chosen stopband attenuation, 40 dB by
 * default. Choosing an attenuation stores it as a property and applies its deltaTs, roll-off
 * factor and roll-off window together with a Hamming window.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.siso.fir.stopbandAttenuation.StopbandAttenuation;
import de.dalroTra.system.siso.fir.stopbandAttenuation.StopbandAttenuationProperty;

/**
 * Lowpass
 */

public class Lowpass extends RaisedCosineFilter {

    private StopbandAttenuationProperty stopbandAttenuation;

    @MyDalrotra
    public Lowpass() {
        this(4000);
    }

    @MyDalrotra
    public Lowpass(double cutoffFrequency) {
        super(cutoffFrequency);
        stopbandAttenuation(StopbandAttenuation.DB_40);
    }

    @MyDalrotra
    public Lowpass stopbandAttenuation(StopbandAttenuation stopbandAttenuation) {
        this.stopbandAttenuation = new StopbandAttenuationProperty(this, stopbandAttenuation);
        // Applied immediately, so the filter settings match the new attenuation.
        applyStopbandAttenuation();
        setSymbolResolver(new ImageSymbolResolver("low-pass"));
        return this;
    }

    public void applyStopbandAttenuation() {
        setWindow(Window.HAMMING);
        setDeltaTs(stopbandAttenuation.getValue().deltaTs);
        rollOffFactor(stopbandAttenuation.getValue().rollOffFactor);
        rollOff(stopbandAttenuation.getValue().rollOffWindow);
    }

    /**
     * Rect spectrum of lowpass with cutoff frequency
     */
    protected synchronized void buildRectPass() {
        // Writes the current deltaTs back through setDeltaTs before the superclass builds the pass
        // band.
        setDeltaTs(getDeltaTs());
        super.buildRectPass();
    }
}
