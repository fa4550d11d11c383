package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.wire.WireImpl;

/**
 * Positions a mux wire psydo splitter; its position becomes the branch point of the mux wire.
 */
public class MuxWirePsydoSplitterPositioner extends SystemPosition {

  int port;

  public MuxWirePsydoSplitterPositioner(WireImpl muxWirePsydoSplitter, int port) {
    super(muxWirePsydoSplitter);
    this.port = port;
    // Called after port is assigned because the override reads port.
    setOutWire(muxWirePsydoSplitter);
  }

  @Override
  public void setOutWire(WireImpl wire) {
    outWire = new MuxWireBranchPositioner(wire, port);
  }

  @Override
  public void commitSystemAndWirePositions() {
    // A splitter without a position adds no branch point, so MuxWireSymbols.isLayouted stays false
    // for its wire.
    if (position != null) {
      MuxWireSymbols.addBranchPoint(new Symbol(position.x, position.y), (WireImpl)system);
    }
    if (outWire != null) {
      outWire.commitPositions();
    }
  }

}
