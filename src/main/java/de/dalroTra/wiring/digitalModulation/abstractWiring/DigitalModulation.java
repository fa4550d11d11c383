/*
 * Builds a simulation run that feeds a digital source into a subclass-supplied modulator and then
 * into a sink, and sets up the scope and spectrum views around the bit period ts. The two factory
 * methods decide which source and modulator are used. connect reads the systems made in
 * createSystems and the wires made in createWires, so both of those must run before it.
 */
package de.dalroTra.wiring.digitalModulation.abstractWiring;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.Wire;
import de.dalroTra.wiring.digitalModulation.modulator.DigitalModulator;

public abstract class DigitalModulation extends RunWiring {
    private static final long serialVersionUID = 1007L;

    // Systems
    private Source digitalSource;
    private DigitalModulator digitalModulator;
    private de.dalroTra.core.abstractSystem.System sink;

    // Wires
    protected Wire sourceW;
    protected Wire sbpW;

    /**
     * Bit period of 0.1 µs. createSystems and adjustScope both use it, so the modulator's timing
     * and the scope's time base stay matched.
     */
    final double ts = 0.1e-6;

    @Override
    public void configure() {
        CoreConfigModel.simu.stepsPerSecond = 100;
    }


    @Override
    public void createSystems() {
        int samplesPerTBit = 75;
        // Sample period for the analog part: 0.1e-6 / 75 ≈ 1.33 ns. This gives 75 samples per bit,
        // and the modulator works this count back out from ts and ta.
        double ta = ts / samplesPerTBit;
        // The carrier frequency of 7.5 MHz lies at the centre of the 3.5–11.5 MHz bandpass that
        // DigitalModulator creates.
        final double f_tr = 7.5e6;
        digitalSource = getDigSource(ts);
        digitalModulator = getDigitalModulator(ts, ta, f_tr);
        sink = new Sink("");
    }

    protected abstract Source getDigSource(double ts);
    protected abstract DigitalModulator getDigitalModulator(double ts, double ta, double f_tr);


    @Override
    public void adjustScope() {
        ConfigModel.digitalScope = new DigitalScope().time(ts);
        // The amplitude scale is 5 * 40 mV = 0.2.
        ConfigModel.scope = new Scope().amplitude(5 * 40e-3).time(ts);
    }


    @Override
    public void adjustSpectrum() {
        ConfigModel.spectrum =
                new Spectrum()
                        .amplitude(0.5e-8)
                        .frequency(2e6)
                        .resolutionBandwidth(2e5)
                        .normalize(SpectrumNormalization.POWER_DENSITY)
                        .averaging()
        ;
    }


    @Override
    public void createWires() {
        sourceW = new Wire("a(i)");
        sbpW = new Wire("s_BP(t)");
        sbpW.longName("Bandpassgefiltertes Sendesignal");
    }

    @Override
    public Source connect() {
        sourceW.connect(digitalSource, digitalModulator);
        sbpW.connect(digitalModulator, sink);
        // The source is returned as the start of the chain: source → modulator → sink.
        return digitalSource;
    }

}
