package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wire.WireImpl;

/**
 * Positions the branch of a mux wire that belongs to one output port.
 */
public class MuxWireBranchPositioner extends WirePositioner {

  protected int port=0;

  public MuxWireBranchPositioner(WireImpl wire, int port) {
    super(wire);
    this.port = port;
  }

  /**
   * Adds a symbol for each wire position to the branch of the port.
   */
  @Override
  public void commitPositions() {
    // Each wire position goes to this port's branch, which is symbol index port + 2.
    for (Position position: wirePositions) {
      MuxWireSymbols.add(new Symbol(position.x, position.y), wire, port);
    }
  }

}
