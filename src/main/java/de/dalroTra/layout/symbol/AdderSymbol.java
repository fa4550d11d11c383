/*
 * Describes an adder-style block by the forms its symbol may take, the direction of its output,
 * and which input pins are inverting. getCanvas hands these settings to an AdderCanvas. Subclasses
 * keep the same state and override getCanvas to return their own canvas. setDirection returns this
 * so calls can be chained.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.util.Direction;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.canvas.AdderCanvas;

import java.awt.Canvas;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instantiates Canvas with Symbol (which wraps the Canvas) for a Adder(m).
 * <p/>
 */
public class AdderSymbol implements CanvasFactory, DirectionSymbol {
    /**
     * The possible forms of the symbol.
     */
    private List<MisoSymbolForm> adderSymbolForm;
    /**
     * Stays null until setDirection is called. Only the constructors that take a direction call
     * it.
     */
    private Direction4 outDirection;

    public enum MisoSymbolForm {RIGHT_MISSING, TOP_MISSING, LEFT_MISSING, BOTTOM_MISSING, ALL}

    /**
     * Boolean hashmap for inverting the pins
     * false = non inverting, true = inverting
     */
    private Map<Direction, Boolean> invert = new HashMap<Direction, Boolean>();

    /**
     * The caller's list is stored as given, so later changes made by the caller show through.
     */
    public AdderSymbol(List<MisoSymbolForm> possibleSymbols) {
        this.adderSymbolForm = possibleSymbols;
    }

    public AdderSymbol(MisoSymbolForm adderSymbolForm, Direction4 outDirection) {
        this(adderSymbolForm);
        setDirection(outDirection);
    }

    public AdderSymbol(MisoSymbolForm adderSymbolForm) {
        this.adderSymbolForm = new ArrayList<MisoSymbolForm>();
        this.adderSymbolForm.add(adderSymbolForm);
    }

    public List<MisoSymbolForm> getAdderSymbolForm() {
        return adderSymbolForm;
    }

    /**
     * The map value is unboxed, so asking about a direction that was never passed to setInvert
     * throws NullPointerException.
     */
    public boolean isInvert(Direction inDirection) {
        return invert.get(inDirection);
    }

    /**
     * Returns true as soon as any pin is marked inverting, and false when the map is empty.
     */
    public boolean hasInvert() {
        boolean result = false;
        for (boolean isInvert : invert.values())
            result = result || isInvert;
        return result;
    }

    /**
     * Setting the same direction again replaces its earlier value.
     */
    public void setInvert(Direction inDirection, boolean invert) {
        this.invert.put(inDirection, invert);
    }

    @Override
    public Canvas getCanvas(Symbol symbol) {
        return new AdderCanvas(symbol, this);
    }

    @Override
    public Direction4 getDirection() {
        return outDirection;
    }

    @Override
    public CanvasFactory setDirection(Direction4 outDirection) {
        this.outDirection = outDirection;
        return this;
    }
}
