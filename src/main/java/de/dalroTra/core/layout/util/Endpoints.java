package de.dalroTra.core.layout.util;

/**
 * A pair of positions.
 *
 */
public class Endpoints {
  private Position to;
  private Position from;

  public Endpoints(Position from, Position to) {
    this.from = from;
    this.to = to;
  }

  /**
   * Swaps from and to.
   */
  public void invert() {
    Position temp = to;
    to = from;
    from = temp;
  }


  /**
   * True when from equals to, as decided by Position.equals.
   */
  public boolean isNope() {
    return this.from.equals(this.to);
  }

  public static Direction getDirection(Position from, Position to) {
    Endpoints positionsComparer = new Endpoints(from, to);
    return positionsComparer.getDirection();
  }

  /**
   * Throws IllegalArgumentException when from and to are the same position.
   */
  public static Direction4 getDirection4(Position from, Position to) {
    Endpoints positionsComparer = new Endpoints(from, to);
    Direction direction = positionsComparer.getDirection();
    return Direction4.getDirection4(direction);
  }

  public Direction4 getDirection4() {
    return getDirection4(from, to);
  }



  /**
   * Direction is start -> end. If same return 'identical'
   */
  public Direction getDirection() {
    if (sameColomn() && below()) return Direction.BOTTOM;
    if (sameColomn() && above()) return Direction.TOP;
    if (sameRow() && right()) return Direction.RIGHT;
    if (sameRow() && left()) return Direction.LEFT;
    if (left() && below()) return Direction.BOTTOM_LEFT;
    if (right() && below()) return Direction.BOTTOM_RIGHT;
    if (right() && above()) return Direction.TOP_RIGHT;
    if (left() && above()) return Direction.TOP_LEFT;
    return Direction.IDENTICAL;
  }

  public boolean sameColomn() {
    if (to.x == from.x)
      return true;
    return false;
  }

  public boolean sameRow() {
    if (to.y == from.y) // both are same y pos
      return true;
    return false;
  }

  /**
   * From positions perspective - 'to' has a greater y
   */
  public boolean below() {
    if (to.y > from.y)
      return true;
    return false;
  }

  /**
   * From positions perspective - 'to' has a smaller y
   */
  public boolean above() {
    if (to.y < from.y)
      return true;
    return false;
  }

  /**
   * From positions perspective - 'to' has a greater x
   */
  public boolean right() {
    if (to.x > from.x)
      return true;
    return false;
  }

  /**
   * From positions perspective - 'to' has a smaller x
   */
  public boolean left() {
    if (to.x < from.x)
      return true;
    return false;
  }

  public Position getTo() {
    return to;
  }

  public Position getFrom() {
    return from;
  }

  /**
   * Only horizontal or vertical neighbours count. Diagonal neighbours and equal positions are not
   * adjacent.
   */
  public boolean isAdjacent() { // is +- 1
    if (sameColomn()) {
      if (Math.abs(from.y - to.y) == 1)  // same x
        return true;
      return false;
    }
    else if (sameRow()) {
      if (Math.abs(from.x - to.x) == 1)  // same y
        return true;
      return false;
    }
    return false; // diagonal
  }

  /**
   * Increment in x direction. As example we assume from is (0,0) and 'to' (5,2). Then the x increment is +1
   */
  public int getXIncrement() {
    if (from.x == to.x)
      return 0;
    return (from.x < to.x) ? 1 : -1;
  }

  /**
   * Increment in y direction. As example we assume from is (0,0) and 'to' (5,2). Then the y increment is +1
   */
  public int getYIncrement() {
    if (from.y == to.y)
      return 0;
    return (from.y < to.y) ? 1 : -1;
  }

  @Override
  public String toString() {
    return from + "->" + to;
  }
}
