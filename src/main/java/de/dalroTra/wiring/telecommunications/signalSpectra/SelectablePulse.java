/*
 * Provides a switch named Pulse that holds five impulse-response filters (sinc, squared sinc,
 * exponential, Gaussian and rectangular), so a wiring can select one pulse shape at a time. Each
 * filter added through addSystem first gets the current ConfigModel.transferFunctionSpectrum
 * registered as a transfer-function measure. The constructor then normalizes every filter added so
 * far to the maximum of its impulse response, which makes the shapes comparable.
 */
package de.dalroTra.wiring.telecommunications.signalSpectra;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.system.siso.fir.ExponentialPulse;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.GaussLowpass;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.Pulse;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.fir.Sinc;
import de.dalroTra.system.siso.fir.Sinc2;
import de.dalroTra.system.siso.systemSwitch.SystemSwitch;

public class SelectablePulse extends SystemSwitch {

    protected double systemBandwith;

    public SelectablePulse() {
        super("Pulse");

        addSystem(createSinc());
        addSystem(createSinc2());
        addSystem(createExponent());
        addSystem(createGauss());
        addSystem(createRect());

        setNormalization(Normalization.MAX_IMPULS_RESPONSE);
    }

    private Rect createRect() {
        Rect filter;
        // The rectangle keeps its default delta-Ts, unlike the other shapes, which set it
        // explicitly.
        filter = new Rect(1.0e-6);

        return filter;
    }

    private Pulse createSinc() {
        Pulse si;
        si = new Sinc(1.0e-6);
        si.setDeltaTs(6);
        return si;
    }

    private Pulse createSinc2() {
        Pulse si;
        si = new Sinc2(1.0e-6);
        si.setDeltaTs(6);
        return si;
    }

    private Pulse createExponent() {
        Pulse si;
        si = new ExponentialPulse(1.0e-6);
        si.setDeltaTs(6);
        return si;
    }

    private GaussLowpass createGauss() {
        GaussLowpass gauss;
        // The Gaussian gets 2 µs and a delta-Ts of 3, while the other shapes use 1 µs and 6.
        gauss = new GaussLowpass(2.0e-6);
        gauss.setDeltaTs(3);
        return gauss;
    }

    // normalisation of systems to compare
    public void setNormalization(Normalization normalization) {
        // Each system in the switch must be a NormalizedFIR or the cast throws ClassCastException;
        // only systems present at this call are normalized.
        for (SISOSystem system : systems)
            ((NormalizedFIR) system).normalize(normalization);
    }

    public void addSystem(FIR fir) {
        // Registers whatever transfer-function spectrum ConfigModel holds at this moment, before
        // the filter joins the switch.
        fir.systemMeasures.addTransferFunction(ConfigModel.transferFunctionSpectrum);
        super.addSystem(fir);
    }
}
