/*
 * Minimal test wiring that connects one signal generator straight to a sink named "Sinke" and, in
 * doWiringLayout, places both symbols by hand with the number pairs passed to addSymbol.
 */
package de.dalroTra.wiring.test.layout;

import de.dalroTra.RunWiring;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

public class LayoutTest extends RunWiring {
  private static final long serialVersionUID = 1007L;

  Source source = new SignalGenerator();
  de.dalroTra.system.System sink = new Sink("Sinke");

  @Override
  public Source connect() {
    source.connect(sink);
    return source;
  }

  @Override
  public void doWiringLayout() {
    source.addSymbol(8, 1);
    sink.addSymbol(3, 2);
  }
}
