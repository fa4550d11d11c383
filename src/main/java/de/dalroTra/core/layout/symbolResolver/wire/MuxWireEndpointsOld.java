/*
 * Endpoints running from a given wire symbol where a branch starts to the last symbol of the
 * component reached through the chosen out-port.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.wire.WireImpl;

public class MuxWireEndpointsOld extends WireEndpoints {

    public MuxWireEndpointsOld(Symbol firstWireSymbolWhereBranches, WireImpl wire, int outPort) {
        super(firstWireSymbolWhereBranches, wire.getToWC(outPort).getSymbols().getLast());
    }

}
