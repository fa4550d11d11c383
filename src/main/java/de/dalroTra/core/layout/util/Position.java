package de.dalroTra.core.layout.util;

import de.dalroTra.core.layout.auto.layout.def.Move;

/**
 * A cell of the wiring grid: column x and row y, with y growing downward. Systems are two cells
 * apart, with the wire cell between them.
 */
public class Position {

  public int x;
  public int y;

  public Position(int x, int y) {
    this.x = x;
    this.y = y;
  }

  /**
   * New position shifted by the move; a null move gives an unshifted copy.
   */
  public Position add(Move move) {
    if (move == null)
      return new Position(x, y);
    return new Position(x + move.x, y + move.y);
  }

  /**
   * True when this position lies beyond the given one in the direction of the move, i.e. the
   * offset from position to this has a positive component along the move. Equal positions are not
   * further.
   */
  public boolean isFurther(Position position, Move move) {
    return (x - position.x) * move.x + (y - position.y) * move.y > 0;
  }

  /**
   * True for a horizontal or vertical neighbour one cell away.
   */
  public boolean isAdjacent(Position position) {
    return new Endpoints(this, position).isAdjacent();
  }

  public Position up() {
    return new Position(x, y - 1);
  }

  public Position down() {
    return new Position(x, y + 1);
  }

  /**
   * Next system position to the right, two cells on.
   */
  public Position right() {
    return new Position(x + 2, y);
  }

  /**
   * A plain grid cell is no branch point; Symbol overrides this for wire branch points.
   */
  public boolean isBranchPoint() {
    return false;
  }

  /**
   * Equal when column and row are equal, also across subclasses such as Symbol.
   */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Position))
      return false;
    Position other = (Position) obj;
    return x == other.x && y == other.y;
  }

  @Override
  public int hashCode() {
    return 31 * x + y;
  }

  @Override
  public String toString() {
    return "(" + x + "," + y + ")";
  }
}
