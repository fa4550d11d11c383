/*
 * Detects parallel systems by the symbol kind of their first position and, for those systems, adds
 * the positions above and below that position to the layout draft.
 */
package de.dalroTra.core.layout.symbolResolver.util;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.LayoutDraft;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.util.Position;

public class LayoutUtil {

    public static boolean isParallelSystem(SystemImpl system) {
        // Only the first symbol of the system is inspected.
        if (system.getSymbols().getFirst().getSymbol() == SystemSymbol.PARALLEL_SYSTEM) {
            return true;
        }
        return false;
    }

    public static void handleParallelSystem(SystemImpl system) {
        if (isParallelSystem(system)) {
            Position systemPosition = system.getSymbols().getFirst();
            // Adds the neighbours returned by up() and down() of the first position; non-parallel
            // systems add nothing.
            LayoutDraft.add(systemPosition.up());
            LayoutDraft.add(systemPosition.down());
        }
    }

}
