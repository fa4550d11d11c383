package de.dalroTra.system.sampleRateConverter;

import de.dalroTra.core.signal.Signal;

/**
 * Sample rate converter that delegates the actual conversion to a composite
 * {@link ConversionLogic}.
 */
public abstract class SampleRateConverter<T extends SampleRateConverter<T>> extends de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter {

    /**
     * The logic that performs the conversion.
     */
    protected ConversionLogic logic;

    public SampleRateConverter(int inRate, int outRate) {
        super(inRate, outRate);
    }

    /**
     * logic must be assigned before this call. Returns T so setters can be chained.
     */
    public T setSyncSample(int setSyncSample) {
        logic.getStep().setSyncSample(setSyncSample);
        return typedThis();
    }

    @Override
    public Signal getSignal() {
        // the converters logic does the work here.
        return logic.getSignal();
    }

    /**
     * Unchecked cast; it is valid only if each subclass passes itself as T.
     */
    protected T typedThis() {
        return (T) this;
    }
}
