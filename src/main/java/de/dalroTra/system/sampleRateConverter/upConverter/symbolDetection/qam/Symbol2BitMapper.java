/*
 * Picks the constellation point for a received symbol by scanning the grid along the real axis and
 * then along the imaginary axis, and returns the bits stored at the chosen cell.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

/**
 *
 *Uses the {@link DetectionConstellation} which is based on the {@link ConstellationSequence constellation sequence}
 *for detecting the nearest constellation point
 */
public class Symbol2BitMapper {

  private DetectionConstellation constellation;

  public Symbol2BitMapper(ConstellationSequence constellation) {
    this.constellation = new DetectionConstellation(constellation);

  }

  public Bits map(ComplexSignal symbol) {

    int x;
    // Stops at the first column whose real part plus half the spacing exceeds the symbol's real
    // part; if none does, x stays on the last column, so symbols beyond the grid map to the edge.
    for(x=0; x<constellation.array()[0].length-1; x++){
      if(symbol.re()<constellation.array()[0][x].getSymbol().re()+constellation.getHalfDistance()){
        break;
      }
    }

    int y;
    // Compares against each row's imaginary part minus half the spacing, so rows are expected from
    // high to low imaginary part; a symbol below every threshold lands in the last row.
    for(y=0; y<constellation.array()[0].length-1; y++){
      if(symbol.im()>constellation.array()[y][0].getSymbol().im()-constellation.getHalfDistance()){
        break;
      }
    }

    Bits bits = constellation.array()[y][x].getBits();
    // Resets the read position, because callers take the bits one at a time through get().
    bits.resetPosition();
    return bits;
  }
}
