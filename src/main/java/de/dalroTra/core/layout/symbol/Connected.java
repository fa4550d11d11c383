/*
 * Reports whether a symbol has a connection toward a side.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.util.Direction4;

public interface Connected  {

	boolean isConnected(Direction4 toDirection);
}
