/*
 * Fluent builder for transmit parameters: each setter changes and returns a clone rather than this
 * instance.
 */
package de.dalroTra.measure.transmit;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.property.Switch;
import de.dalroTra.util.windowSize.Size;

public class Transmit extends Params<Transmit, TransmitParameters> {
  
  public Transmit() {
    // Starts from the configured transmit settings when present, otherwise from fresh parameters
    // with a 280 by 70 meter window.
    if (ConfigModel.transmit != null) {
      copy(ConfigModel.transmit, this);
    }
    else {
      this.setParameters(new TransmitParameters());
      getParameters().getMeterSize().manualExplicitSize(new Size(280, 70));
    }
  }
  
  public Transmit nSamps(double nSamps) {
    Transmit clone = clone();
    clone.getParameters().getNsamps().setValue(nSamps);
    return clone;
  }
  
  public Transmit startImmediately() {
    Transmit clone = clone();
    clone.getParameters().getStartImmediately().setValue(Switch.ON);
    return clone;
  }

}
