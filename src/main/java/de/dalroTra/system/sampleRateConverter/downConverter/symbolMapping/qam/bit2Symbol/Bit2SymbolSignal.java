/*
 * Per-symbol state of Bit2Symbol: input bits are collected in one reused Bits buffer and mapped by
 * a QuickBit2SymbolMapper for the selected constellation. useInSignal takes the earlier bits and
 * getOutSignal the last one, so the buffer is full when it is mapped.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

public class Bit2SymbolSignal implements DownConverterOutSignal {

  private Bits bits;
  private Bit2SymbolMapper mapper;

  public Bit2SymbolSignal() {
    ConstellationSequence constellation = new SelectQamConstellation().getImpl();
    bits = new Bits(constellation.getBitsPerSymbol());
    mapper = new QuickBit2SymbolMapper(constellation);
  }

  @Override
  public void useInSignal(Signal inSignal) {
    bits.add((DigitalSignal) inSignal);
  }

  @Override
  public Signal getOutSignal(Signal syncInSignal) {
    useInSignal(syncInSignal);
    // Rewinds so the mapper reads from the first bit and the next symbol overwrites this buffer
    // from index 0.
    bits.resetPosition();
    ComplexSignal out = mapper.map(bits);

    // Copy trigger of the input bits
    out.takeTrigger(bits.array());
    return out;
  }

}
