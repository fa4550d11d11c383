/*
 * Turns one received complex symbol into its detected bits and hands them out one per call.
 * getSyncSignal maps the symbol and returns the first bit, and each getFillupSignal returns the
 * next bit from the same Bits object. The mapper is built once, at construction, from the
 * constellation selected at that time.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 *
 *@see UpConverterOutSignal
 */
public class Symbol2BitSignal implements UpConverterOutSignal {

  private Bits bits;
  private Symbol2BitMapper symbol2Bit;

  public Symbol2BitSignal() {
    // The constellation is read once here, so a selection made later does not affect this
    // instance.
    ConstellationSequence constellation = new SelectQamConstellation().getImpl();
    symbol2Bit = new Symbol2BitMapper(constellation);
  }


  @Override
  public Signal getSyncSignal(Signal inSignal) {
    // The input must be a ComplexSignal; this call must come before any getFillupSignal, which
    // reads the stored bits.
    bits = symbol2Bit.map((ComplexSignal)inSignal);
    return bits.get();
  }


  @Override
  public Signal getFillupSignal() {
    return bits.get();
  }
}
