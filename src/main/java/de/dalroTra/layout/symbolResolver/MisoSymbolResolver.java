/*
 * Picks and configures the symbol for a component with several inputs and one output.
 * resolveSymbol stores the component and symbol in fields, then runs fixed steps: choose a form
 * from the sides that wires touch, strip arrows from the input wires, apply per-input inversion,
 * and resolve the output direction. Subclasses change the drawn symbol class through setSymbol and
 * may add inversion through setInvert(Symbol, int); the base draws a MultiplierSymbol and inverts
 * nothing. Each call overwrites both fields, which the helper methods read.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.symbolResolver.util.OutDirectionResolver;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.layout.symbol.AdderSymbol;
import de.dalroTra.layout.symbol.MultiplierSymbol;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class MisoSymbolResolver extends SymbolResolver {

    /**
     * Set on each resolveSymbol call; the cast there throws ClassCastException for any component
     * that is not an OnConditionStartableSystemImpl.
     */
    private OnConditionStartableSystemImpl misoSystem;
    /**
     * Protected so subclass setSymbol overrides can assign the drawn form; it is the same object
     * that resolveSymbol returns.
     */
    protected Symbol symbol;


    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
        this.misoSystem = (OnConditionStartableSystemImpl) wiringComponent;
        this.symbol = symbol;

        resolveSymbol();

        return symbol;
    }

    private void resolveSymbol() {
        // The order matters: setInvert and the direction steps cast the symbol set by
        // setDefaultSymbol. A NoSuchElementException from any step silently skips the steps after
        // it, and changes already made stay. The symbol comes first, so it is set even where the
        // layout drew no wire up to an input.
        try {
            setDefaultSymbol();

            removeArrowOnInputWires();

            setInvert();

            setDefaultOutputDirection();
        } catch (NoSuchElementException ignored) {
        }
    }


    /**
     * Inputs are indexed from 0 to getInputs() - 1; for each, the arrow is cleared on the last
     * symbol of the branch toward this component and then on every symbol of the whole wire.
     */
    private void removeArrowOnInputWires() {
        for (int input = 0; input < misoSystem.getInputs(); input++) {
            Symbol inWireSymbol = misoSystem.getFromWC(input).getSymbols(misoSystem).getLast();

            inWireSymbol.removeWireDirectionArrow();

            for (Symbol wireSymbol : misoSystem.getFromWC(input).getSymbols()) {
                wireSymbol.removeWireDirectionArrow();
            }
        }
    }

    /**
     * Runs only when no symbol is set, so a form chosen earlier is kept; it starts from every
     * MisoSymbolForm and removes the form missing each side that an input or output wire touches.
     */
    private void setDefaultSymbol() {
        if (!symbol.hasSymbol()) {
            List<AdderSymbol.MisoSymbolForm> possibleSymbols = getPossibleSymbols();

            for (int input = 0; input < misoSystem.getInputs(); input++) {
                Symbol inWireSymbol = getInWireSymbol(input);

                excludePresentation(possibleSymbols, inWireSymbol);
            }

            Symbol outWireSymbol = getOutWireSymbol();
            excludePresentation(possibleSymbols, outWireSymbol);

            // ALL survives only as the last remaining choice: with wires on LEFT, TOP and RIGHT,
            // the three matching *_MISSING forms go, and ALL is dropped too if more than one form
            // is still left.
            if (possibleSymbols.size() > 1) {
                possibleSymbols.remove(AdderSymbol.MisoSymbolForm.ALL);
            }

            setSymbol(possibleSymbols);
        }
    }

    /**
     * Returns null when the branch toward this component has no symbols, which excludePresentation
     * then ignores.
     */
    private Symbol getInWireSymbol(int input) {
        WireImpl fromWire = misoSystem.getFromWC(input);

        Symbols muxBranch = fromWire.getSymbols(misoSystem);
        return muxBranch.isEmpty() ? null : muxBranch.getLast();
    }

    /**
     * The base draws a MultiplierSymbol built from the remaining forms; subclasses override this
     * to draw another class from the same list.
     */
    protected void setSymbol(List<AdderSymbol.MisoSymbolForm> possibleSymbols) {
        symbol.setSymbol(new MultiplierSymbol(possibleSymbols));
    }

    /**
     * Passes each input's last branch symbol and its index to the overridable setInvert(Symbol,
     * int).
     */
    private void setInvert() {
        for (int input = 0; input < misoSystem.getInputs(); input++) {
            WireImpl inWire = misoSystem.getFromWC(input);

            Symbols wireSymbols = inWire.getSymbols(misoSystem);
            Symbol inWireSymbol = wireSymbols.getLast();

            setInvert(inWireSymbol, input);
        }
    }

    /**
     * Only output 0 is considered; it uses the first symbol of that whole wire, or null if the
     * wire has none.
     */
    private Symbol getOutWireSymbol() {
        WireImpl outWire = misoSystem.getToWC(0);

        Symbols outWireSymbols = outWire.getSymbols();
        return outWireSymbols.isEmpty() ? null : outWireSymbols.getFirst();
    }

    /**
     * Builds a new mutable list on each call, since excludePresentation and the ALL removal edit
     * it in place.
     */
    private static List<AdderSymbol.MisoSymbolForm> getPossibleSymbols() {
        List<AdderSymbol.MisoSymbolForm> possibleSymbols = new ArrayList<>();

        for (AdderSymbol.MisoSymbolForm symbol : AdderSymbol.MisoSymbolForm.values()) {
            possibleSymbols.add(symbol);
        }

        return possibleSymbols;
    }


	/**
	 * Does nothing in the base; AdderSymbolResolver overrides it to mark inverted inputs.
	 */
	protected void setInvert(Symbol inWireSymbol, int input) {

	}

    /**
     * Requires the drawn symbol to be an AdderSymbol; any other class causes a ClassCastException.
     */
    protected void setOutDirection(Direction4 defaultOutputDirection) {
        AdderSymbol adderSymbol = (AdderSymbol) symbol.getSymbol();
        adderSymbol.setDirection(defaultOutputDirection);
    }

    /**
     * True once a direction has been set on the drawn symbol, which must be an AdderSymbol.
     */
    protected boolean hasOutDirection() {
        AdderSymbol adderSymbol = (AdderSymbol) symbol.getSymbol();
        if (adderSymbol.getDirection() != null)
            return true;
        return false;
    }

    // a wire attached on one side rules out the form that leaves that side open
    private List<AdderSymbol.MisoSymbolForm> excludePresentation(List<AdderSymbol.MisoSymbolForm> possibleSymbols, Symbol inWireSymbol) {
        // A null symbol removes nothing, and any Direction4 value other than the four sides falls
        // to the default case with no change; the caller ignores the returned list, which is the
        // same one passed in.
        if (inWireSymbol != null) {
            Direction4 inDirection = Endpoints.getDirection4(symbol, inWireSymbol);

            switch (inDirection) {
                case LEFT:
                    possibleSymbols.remove(AdderSymbol.MisoSymbolForm.LEFT_MISSING);
                    break;
                case TOP:
                    possibleSymbols.remove(AdderSymbol.MisoSymbolForm.TOP_MISSING);
                    break;
                case RIGHT:
                    possibleSymbols.remove(AdderSymbol.MisoSymbolForm.RIGHT_MISSING);
                    break;
                case BOTTOM:
                    possibleSymbols.remove(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING);
                    break;
                default:
                    break;
            }
        }
        return possibleSymbols;
    }


    protected void setDefaultOutputDirection() {
        // Requires the drawn symbol to implement DirectionSymbol.
        OutDirectionResolver.resolveOutDirection(misoSystem, symbol, (DirectionSymbol) symbol.getSymbol());
    }

    protected OnConditionStartableSystemImpl getMisoSystem() {
        return misoSystem;
    }

    protected Symbol getSymbol() {
        return symbol;
    }
}
