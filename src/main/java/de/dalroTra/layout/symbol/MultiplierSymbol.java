/*
 * Adder variant whose only change is that getCanvas returns a MultiplierCanvas. Forms, output
 * direction and inversion flags are kept by AdderSymbol. The constructors take a single form or a
 * list, each with or without an output direction.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.canvas.MultiplierCanvas;

import java.awt.Canvas;
import java.util.List;

/**
 * Instantiates Canvas with Symbol (which wraps the Canvas) for a Multiplier.
 */
public class MultiplierSymbol extends AdderSymbol implements CanvasFactory, DirectionSymbol {

    public MultiplierSymbol(List<MisoSymbolForm> possibleSymbols) {
        super(possibleSymbols);
    }

    /**
     * Unlike AdderSymbol, this class has a list constructor that also takes a direction, and it
     * sets that direction through setDirection after construction.
     */
    public MultiplierSymbol(List<MisoSymbolForm> misoSymbolForm, Direction4 outDirection) {
        this(misoSymbolForm);
        setDirection(outDirection);
    }

    @Override
    public Canvas getCanvas(Symbol symbol) {
        return new MultiplierCanvas(symbol, this);
    }

    public MultiplierSymbol(MisoSymbolForm misoSymbolForm) {
        super(misoSymbolForm);
    }

    public MultiplierSymbol(MisoSymbolForm misoSymbolForm, Direction4 outDirection) {
        this(misoSymbolForm);
        setDirection(outDirection);
    }

}
