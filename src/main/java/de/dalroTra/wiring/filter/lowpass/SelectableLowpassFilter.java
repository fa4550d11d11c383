package de.dalroTra.wiring.filter.lowpass;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.GaussLowpass;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.NormalizedFIR;
import de.dalroTra.system.siso.fir.RaisedCosineFilter;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.systemSwitch.SystemSwitch;

/**
 *
 * Switchable lowpass filter with cutoff frequency of 5000Hz
 *
 *
 */
public class SelectableLowpassFilter extends SystemSwitch {

    /**
     * Read by the constructor through the create methods, so a subclass that assigns another value
     * in its own initializer or constructor is too late to affect the filters.
     */
    protected double cutoffFrequency = 5000;
    int detlaTs = 10;


    public SelectableLowpassFilter() {
        super("Lowpass");

        addSystem(createRectLowpass());
        addSystem(createRaisedCosineFilter());
        addSystem(createGauss());

        // Must follow the addSystem calls, because it only reaches systems already in the list.
        setNormalization(Normalization.LOWPASS_SPECTRUM);
    }

    private FIR createRectLowpass() {
        RectLowpass lowpass = new RectLowpass(cutoffFrequency);
        lowpass.setDeltaTs(detlaTs);
        return lowpass;
    }

    private FIR createRaisedCosineFilter() {
        RaisedCosineFilter lowpass = new RaisedCosineFilter(cutoffFrequency, 0.5);
        lowpass.setDeltaTs(detlaTs);
        return lowpass;
    }

    private FIR createGauss() {
        // Takes 1 / 5000 = 0.0002 s, not a frequency.
        GaussLowpass gauss = new GaussLowpass(1/cutoffFrequency);
        gauss.setDeltaTs(detlaTs);
        return gauss;
    }

    public void setNormalization(Normalization normalization) {
        // Every system must be a NormalizedFIR, otherwise the cast throws ClassCastException.
        for (SISOSystem system : systems) {
            ((NormalizedFIR) system).normalize(normalization);
        }
    }

    public void addSystem(FIR fir) {
        // Takes the object ConfigModel.transferFunctionSpectrum holds at this moment, during
        // construction; assigning the field later leaves the registered one unchanged.
        fir.systemMeasures.addTransferFunction(ConfigModel.transferFunctionSpectrum);
        super.addSystem(fir);
    }
}
