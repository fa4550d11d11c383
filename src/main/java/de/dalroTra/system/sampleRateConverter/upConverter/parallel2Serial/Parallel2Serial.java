package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 * Converts parallel signals to serial signals.
 * Goes from a low sample rate to a high sample rate.
 * The input is a parallel signal, the output is a serial signal.
 * The block length is the number of signals inside the parallel signal.
 */
public class Parallel2Serial extends UpConverter<Parallel2Serial> {

  /**
   * Both rates get blockLength, so each parallel input of blockLength signals is emitted as
   * blockLength serial signals, e.g. 4 in, 4 out.
   */
  public Parallel2Serial(int blockLength) {
    super(blockLength, blockLength);
    name("P/S", "Parallel-to-serial");
    setSymbol(SystemSymbol.PARALLEL_SYSTEM);
    setSymbolResolver(new SystemSymbolResolver().symbolSize(Symbol.PixelSize.SMALL));

    // Read-only because the block length is fixed by the constructor.
    intProperty(blockLength, "Block length", "")
      .detailLevel(ParameterDetailLevel.READ_ONLY);
  }

  /**
   * Each call gets its own out signal, so its stored parallel signal is not shared.
   */
  @Override
  protected UpConverterOutSignal createOutSignal() {
    return new Parallel2SerialOutSignal();
  }

}
