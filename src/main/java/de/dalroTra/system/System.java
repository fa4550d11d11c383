package de.dalroTra.system;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.wiringComponent.WiringComponent;

/**
 * User side contract of every block. Wirings declare their blocks with this type and chain the
 * calls. Its only implementation is core.abstractSystem.System, which core code casts to.
 */
public interface System {

	/**
	 * @return wire of out port 0
	 */
	Wire getOutWire();

	/**
	 * Connects the next free out port to the next free in port of toSys.
	 *
	 * @return the connecting wire
	 */
	Wire connect(System toSys);

	System name(String name);

	WiringComponent name(String name, String longName);

	WiringComponent longName(String longName);

	/**
	 * Names the output wire.
	 */
	System label(String name);

	WiringComponent show();

	WiringComponent show(int xWindowLocation, int yWindowLocation);

	Symbol addSymbol(int xPosition, int yPosition);

	void setSymbol(CanvasFactory symbol);

	/**
	 * Sets the params of the output wire.
	 */
	void set(Params<?, ?> params);

	SystemImpl getImplementation();
}
