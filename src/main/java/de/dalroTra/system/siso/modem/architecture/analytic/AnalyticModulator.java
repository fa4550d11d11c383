/*
 * Modulates symbols onto a complex analytic carrier. Inputs enter the upsampler, which raises the
 * rate by the samples per bit into complex samples. The pulse shaper then forms the pulses, and
 * the multiplier mixes them with a unit-amplitude complex sine whose output is the modulator's
 * output. createSystems must run before connect and bondPorts, which use the fields it sets.
 */
package de.dalroTra.system.siso.modem.architecture.analytic;

import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToComplexUpsample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.source.complex.ComplexSineGenerator;

public class AnalyticModulator extends BasebandModulator {

    /**
     * Protected so that subclasses can rewire or reuse the mixer and carrier.
     */
    protected Multiplier mult;
    protected ComplexSineGenerator carrier;

    public AnalyticModulator(ModemBuilder modemBuilder) {
        super(modemBuilder);
        name("Complex Modulator");
    }


    @Override
    protected PulseShaperWrapper createPulseShaper() {
        PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();
        // The symbol duration also feeds the energy below. For example, a transmission power of 2
        // and a duration of 0.5 give an energy per symbol of 1.
        pulseShaper.setSymbolDuration(modem.symbolDuration());

        // Energy per symbol E = P * T
        pulseShaper.setEnergyPerSymbol(modem.rfRates().getTransmissionPower() * modem.symbolDuration());

        return pulseShaper;
    }


    @Override
    public void createSystems() {

        // No explicit signal type is set here, unlike the demodulator's multiplier.
        mult =    new Multiplier();

        // The phase offset and frequency must match the demodulator's carrier, which reads the
        // same rfRates values.
        carrier = new ComplexSineGenerator()
                .amplitude(1)
                .phaseOffset(modem.rfRates().getPhaseOffset());

        carrier.longName("Carrier");
        carrier.frequency(modem.rfRates().getCarrierFrequency());

        // The upsampling factor is the samples per bit, matching the demodulator's downsampling
        // ratio.
        upsample = new ToComplexUpsample(modem.rfRates().getSamplesPerBit());
    }

    @Override
    public void connect() {

        // The shaped pulses reach the multiplier before the carrier is connected to it, the
        // reverse of the demodulator's order.
        connect(upsample, getPulseShaper(), mult);
        connect(carrier, mult);
    }

    @Override
    protected void bondPorts() {

        // Outer inputs are the upsampler's inputs and the output is the multiplier's product.
        replaceInPorts(upsample);
        replaceOutPorts(mult);
    }

}
