/*
 * Adder variant that draws with a MuxCanvas and keeps all its state in AdderSymbol. Only the
 * single-form constructor has a version that also takes an output direction.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.canvas.MuxCanvas;

import java.awt.Canvas;
import java.util.List;

public class MuxSymbol extends AdderSymbol implements CanvasFactory, DirectionSymbol {


        public MuxSymbol(MisoSymbolForm misoSymbolForm) {
            super(misoSymbolForm);
        }

    public MuxSymbol(List<MisoSymbolForm> misoSymbolForm) {
        super(misoSymbolForm);
    }

        public MuxSymbol(MisoSymbolForm misoSymbolForm, Direction4 outDirection) {
            this(misoSymbolForm);
            setDirection(outDirection);
        }

        @Override
        public Canvas getCanvas(Symbol symbol) {
            return new MuxCanvas(symbol, this);
        }
}
