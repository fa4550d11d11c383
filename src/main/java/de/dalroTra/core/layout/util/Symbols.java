package de.dalroTra.core.layout.util;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Connected;
import de.dalroTra.core.layout.symbol.Symbol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Collection of symbols, with sublists for branches.
 */
public class Symbols implements Iterable<Symbol>    {

  private LinkedList<Symbol> symbols = new LinkedList<>();
  /**
   * Index 0 is always this object itself, added by the constructor.
   */
  private ArrayList<Symbols> branchSymbols = new ArrayList<>(); // for branches (outer port 0 = default)

  /**
   * Given to each symbol as it is added. Changing it later does not affect symbols already added.
   */
  private CanvasFactory defaultSymbol;

  public Symbol getLast() {
    return symbols.getLast();
  }

  /**
   * Sets the canvas factory of the LAST element in the list, or the default if the list is empty
   */
  public void setSymbol(CanvasFactory symbolInstance) {
    if (!symbols.isEmpty())
      getLast().setSymbol(symbolInstance);
    else
      defaultSymbol = symbolInstance;
  }

  public Symbol getFirst() {
    return symbols.getFirst();
  }

  /**
   * Last is default.
   */
  public Symbol getCorrespondingSymbol(int port) {
    // A port past the end falls back to the last symbol. An empty list throws
    // NoSuchElementException.
    if (symbols.size() > port) // exist
      return symbols.get(port);
    return getLast(); // Default
  }

  public boolean isEmpty() {
    return symbols.isEmpty();
  }

  public void add(Symbol symbolInstance) {
    symbolInstance.setDefaultSymbol(defaultSymbol);
    this.symbols.add(symbolInstance);
  }

  public void add(Symbols symbols) {
    for (Symbol symbol : symbols)
      add(symbol);
  }

  public void add(int xPosition, int yPosition, CanvasFactory symbolInstance) {
    add(new Position(xPosition, yPosition), symbolInstance);
  }

  public void add(Position position, CanvasFactory symbolInstance) {
    Symbol symbol = new Symbol(position);
    symbol.setSymbol(symbolInstance);
    add(symbol);
  }

  /**
   * Add positions of ALL sub-branches
   */
  @Override
  public Iterator<Symbol> iterator() {
    // Returns a snapshot of each branch's own list, branch 0 first. Branches of branches are not
    // included.
    LinkedList<Symbol> symbolsOfAllBranches = new LinkedList<>();
    for (Symbols symbols : branchSymbols) // including itself
      symbolsOfAllBranches.addAll(symbols.symbols);
    return symbolsOfAllBranches.iterator();
  }

  public void clear() {
    symbols.clear();
    // This skips itself to avoid endless recursion.
    for (Symbols branchSymbols : this.branchSymbols)
      if (branchSymbols != this) // the first branch is this list itself
        branchSymbols.clear();
  }

  /**
   * Clears the symbols of the given branch.
   */
  public void clearBranch(int outPort) {
    // Port 0 is this object, so clearBranch(0) clears every branch.
    getSymbols(outPort).clear();
  }

  public int size() {
    return symbols.size();
  }

  public Symbol getConnectedWireSymbol(Position systemPosition) {
    // The first adjacent Connected symbol that is connected toward the position wins. Otherwise
    // the last symbol of this list is returned, which throws when the list is empty.
    for (Symbol symbol : this)
      if (systemPosition.isAdjacent(symbol) && symbol.getSymbol() instanceof Connected) {
        Connected connectionCheckSymbol = (Connected) symbol.getSymbol();
        Direction4 toDirection = Endpoints.getDirection4(symbol, systemPosition);
        if (connectionCheckSymbol.isConnected(toDirection))
          return symbol;
      }
    return symbols.getLast(); // Default
  }

  @Override
  public String toString() {
    return symbols.toString();
  }

  /**
   * Returns the symbols of the specified branch (wires) that belong to the wire.
   * Missing branches up to the given port are created.
   */
  public Symbols getSymbols(int muxWireOutPort) {
    // Fills any gap with empty branches so the port index is valid.
    while (muxWireOutPort >= branchSymbols.size()) // in case we jump to a port that does not yet exist
      branchSymbols.add(new Symbols());
    return branchSymbols.get(muxWireOutPort);
  }

  public Symbols() {
    branchSymbols.add(this);  // first is default branch
  }

  /**
   * This is the live list, not a copy. WireEndpoints clears it after use.
   */
  public LinkedList<Symbol> getSymbols() {
    return symbols;
  }

  public boolean containsold(Symbol searchSymbol) {
    for (Symbol symbol : this)
      if (symbol.equals(searchSymbol))
        return true;
    return false;
  }

  /**
   * Return whether the symbol already exists in any branch
   */
  public boolean contains(Symbol searchSymbol) {
    // Each branch's iterator also expands that branch's own branches, so this reaches one level
    // deeper than containsold.
    for (Symbols symbols: branchSymbols) // sub branches
      for (Symbol symbol : symbols)
        if (symbol.equals(searchSymbol))
          return true;
    return false;
  }

  public ArrayList<Symbols> getBranchSymbols() {
    return branchSymbols;
  }
}
