/*
 * Builds a transmitter as a composite system. A splitter divides the incoming bits into an
 * in-phase and a quadrature branch. Each branch is upsampled, pulse-shaped, and multiplied with
 * the output of one shared carrier generator. The two products are added and then
 * bandpass-filtered. Subclasses choose the splitter, the pulse shape and the carrier. bondPorts
 * makes the splitter the composite's input and the bandpass its output.
 */
package de.dalroTra.wiring.digitalModulation.modulator;

import de.dalroTra.core.abstractSystem.SystemComposite;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.source.CosSineGenerator;

public abstract class DigitalModulator extends SystemComposite {
    // Systems
    protected de.dalroTra.core.abstractSystem.System iQVerteiler;
    protected de.dalroTra.core.abstractSystem.System upsampleI;
    protected de.dalroTra.core.abstractSystem.System upsampleQ;
    private de.dalroTra.core.abstractSystem.System gI; // Impulsformer
    private de.dalroTra.core.abstractSystem.System gQ;
    private de.dalroTra.core.abstractSystem.System bp; // Bandpass
    private Multiplier multI;
    private Multiplier multQ;
    private CosSineGenerator carrier;
    private Adder adder;

    // Wires
    private Wire aI; // demultiplexed i'th item
    private Wire aQ;
    private Wire sI; // transmit signal inphase
    private Wire sQ;
    private Wire s; // transmit signal
    private Wire gIW;
    private Wire gQW;
    private Wire tragerIW;
    private Wire tragerQW;

    protected double ts;
    protected int samplesPerTBit;
    protected double ta;
    protected double f_tr;

    /**
     * ta must be given as the analog sample period. samplesPerTBit is derived from it instead of
     * being passed in.
     */
    public DigitalModulator(String name, double ts, double ta, double f_tr) {
        super(1, 1);
        name(name);
        this.ts = ts;
        this.ta = ta;
        this.f_tr = f_tr;
        // With ts = 0.1e-6 and ta = ts/75, the cast truncates ts/ta to about 75 samples per bit.
        // The upsamplers use this count.
        samplesPerTBit = (int) (ts / ta);
    }


    @Override
    public void createSystems() {
        iQVerteiler = createIQSplitter();
        upsampleI = new ToAnalogUpsample(samplesPerTBit);
        upsampleQ = new ToAnalogUpsample(samplesPerTBit);
        // Each pulse spans two bit periods. The splitter sends a bit to a branch only every second
        // step, so a pulse covers that branch's symbol time.
        gI = createImpulseShaper(2 * ts);
        gQ = createImpulseShaper(2 * ts);
        multI = new Multiplier("multI");
        multQ = new Multiplier("multQ");
        carrier = createCarrier();
        adder = new Adder(false, true);
        // The pass band is 3.5–11.5 MHz, which is ±4 MHz around the 7.5 MHz carrier that
        // DigitalModulation supplies.
        bp = new RectBandpass(3.5e6, 11.5e6);
    }


    @Override
    public void createWires() {
        aI = new Wire("a'(i)");
        aQ = new Wire("a''(i)");
        gIW = new Wire("b'(t)", "Basisbandsignal Inphase");
        gQW = new Wire("b''(t)", "Basisbandsignal Quadraturphase");

        tragerIW = new Wire("", "Tr\ufffdgersignal Inphase");
        tragerQW = new Wire("", "Tr\ufffdgersignal Quadraturphase");
        sI = new Wire("s'(t)", "Sendesignal Inphase");
        sQ = new Wire("s''(t)", "Sendesignal Quadraturphase");
        s = new Wire("s(t)", "Sendesignal");
    }

    @Override
    public void connect() {
        // Both branches have the same structure: splitter output → upsampler → shaper → multiplier
        // → adder. The one carrier object feeds both multipliers through separate wires. The
        // adder's sum s goes to the bandpass.
        aI.connect(iQVerteiler, upsampleI);
        upsampleI.connect(gI);
        gIW.connect(gI, multI);
        sI.connect(multI, adder);
        tragerIW.connect(carrier, multI);
        aQ.connect(iQVerteiler, upsampleQ);
        upsampleQ.connect(gQ);
        gQW.connect(gQ, multQ);
        sQ.connect(multQ, adder);
        tragerQW.connect(carrier, multQ);
        s.connect(adder, bp);
    }

    @Override
    public void doWiringLayout() {
    }

    public void doWiringLayoutxx() {
        // Hide the upsampler
        upsampleI.hide();
        upsampleQ.hide();

        // See flow of signal
        Symbol iQVerteilerSymbol;
        // The I-branch symbols use 0 as their second coordinate, the Q-branch symbols use 2, and
        // the splitter and adder use 1 between them.
        iQVerteilerSymbol = iQVerteiler.addSymbol(4, 1);
        iQVerteilerSymbol.setSize(Symbol.PixelSize.SMALL);
        gI.addSymbol(6, 0).setSize(Symbol.PixelSize.SMALL);
        gQ.addSymbol(6, 2).setSize(Symbol.PixelSize.SMALL);
        multI.addSymbol(8, 0);
        multQ.addSymbol(8, 2);
        adder.addSymbol(9, 1);


        // Wires
        gIW.addSymbol(7, 0);
        gQW.addSymbol(7, 2);

        // Peripheral
        carrier.addSymbol(7, -1);
        tragerIW.addSymbol(8, -1);
        tragerIW.setSymbol(WireSymbol.LEFT2BOTTOM);
        carrier.addSymbol(7, 1);
        tragerQW.addSymbol(8, 1);
        sI.addSymbol(9, 0);
        sQ.addSymbol(9, 2);

        s.addSymbol(10, 1);
        bp.addSymbol(11, 1).setSize(Symbol.PixelSize.SMALL);
    }


    /**
     * This method is final, so every subclass gets the bandpass as its output. Only the input side
     * can be redirected, by overriding replaceInPorts().
     */
    @Override
    protected final void bondPorts() {
        replaceInPorts();
        replaceOutPorts();
    }


    protected void replaceInPorts() {
        replaceInPorts(iQVerteiler);
    }


    private void replaceOutPorts() {
        replaceOutPorts(bp);
    }

    protected abstract de.dalroTra.core.abstractSystem.System createIQSplitter();

    protected abstract FIR createImpulseShaper(double duration);

    protected abstract CosSineGenerator createCarrier();


}
