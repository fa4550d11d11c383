/*
 * Endpoints for a plain wire. They run from the from-side component's symbol for the wire's port
 * to the last symbol of the to-side component at out-port 0. A hidden component is replaced by the
 * system SystemSymbolPositionResolver returns before its symbols are read.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolPositionResolver;
import de.dalroTra.core.wire.WireImpl;

public class SimpleWireEndpoints extends WireEndpoints {
    public SimpleWireEndpoints(WireImpl wire) {
        super(getFromSymbol(wire), getToSymbol(wire));
    }

    public static Symbol getFromSymbol(WireImpl wire) {
        SystemImpl fromSystem = wire.getFromWC();
        if (fromSystem.isHidden()) {
            // The port is then looked up on the replacement system, not on the hidden one.
            fromSystem = SystemSymbolPositionResolver.getFromSystem(fromSystem, 0);
        }
        int port = fromSystem.getPort(wire);
        return fromSystem.getSymbols().getCorrespondingSymbol(port);
    }

    public static Symbol getToSymbol(WireImpl wire) {
        return getToSymbol(wire, 0);
    }

    public static Symbol getToSymbol(WireImpl wire, int outPort) {
        // A hidden to-side component is replaced before its last symbol is taken.
        SystemImpl toSystem = wire.getToWC(outPort);
        if (toSystem.isHidden()) {
            toSystem = SystemSymbolPositionResolver.getToSystem(toSystem);
        }
        return toSystem.getSymbols().getLast();
    }
}
