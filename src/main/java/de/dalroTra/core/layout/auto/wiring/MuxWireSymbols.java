package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.wire.WireImpl;

/**
 * A mux wire consists of
 * - a feed segment
 * - n branches
 * - each branch consists of 1+ segments with symbols between consecutive segments
 *
 * Mux symbols therefore need indices:
 * 0 = feed, 1 = branch point, 2+ = branches by output port
 */
public class MuxWireSymbols {

  public static void add(Symbol symbol, WireImpl wire, int port) {
    getSymbolsByPort(wire, port).add(symbol);
  }

  public static void addBranchPoint(Symbol symbol, WireImpl wire) {
    getSymbolsByIndex(wire, 1).add(symbol);
  }

  public static Symbol getBranchPoint(WireImpl wire) {
    // Meaningful only once isLayouted is true.
    return getBranchPointAsSymbols(wire).getFirst();
  }

  public static Symbols getBranchPointAsSymbols(WireImpl wire) {
    return getSymbolsByIndex(wire, 1);
  }

  /**
   * A mux wire counts as layouted as soon as any branch point has been added.
   */
  public static boolean isLayouted(WireImpl wire) {
    return hasBranchPoint(wire);
  }

  private static boolean hasBranchPoint(WireImpl wire) {
    return !getBranchPointAsSymbols(wire).isEmpty();
  }

  public static Symbols getBranch(WireImpl wire, int branch) {
    return getSymbolsByIndex(wire, getmuxWireIndex(branch));
  }

  public static Symbols getFeed(WireImpl wire) {
    return getSymbolsByIndex(wire, 0);
  }

  /**
   * Port 0 maps to index 2 and port 1 to index 3, after feed 0 and branch point 1.
   */
  private static int getmuxWireIndex(int branch) {
    return branch + 2;
  }

  public static Symbols getSymbolsByPort(WireImpl wire, int muxWireOutPort) {
    return getSymbolsByIndex(wire, getmuxWireIndex(muxWireOutPort));
  }

  public static Symbols getSymbolsByIndex(WireImpl wire, int muxWireIndex) {
    return wire.getSymbols().getSymbols(muxWireIndex);
  }
}
