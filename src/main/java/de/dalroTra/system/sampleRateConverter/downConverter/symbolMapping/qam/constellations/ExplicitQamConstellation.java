/*
 * Builds a QAM constellation lazily from parallel tables of bit strings and complex points.
 * Subclasses supply the tables through init(bits, symbols), either in their constructor or from
 * the loadBitsSymbols hook. On the first getConstellation call the table points become complex
 * samples, are scaled to unit power and are paired index by index with their bit labels. Later
 * calls return the same sequence.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.signalAlgorithms.iterable.SignalArrayUtil;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationPoint;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

/**
 * Constellation built from explicit arrays of bits and symbols. Only practicable for low bit widths.
 */
public abstract class ExplicitQamConstellation extends QamConstellation {

    /**
     * Entry i labels the point at index i of SYMBOLS; the pairing reads BITS[i] for every point,
     * so BITS needs at least as many entries as SYMBOLS.
     */
    private String[] BITS;
    private double[][] SYMBOLS;

    private ConstellationSequence constellation;


    /**
     * @param bits bit pattern of each symbol
     * @param symbols real and imaginary part of each symbol, normalized to unit power later
     */
    public void init(String[] bits, double[][] symbols) {
        this.BITS = bits;
        this.SYMBOLS = symbols;
    }


    @Override
    public ConstellationSequence getConstellation() {
        init();
        return constellation;
    }

    private void init() {
        // The null check builds the sequence only once. The hook runs first so that generated
        // tables are in place before getSymbols reads them.
        if (constellation == null) {
            loadBitsSymbols();
            ComplexSignal[] symbols = getSymbols();
            symbols = normalizePower(symbols);
            initConstellation(symbols);
        }
    }

    protected void loadBitsSymbols() {
    }

    protected ComplexSignal[] normalizePower(ComplexSignal[] symbols) {
        double power = SignalArrayUtil.getPower(symbols);
        // Scaling amplitudes by sqrt(1/power) divides a quadratic power measure by power, bringing
        // it to 1. For example, a power of 10 gives a factor of about 0.316.
        double normalizationFactor = Math.sqrt(1.0 / power);
        symbols = SignalArrayUtil.times(symbols, normalizationFactor);
        return symbols;
    }

    private ComplexSignal[] getSymbols() {
        ComplexSignal[] symbols = new ComplexSignal[this.SYMBOLS.length];
        for (int i = 0; i < this.SYMBOLS.length; i++) {
            ComplexSignal symbol = new ComplexSignalImpl(this.SYMBOLS[i][0], this.SYMBOLS[i][1]);
            symbols[i] = symbol;
        }
        return symbols;
    }

    private void initConstellation(ComplexSignal[] symbols) {
        // The bit width comes from the first label, so all labels are taken to be the same length.
        constellation = new ConstellationSequence(BITS[0].length());
        for (int i = 0; i < symbols.length; i++) {
            Bits bits = Bits.createBits(BITS[i]);
            ComplexSignal symbol = symbols[i];
            ConstellationPoint constellationPoint = new ConstellationPoint(bits, symbol);
            constellation.add(constellationPoint);
        }
    }

    @Override
    public String toString() {
        return BITS.length + "-QAM";
    }
}
