package de.dalroTra.system.sampleRateConverter.upConverter.upSample;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 *
 *Upsampling by an upsampling ratio.
 *Each incoming sample is passed to the output, followed by fill-up samples
 *of the configured signal type.
 */
public class Upsample extends UpConverter<Upsample> {

  public Upsample(int ratio) {
    super(1, ratio);
    // sampleRates is only usable after the super call. With ratio 4, each input sample is followed
    // by three fill-up samples.
    name("↑"+sampleRates.getOutRate(), "Upsample");
    setSymbolResolver(new SystemSymbolResolver(Symbol.PixelSize.SMALL));
  }

  @Override
  protected UpConverterOutSignal createOutSignal() {
    // Fill-up type is whatever signal type the subclass constructor set.
    return new UpSampleOutSignal(getImplementation().getSignalType());
  }
}
