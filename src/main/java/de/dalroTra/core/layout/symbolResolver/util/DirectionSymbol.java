/*
 * Declares read and write access to a symbol's Direction4; the setter returns a CanvasFactory.
 */
package de.dalroTra.core.layout.symbolResolver.util;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.util.Direction4;

public interface DirectionSymbol {
    Direction4 getDirection();

    CanvasFactory setDirection(Direction4 direction4);
}
