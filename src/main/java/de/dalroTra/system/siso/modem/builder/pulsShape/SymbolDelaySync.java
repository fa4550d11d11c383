/*
 * Holds a pulse shape's symbol delay and the sample within a symbol that down-sampling should lock
 * onto.
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;

public class SymbolDelaySync {

  /**
   * Each constant maps to the matching DownSample setter, so the choice is made with no switch.
   */
  public static enum SamplingInstance {
    FIRST {
      @Override
      public void setSyncSample(DownSample downSample) {
        downSample.setFirstSyncSample();
      }
    },
    LAST {
      @Override
      public void setSyncSample(DownSample downSample) {
        downSample.setLastSyncSample();
      }
    };

    public abstract void setSyncSample(DownSample downSample);
  }

  private int symbolDelay;
  private SamplingInstance samplingInstance;

  public SymbolDelaySync(int symbolDelay, SamplingInstance samplingInstance) {
    this.symbolDelay = symbolDelay;
    this.samplingInstance = samplingInstance;
  }

  public int getSymbolDelay() {
    return symbolDelay;
  }

  public void synchronize(SynchronizationDownSample downSample) {
    // The delayed signals are dropped before the sync sample is marked, so the marked sample is
    // counted from the delayed signal.
    downSample.throwAwaySignals(symbolDelay);
    samplingInstance.setSyncSample(downSample);
  }

}
