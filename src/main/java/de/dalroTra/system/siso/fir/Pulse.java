package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;

/**
 * Pulse defined by a width deltaT (seconds), e.g. the zero spacing of a sinc pulse. The impulse
 * response covers deltaTs * deltaT in total, centred on its middle tap, so the number of
 * coefficients follows the sampling rate.
 */
public abstract class Pulse extends NormalizedFIR {

    protected DoubleProperty deltaT;
    private IntProperty deltaTs;

    public Pulse(double deltaT) {
        this.deltaT = doubleProperty(deltaT, "ΔT", "s");
        setDeltaTs(6);
    }

    /**
     * @param deltaTs length of the whole impulse response, counted in deltaT
     */
    @MyDalrotra
    public Pulse setDeltaTs(int deltaTs) {
        this.deltaTs = intProperty(deltaTs, "Length", "ΔT");
        return this;
    }

    public int getDeltaTs() {
        return deltaTs.getValue();
    }

    /**
     * Length in samples, e.g. deltaTs 6 and deltaT 1 µs at 0.1 µs sampling time give 60.
     */
    protected int getNumberOfCoefficients() {
        return hedgeNumberOfCoefficients(getDeltaTs() * deltaT.value() / getSamplingTime());
    }
}
