/*
 * Builds, on first request, a queue of candidate intermediate routes between a wire's start and
 * end symbols and hands them out one per call. Each queue entry is a list of one or two positions,
 * added in a fixed order: cells on the start column between the two rows, cells on the start row
 * between the two columns, cells beyond each end, then wider detours about ten cells out. Callers
 * keep polling with getPointsNextBetween until it returns null. A second entry point copies
 * positions already stored on a wire into a ConnectionDrawer.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.wire.WireImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Determines the 'Positions' between a wire input and output.
 */
public abstract class WireEndpoints extends Endpoints {

  /**
   * Stays null until the first getPointsNextBetween call, so it reflects from and to as they are
   * at that moment, including after invert.
   */
  protected Queue<List<Position>> pointsBetween; // positions

  public WireEndpoints(Symbol from, Symbol to) {
    super(from, to);
  }

  /**
   * The cast holds because the constructor takes only Symbols, and invert merely swaps them.
   */
  @Override
  public Symbol getFrom() {
    return (Symbol) super.getFrom();
  }

  @Override
  public Symbol getTo() {
    return (Symbol) super.getTo();
  }

  /**
   * Once every candidate has been polled this returns null; the queue is not rebuilt.
   */
  public List<Position> getPointsNextBetween() {
    if (pointsBetween == null)
      setPointsBetween();
    return pointsBetween.poll();
  }

  private void setPointsBetween() {
    pointsBetween = new LinkedList<>();
    // Example: from (0,0) to (3,2) first yields (0,1), then (1,0) and (2,0).
    addInnerVertical(getFrom().x);
    addInnerHorizontal(getFrom().y);
    addOuterVertical(getFrom().x);
    addOuterHorizontal(getFrom().y);
    addDoubleOuterHorizontal();
    addDoubleOuterVertical();
  }

  /**
   * Candidate points on the given row strictly between the two endpoints.
   */
  private void addInnerHorizontal(int y) {
    if (sameRow())
     return;
    for (int x = getFrom().x + getXIncrement(); x != getTo().x; x += getXIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
  }

  private void addInnerVertical(int x) {
    if (sameColomn())
      return;
    for (int y = getFrom().y + getYIncrement(); y != getTo().y; y += getYIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
  }

  private void addOuterVertical(int x) {
    VerticalPointsBetweenAdder adder = new VerticalPointsBetweenAdder(pointsBetween, x);
    if (sameColomn())
      return;
    if (sameRow()) {
      int y = getFrom().y;
      adder.add(y+1, y-1, y+2, y-2, y+3, y - 3, y+4, y - 4, y+5, y-5);
      adder.add(y+6, y-6, y+7, y - 7, y+8, y - 8, y+9, y - 9, y+10, y-10);
    }
    // With from.y 0 and to.y 3 this adds rows 0 to -4; the next loop adds rows 3 to 7. When both
    // ends share a row the increment is 0, so neither loop runs.
    for (int y = getFrom().y; y != getFrom().y-5*getYIncrement(); y -= getYIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
    for (int y = getTo().y; y != getTo().y+5*getYIncrement(); y += getYIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
  }

  private void addOuterHorizontal(int y) {
    HorizontalPointsBetweenAdder adder = new HorizontalPointsBetweenAdder(pointsBetween, y);
    if (sameRow())
      return;
    if (sameColomn()) {
      int x = getFrom().x;
      adder.add(x+1, x-1, x+2, x-2, x+3, x - 3, x+4, x - 4, x+5, x-5);
      adder.add(x+6, x-6, x+7, x - 7, x+8, x - 8, x+9, x - 9, x+10, x-10);
    }
    for (int x = getFrom().x; x != getFrom().x-5*getXIncrement(); x -= getXIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
    for (int x = getTo().x; x != getTo().x+5*getXIncrement(); x += getXIncrement())
      pointsBetween.add(createPositonsList(new Position(x, y)));
  }

  private void addDoubleOuterHorizontal() {
    pointsBetween.add(createPositonsList(new Position(getTo().x+10*getXIncrement(), getFrom().y), new Position(getTo().x+10*getXIncrement(), getTo().y)));
    pointsBetween.add(createPositonsList(new Position(getFrom().x-10*getXIncrement(), getFrom().y), new Position(getFrom().x-10*getXIncrement(), getTo().y)));
  }

  private void addDoubleOuterVertical() {
    // These offsets are a fixed +5 or +10 in x, whatever the x direction of the wire.
    pointsBetween.add(createPositonsList(new Position(getTo().x+5, getTo().y+getYIncrement())));
    pointsBetween.add(createPositonsList(new Position(getTo().x+10, getTo().y+getYIncrement())));
    pointsBetween.add(createPositonsList(new Position(getTo().x+10, getFrom().y-getYIncrement())));
  }

  private List<Position> createPositonsList(Position... positions) {
    return PointsBetweenAdder.createPostionsList(positions);
  }

  /**
   * Hands the wire's stored symbol positions to the drawer and clears them.
   */
  public void setInitialPointsBetween(WireImpl wire, ConnectionDrawer drawer) {
    // Only the default branch list is copied and cleared; other branches are left as they are.
    Symbols symbols= wire.getSymbols();
    if (symbols.isEmpty())
      return;
    List<Position> pointsBetween = new LinkedList<>();
    for (Position position : symbols.getSymbols())
      pointsBetween.add(new Position(position.x, position.y));
    drawer.setNewPointsBetween(pointsBetween);
    symbols.getSymbols().clear();
  }

  public int getBranch() {
    // Always 0 at this level.
    return 0;
  }

}
