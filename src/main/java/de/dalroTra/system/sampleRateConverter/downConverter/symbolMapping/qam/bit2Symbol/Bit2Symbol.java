/*
 * Down-converting block that turns every getBitsPerSymbol() input bits into one complex QAM
 * symbol. The bit count and M come from a new SelectQamConstellation on each call, so they follow
 * the constellation selected when the block is built. The per-symbol work is done by the
 * Bit2SymbolSignal returned from createOutSignal.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class Bit2Symbol extends DownConverter<Bit2Symbol> {

  public Bit2Symbol() {
    // The static lookup lets the ratio go to super before any instance state exists: bitsPerSymbol
    // inputs in, one output out.
    super(getBitsPerSymbol(), 1);

    name(getM() + "-QAM Symbol\nmapping");
    setSymbolResolver(new ImageSymbolResolver(getPicFilename()).symbolSize(Symbol.PixelSize.NORMAL));
    // For 16-QAM (4 bits) this is index 3, so output comes once all four bits of a symbol are in.
    setSyncSample(getBitsPerSymbol() - 1); // Sync on the last bit of a
                                           // symbol
    super.getImplementation().setSignalType(ComplexSignalImpl.zero());
  }

  @Override
  protected void notifyAfterConnect() {
    super.getOutWire().name(ConfigModel.transmitChainSignalLabels.dataSignal);
  }

  public static String getPicFilename() {
    String picFilename = "";
    if (getM() == 4) {
      picFilename = "4QamSymbolMapping";
    } else if (getM() == 16) {
      picFilename = "16QamSymbolMapping";
    } else if (getM() == 64) {
      picFilename = "64QamSymbolMapping";
    }
    else {
      // Any M other than 4, 16 or 64 reuses the 64-QAM image.
      picFilename = "64QamSymbolMapping";
    }
    return picFilename;
  }

  public static int getBitsPerSymbol() {
    return new SelectQamConstellation().getImpl().getBitsPerSymbol();
  }

  public static int getM() {
    return new SelectQamConstellation().getImpl().getM();
  }

  @Override
  protected DownConverterOutSignal createOutSignal() {
    return new Bit2SymbolSignal();
  }

  @Override
  protected void initParameters() {
  }

  @Override
  public void notifyPropertyChanged() {
  }
}
