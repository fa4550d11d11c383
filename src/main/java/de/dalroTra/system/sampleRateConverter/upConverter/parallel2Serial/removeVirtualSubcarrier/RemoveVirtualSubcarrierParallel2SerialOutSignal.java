/*
 * Serializes one parallel block with its virtual subcarriers removed. getSyncSignal strips the
 * block, stores the shortened ParallelSignal and returns its first element. Each later
 * getFillupSignal returns the next element of that stored block. The stored block is the only
 * state kept between calls, so getSyncSignal must run before any getFillupSignal.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier;

import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 *
 *@see RemoveVirtualSubcarrierPositions
 *@see UpConverterOutSignal
 */
public class  RemoveVirtualSubcarrierParallel2SerialOutSignal implements UpConverterOutSignal {

  private ParallelSignal removedVirtualSubcarrierOutSignal;
  private RemoveVirtualSubcarrierPositions positions;


  public RemoveVirtualSubcarrierParallel2SerialOutSignal(
      RemoveVirtualSubcarrierPositions positions) {
    this.positions = positions;
  }


  @Override
  public Signal getSyncSignal(Signal parallelInSignal) {
    // The cast requires a ParallelSignal input; any other Signal raises a ClassCastException.
    removedVirtualSubcarrierOutSignal = removeVirtualSubcarriers((ParallelSignal) parallelInSignal);
    return removedVirtualSubcarrierOutSignal.getFirstSignal();
  }


  @Override
  public Signal getFillupSignal() {
    return removedVirtualSubcarrierOutSignal.getNextSignal();
  }


  private ParallelSignal removeVirtualSubcarriers(ParallelSignal parallelOutSignal){
    // The result is sized to the carrier count, the number of signals that survive the removal.
    ParallelSignal removedVirtualSubcarrierOutSignal = new ParallelSignal(positions.getCarrier());

    // Keeps indices below startIndex and then from endIndex to the block end; with 64 and 12 that
    // is 0–25 and 38–63, so 52 signals remain.
    for(int i = 0; i<positions.getStartIndex(); i++)
      removedVirtualSubcarrierOutSignal.addSignal(parallelOutSignal.getSignal(i));
    for(int i = positions.getEndIndex(); i<positions.getBlockLength(); i++)
      removedVirtualSubcarrierOutSignal.addSignal(parallelOutSignal.getSignal(i));

    return removedVirtualSubcarrierOutSignal;
  }
}
