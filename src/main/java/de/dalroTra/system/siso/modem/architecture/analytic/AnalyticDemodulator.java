/*
 * Demodulates an analytic bandpass signal. The received samples enter the multiplier's second
 * input, where they meet the generated complex carrier. The product passes through the complex
 * pulse shaper and then a synchronized downsampler, whose output is the demodulator's output.
 * createSystems builds the multiplier, carrier and downsampler, connect wires them, and bondPorts
 * exposes the outer ports; connect and bondPorts read those fields, so createSystems must run
 * first.
 */
package de.dalroTra.system.siso.modem.architecture.analytic;

import de.dalroTra.core.port.InPort;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.source.complex.ComplexInverseSineGenerator;

/**
 * Reuses the baseband demodulator framework and replaces only the pulse shaper, the systems, the
 * wiring and the port bonding.
 */
public class AnalyticDemodulator extends BasebandDemodulator {

    Multiplier mult;
    ComplexInverseSineGenerator carrier;

    public AnalyticDemodulator(ModemBuilder modemBuilder) {
        super(modemBuilder);
        name("Complex Demodulator");
    }

    @Override
    protected PulseShaperWrapper createPulseShaper() {

        // A complex wrapper is used because the mixed signal is complex.
        PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();

        pulseShaper.setSymbolDuration(modem.symbolDuration());

        // Half of the demodulator pulse shaper impulse response energy
        pulseShaper.setEnergyPerSymbol(modem.demodPulseShaperImpulseResponseEnergy() / 2);

        return pulseShaper;
    }

    @Override
    public void createSystems() {
        mult =    new Multiplier();
        // The product is marked complex, since both the carrier and the analytic input are complex
        // samples.
        mult.getImplementation().setSignalType(ComplexSignalImpl.zero());

        // Amplitude 1 means mixing does not scale the signal. The phase offset and carrier
        // frequency come from the same rfRates values the modulator's carrier reads.
        carrier = new ComplexInverseSineGenerator()
                .amplitude(1)
                .phaseOffset(modem.rfRates().getPhaseOffset());

        carrier.longName("Carrier");
        carrier.frequency(modem.rfRates().getCarrierFrequency());

        createDownSamples();
    }


    private void createDownSamples() {

        // Uses the same samples-per-bit value that the modulator passes to its upsampler. For
        // example, with 8 samples per bit the ratio is 8.
        int ratio = modem.rfRates().getSamplesPerBit();
        downSample = new SynchronizationDownSample(ratio);

        // The pulse shape is handed the new downsampler, so this call must come after downSample
        // is created.
        modem.pulsShape().synchronize(downSample);
    }


    @Override
    public void connect() {

        // Only the carrier is wired into the multiplier here; bondPorts later takes input index 1
        // for the received signal.
        connect(carrier, mult);
        // Orders the chain: mixing, then pulse shaping, then downsampling.
        connect(mult, getPulseShaper(), downSample);
    }


    @Override
    protected void bondPorts() {

        // The received signal enters at the multiplier's second input
        replaceInPort((InPort) mult.getImplementation().getInPorts().get(1));
        // The demodulator's outputs are the downsampler's outputs.
        replaceOutPorts(downSample);
    }

}
