package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.cyclicPrefix;

import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 * Converts parallel signals to serial signals: first the cyclic prefix, i.e. the last
 * cyclicPrefixLength elements of the parallel signal, then the whole parallel signal.
 * <p>
 * The length of the parallel signal is determined by the fftLength parameter.
 */
public class AddCyclicPrefixParallel2Serial extends UpConverter<AddCyclicPrefixParallel2Serial> {

  private int cyclicPrefixLength;


  public AddCyclicPrefixParallel2Serial(int fftLength, int cyclicPrefixLength) {
    // Output per block is the prefix plus the whole block, e.g. 64 + 16 = 80 serial signals for 64
    // parallel ones. The check comes after this call because super must be the first statement.
    super(fftLength, fftLength + cyclicPrefixLength);
    // A prefix equal to fftLength is accepted and repeats the whole block.
    if (cyclicPrefixLength > fftLength) {
      throw new AssertionError("Prefix length must not be greater than FFT length!");
    }
    this.cyclicPrefixLength = cyclicPrefixLength;
    name("Add CP\n\n  P/S", "Add cyclic prefix - parallel-to-serial");
    setSymbolResolver(new SystemSymbolResolver());
    setSymbol(SystemSymbol.PARALLEL_SYSTEM);
    initProperties();
  }


  private void initProperties() {
    // Shows the in rate set by the super call as the block length.
    intProperty(sampleRates.getInRate(), "Block length", "").detailLevel(ParameterDetailLevel.READ_ONLY);
    intProperty(cyclicPrefixLength, "Prefix length", "").detailLevel(ParameterDetailLevel.READ_ONLY);
  }


  @Override
  protected UpConverterOutSignal createOutSignal() {
    // A new out signal per call, each carrying the prefix length.
    return new AddCyclicPrefixParallel2SerialOutSignal(cyclicPrefixLength);
  }
}
