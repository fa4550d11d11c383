/*
 * Gives a wiring component its name, layout symbols, painting through a symbol resolver and
 * mouse-driven measures, leaving the wiring neighbours and the mux flag to subclasses. The name is
 * kept in the parameters' label and copied onto each symbol as it is added. A click lazily creates
 * the measures, then either opens a MeasureChoice dialog or activates a numbered measure chosen by
 * mouse button and modifier keys.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.core.layout.LayoutDraft;
import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.measure.measureChoice.MeasureChoice;
import de.dalroTra.core.util.Label;
import de.dalroTra.core.window.main.MainWindow;

import java.awt.Canvas;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.SwingUtilities;

public abstract class WiringComponentImpl extends BaseWiringComponent implements MouseListener {

	/**
	 * Window used as the owner of the MeasureChoice dialog opened by a right or meta click.
	 */
	protected MainWindow parent;
	
	private Symbols symbols = new Symbols();
	
	private SymbolResolver symbolResolver;
	private boolean hidden;

	public WiringComponentImpl() {
		setSymbolResolver(new SymbolResolver());
	}

	public void setParent(MainWindow parent) {
		this.parent = parent;
	}

	public MainWindow getParent() {
		return parent;
	}

	public void name(String name) {
		getParameters().getName().setName(name);
	}
	
	public void name(Label label) {
		getParameters().setName(label);
	}

	public void name(String name, String longName) {
		getParameters().getName().setName(name, longName);
	}

	/**
	 * Keeps any existing name: the label is applied only when getName returns an empty string.
	 */
	public void nameIfNotNamed(Label label) { // name only if not already named
		if("".equals(getName())) {
			name(label);
		}
	}

	public String getName() {
		return getParameters().getName().getName();
	}
	public String getFullLabel() {
		return getParameters().getName().getFullName();
	}

	public void setLongLabel(String longLabel) {
		getParameters().getName().setLongName(longLabel);
	}

	public String getLongLabel() {
		return getParameters().getName().getLongName();
	}

	public void setSymbolResolver(SymbolResolver symbolResolver) {
		this.symbolResolver = symbolResolver;
	}

	public SymbolResolver getSymbolResolver() {
		return symbolResolver;
	}

	public Symbols getSymbols() {
		return symbols;
	}
	
	public Symbol addSymbol(Position position) {
		return addSymbol(position.x, position.y);
	}

	/**
	 * A symbol already in the list is returned untouched, so it is neither registered with
	 * LayoutDraft again nor renamed.
	 */
	public Symbol addSymbol(Symbol symbolInstance) {
		if(symbols.contains(symbolInstance)){ // already added
			return symbolInstance;
		}

		LayoutDraft.add(symbolInstance);
		addSymbolIntern(symbolInstance);

		return symbolInstance;
	}

	public Symbol addSymbol(int xPosition, int yPosition) {
		Symbol symbolInstance = new Symbol(xPosition, yPosition);
		return addSymbol(symbolInstance);
	}

	/**
	 * Unlike addSymbol, skips both the duplicate check and LayoutDraft registration, only naming
	 * and appending the symbol.
	 */
	public void addPointBetween(Symbol symbolInstance) {
		addSymbolIntern(symbolInstance);
	}
	
	private void addSymbolIntern(Symbol symbolInstance) {
		// Naming must come before the append, because setName tests whether the list is still
		// empty; swapped, even the first symbol would hide its name.
		setName(symbolInstance);
		symbols.add(symbolInstance);
	}

	public void setName(Symbol symbolInstance) {
		symbolInstance.setName(getName());
		// The first symbol of a component keeps its name shown; every later one calls hideName, so
		// the label appears once per component.
		if(getSymbols().isEmpty()) {
			;
		}
		else {
			symbolInstance.hideName();
		}
	}

	// types of symbols

	public void setSymbol(CanvasFactory symbol) {
		getSymbols().setSymbol(symbol);
	}

	///// paint

	public Canvas getCanvas(Symbol symbol){
		// Resolution runs first, with this component passed in, so the symbol is resolved before
		// its canvas is requested.
		symbolResolver.checkAndResolveSymbol(this, symbol);
		return symbol.getCanvas(symbol);
	}

	public String toString() {
		return getFullLabel();
	}

	///////// Get inside/outside wiring

	abstract public WiringComponentImpl getFromWC();
	abstract public WiringComponentImpl getToWC();
	abstract public WiringComponentImpl getToWC(int outputPort);

	abstract public boolean isMux();

	public boolean isHidden() {
		return hidden;
	}

	public void hide() {
		this.hidden = true;
	}

	//////////////////////// Measuring per mouse interaction

	@Override
	public void mouseClicked(MouseEvent e) {
		// Runs on every click, so measures exist before any activation; a double click only
		// creates them.
		getMeasures().lasyCreateMeasures(this);

		if(e.getClickCount() == 1) {
			activateMeasure(e,0);
		}
	}

	/**
	 * Branch order matters: the exact Ctrl+Shift and Alt+Shift tests come before isShiftDown,
	 * which would otherwise catch them. With offset 0, Ctrl+Shift activates measure 5, Alt+Shift
	 * 6, Ctrl alone 1, any other Shift click 2, Alt alone 3, Ctrl+Alt 4 and no modifier 0.
	 */
	private void activateMeasure(MouseEvent e, int measureNoOffset) {
		if (e.isMetaDown() || SwingUtilities.isRightMouseButton(e)) { // use the right mouse button or command button (Mac)
			new MeasureChoice(parent, this, e);
		}
		else if(e.getModifiersEx() == (MouseEvent.CTRL_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK)) {
			getMeasures().activateMeasure(measureNoOffset + 5);
		}
		else if(e.getModifiersEx() == (MouseEvent.ALT_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK)) {
			getMeasures().activateMeasure(measureNoOffset + 6);
		}
		
		else if (e.isControlDown() && e.getModifiersEx() == MouseEvent.CTRL_DOWN_MASK) {
			getMeasures().activateMeasure(measureNoOffset + 1);
		}
		else if (e.isShiftDown()) {
			getMeasures().activateMeasure(measureNoOffset + 2);
		}
		else if (e.isAltDown() && e.getModifiersEx() == MouseEvent.ALT_DOWN_MASK) { // use alt (Win)
			getMeasures().activateMeasure(measureNoOffset + 3);
		}
		else if (e.getModifiersEx() == (MouseEvent.ALT_DOWN_MASK | MouseEvent.CTRL_DOWN_MASK)) {
			getMeasures().activateMeasure(measureNoOffset + 4);
		}
		else if (e.getModifiersEx() == (MouseEvent.CTRL_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK)) {
			getMeasures().activateMeasure(measureNoOffset + 5);
		}
		else if(e.getModifiersEx() == (MouseEvent.ALT_DOWN_MASK | MouseEvent.SHIFT_DOWN_MASK)) {
			getMeasures().activateMeasure(measureNoOffset + 5);
		}
		else {
			getMeasures().activateMeasure(measureNoOffset + 0);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	 @Override
	 public void mouseReleased(MouseEvent e) {
	 }

	/**
	 * Replaces the whole list, then renames each symbol; since the new list is already filled,
	 * setName hides every name, and only the last symbol is made to show its name again.
	 */
	public void setSymbols(Symbols consolidatedSymbols) {
		   this.symbols = consolidatedSymbols;
			for (Symbol symbol : symbols) {
				setName(symbol);
			}
			symbols.getLast().showName();
	}
}
