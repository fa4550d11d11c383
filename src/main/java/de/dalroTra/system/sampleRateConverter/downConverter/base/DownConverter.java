/*
 * Base for converters that lower the sample rate. It rejects non-positive rates, wires up a
 * DownConversionLogic and exposes a "Sampling instance" property in seconds, which selects the
 * sync sample within each step cycle. build recreates that property and gives the logic a new
 * out-signal from createOutSignal.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.base;

import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.core.util.IntValidator;
import de.dalroTra.layout.symbolResolver.DownSamplerSymbolResolver;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.system.sampleRateConverter.SampleRateConverter;

public abstract class DownConverter<T extends DownConverter<T>> extends SampleRateConverter<T> {
    protected DoubleProperty samplingInstance;

    public DownConverter(int inRate, int outRate) {
        super(inRate, outRate);
        IntValidator.value(inRate).name(this + "DownConverter: incomming rate").positive();
        IntValidator.value(outRate).name(this + "DownConverter: outgoing rate").positive();

        // The logic receives the input rate as its ratio.
        DownConversionLogic logic = new DownConversionLogic(sampleRates.getInRate(), this);
        this.logic = logic;

        setSymbolResolver(new DownSamplerSymbolResolver());

        initParameters();
    }

    protected abstract DownConverterOutSignal createOutSignal();

    protected void initParameters() {
        samplingInstance = doubleProperty(logic.getStep().getStepOfSyncSample() * getSamplingTime(), "Sampling instance", "s");
        // The slider runs from 0 to (max - 1) sampling times in steps of one sampling time, so
        // each position corresponds to a whole step.
        samplingInstance.slide(new FixedIncrementMinMaxIncr(0.0, (logic.getStep().getMax() - 1) * getSamplingTime(), getSamplingTime()));
    }

    @Override
    public void notifyPropertyChanged() {
        // Converts seconds back to a step by rounding, e.g. 2.6 sampling times becomes step 3.
        logic.getStep().setSyncSample((int) Math.round(samplingInstance.value() / getSamplingTime()));
    }

    @Override
    protected void build() {
        initParameters();
        ((DownConversionLogic) logic).setOutSignal(createOutSignal());
    }
}
