package de.dalroTra.wiring.akt.old;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.util.windowSize.RelativeSize;

public class MatchedFilterDemo extends MatchedFilter {

  private static final long serialVersionUID = 1007L;

  @Override
  public void doAdaptations() {
      // Keeps the parent's sync sample of 30, since this wiring keeps its 250 samples per bit.
      super.doAdaptations();
      adaptReceiveSignalOsci();
      adaptDetectionsSignalOsci();
  }

  private void adaptDetectionsSignalOsci() {
      matchedFilter.getOutWire().set(
          ConfigModel.scope);
  }

  private void adaptReceiveSignalOsci() {
    awgn.getOutWire().set(
            ConfigModel.scope.size(new RelativeSize(93, 35)).show());
  }

}
