package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol;

import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.structure.OfdmSymbolDemuxStructureInitializer;

/**
 * Return from P/S {@link #getFillupSignal()} the data subcarrier elements of the parallel signal.
 */
public class OfdmDemuxSymbol implements UpConverterOutSignal {

  private ParallelSignal dataScOutSignal; // data subcarriers to return
  private ParallelSignal pilotScOutSignal; // pilot subcarriers
  /**
   * Public because OfdmSymbolDemux reads fftSize and the subcarrier counts from it before its
   * super call.
   */
  public OfdmSymbolStructure<ScSignalConsumer> structure;


  public OfdmDemuxSymbol(OfdmSymbolScIndices indices) {
    // The structure's consumers are bound to this instance and call back putDataSc and putPilotSc.
    structure =
      new OfdmSymbolDemuxStructureInitializer(indices).createOfdmSymbolStructure(this);
  }


  /**
   * Demultiplex the subcarriers of the input signal and deliver the first data sc signal.
   */
  @Override
  public Signal getSyncSignal(Signal parallelInSignal) {
    dataScOutSignal = demuxSubcarriers((ParallelSignal)parallelInSignal);
    return dataScOutSignal.getFirstSignal();
  }


  /**
   * Deliver next data sc Signal
   */
  @Override
  public Signal getFillupSignal() {
    return dataScOutSignal.getNextSignal();
  }


  /**
   * Walk through all possible SC signal consumers defined in OFDM symbol structure
   * and call #putScSignal() on them. Each {@link ScSignalConsumer} decides what to do
   * with the signal depending on its specific subclass.
   */
  private ParallelSignal demuxSubcarriers(ParallelSignal parallelInSignal) {
    // Fresh outputs for every input block. They must exist before the loop because the consumers
    // add to them.
    dataScOutSignal = new ParallelSignal(structure.numberOfDataSc);
    pilotScOutSignal = new ParallelSignal(structure.numberOfPilotSc);
    int i=0;
    // Input element i goes to subcarrier i. An input longer than the subcarriers array throws
    // ArrayIndexOutOfBoundsException.
    for (Signal scSignal:parallelInSignal) {
      structure.subcarriers[i].putScSignal(scSignal);
      i++;
    }
    return dataScOutSignal;
  }


  /**
   * Only meaningful during demuxSubcarriers. Pilot signals are collected here but never returned
   * by this class.
   */
  public void putDataSc(Signal dataSc)  { dataScOutSignal.addSignal(dataSc); }
  public void putPilotSc(Signal pilotSc) { pilotScOutSignal.addSignal(pilotSc); }

}
