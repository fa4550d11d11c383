package de.dalroTra.system.sampleRateConverter;

import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.util.IntValidator;

/**
 * Managing the conversion steps of an filter.
 */
public class Step {
    /**
     * Position (ocurrence) of sample that shall be returned.
     * Zero means first signal of each ratio sincle getSignal() calls will be returned - which is decimated by factor ratio then.
     */
    private int syncSample = 0;

    private int step = 0;

    /**
     * Ratio defined by system parameters, used to construct instance
     */
    private int max;

    public Step(int max) {
        this.max = max;
    }

    /**
     * True exactly once per max increments, when the counter reaches syncSample.
     */
    public boolean checkSync() {
        if (step == syncSample) {
            return true;
        }
        return false;
    }

    /**
     * Counts 0 to max-1 and wraps; with max 3 it runs 0, 1, 2, 0. A max of 0 makes % throw
     * ArithmeticException.
     */
    public void incrementStep() {
        step++;
        step = step % max;
    }

    public int getStepOfSyncSample() {
        return syncSample;
    }

    public void setSyncSample(int syncSample) {
        // syncSample must be below max, or the counter never reaches it.
        IntValidator.value(syncSample).name("syncSample").lessThan(max).positive();

        this.syncSample = syncSample;
    }

    public int getMax() {
        return max;
    }

    /**
     * Also catches the default syncSample 0 when max is 0 or negative.
     */
    public void checkParameters() throws IllegalParameterValueException {
        if (getStepOfSyncSample() >= max) {
            throw new IllegalParameterValueException("DownSampler: stepOfSample must be lower than ratio but is not " +
                    "(" + getStepOfSyncSample() + ", " + max);
        }
    }
}
