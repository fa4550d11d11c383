/*
 * Base class for pulse shapes that supplies the name and the symbol-delay synchronization. Its
 * generic self type lets the protected chained setters return the concrete subclass. A subclass
 * should call symbolDelaySync(...) in its constructor, because getSymbolDelay() and
 * synchronize(...) both delegate to that object and fail with a NullPointerException until it is
 * set.
 */
package de.dalroTra.system.siso.modem.builder.pulsShape;

import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;

public abstract class ModemPulseShapeImpl<T extends ModemPulseShapeImpl<T>> implements PulseShape {

  /**
   * Defaults to the runtime class's simple name until name(...) replaces it.
   */
  private String name = getClass().getSimpleName();

  private SymbolDelaySync symbolDelaySync;

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getSymbolDelay() {
    return symbolDelaySync.getSymbolDelay();
  }

  /**
   * The cast holds only when T is the subclass itself, as in SelectablePulseShape extends
   * ModemPulseShapeImpl<SelectablePulseShape>.
   */
  @SuppressWarnings("unchecked")
  protected T typedThis() {
    return (T) this;
  }

  protected T name(String name) {
    this.name = name;
    return typedThis();
  }

  protected T symbolDelaySync(int symbolDelay, SymbolDelaySync.SamplingInstance samplingInstance) {
    symbolDelaySync = new SymbolDelaySync(symbolDelay, samplingInstance);
    return typedThis();
  }

  @Override
  public void synchronize(SynchronizationDownSample downSample) {
    symbolDelaySync.synchronize(downSample);
  }

  @Override
  public String toString() {
    return name;
  }

}
