/*
 * Defines the QAM symbol-detection block, which turns each incoming complex symbol into
 * Bit2Symbol.getBitsPerSymbol() digital output signals. The block's size, label and icon all come
 * from Bit2Symbol's static settings at construction. The work for each symbol is done by the
 * Symbol2BitSignal that createOutSignal returns.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol.Bit2Symbol;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 *
 *Detects the symbols from the incoming complex signals and maps them to an equivalent
 *{@link DigitalSignal}.
 *
 *@see DigitalSignal
 */
public class Symbol2Bit extends UpConverter<Symbol2Bit> {

  public Symbol2Bit() {
    // One input symbol corresponds to bitsPerSymbol outputs.
    super(1, Bit2Symbol.getBitsPerSymbol());
    longName(Bit2Symbol.getM()+"-QAM Symbol\ndetection");
    setSymbolResolver(new ImageSymbolResolver(Bit2Symbol.getPicFilename())
      .symbolSize(Symbol.PixelSize.NORMAL));
    // Sets the output signal type to digital, because the outputs are single bits rather than
    // complex values.
    super.getImplementation().setSignalType(DigitalSignal.zero());
  }


  @Override
  protected void notifyAfterConnect() {
    // Labels the input wire as received symbols; this runs only after connection, because the wire
    // does not exist before that.
    getInWire().name(ConfigModel.transmitChainSignalLabels.receivedSymbols);
  }


  @Override
  protected UpConverterOutSignal createOutSignal() {
    return new Symbol2BitSignal();
  }
}
