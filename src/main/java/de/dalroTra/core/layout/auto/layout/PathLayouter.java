package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;
import de.dalroTra.core.layout.auto.wiring.Path;
import de.dalroTra.core.layout.auto.wiring.Paths;
import de.dalroTra.core.layout.auto.wiring.PathsAnalysator;
import de.dalroTra.core.layout.auto.wiring.SystemPosition;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;

/**
 * Positions a single path.
 * We use move instructions system -> move -> system -> ...
 */
public class PathLayouter {

  /**
   * Static and reassigned by every new layouter, so all layouters read the paths most recently
   * returned by PathsAnalysator.
   */
  public static Paths PATHS;

  Path path;

  ArrayList<SystemMove> systemMoves;

  /**
   * Stays null until the first system of the path is placed, so null marks the first system.
   */
  Position nextSystemPosition = null;

  boolean full = false;  // true -> set all elements, false -> set uncompressed elements only (leaving out compressed elements)

  public PathLayouter(Path path, ArrayList<SystemMove> systemMoves, boolean full) {
    this.path = path;
    this.systemMoves = systemMoves;
    PATHS = PathsAnalysator.INSTANCE.getPaths();
    this.full = full;
  }

  public void positionUncompressed() {
    prepareUncompressed(path, systemMoves);

    // i advances only when a move is transferred, so skipped compressed systems use up no move.
    int i=0;
    for (SystemPosition position: path) {
      if (position.getSystem().isHidden()) {
        System.out.println("Hidden system - nicht positionieren!?");
      }
      SystemMove move = systemMoves.get(i);
      // Compressed systems are skipped unless the full layout is set; an already positioned last system is skipped too.
      if (full || !position.isCompressed()) {
        if (checkLastSystem(move, position)) {
          transferMove2Position(move, position);
          i++;
        }
      }
    }
  }

  /**
   * Returns false only for the last move of a path whose system already has a position, so a
   * shared end system keeps its first position.
   */
  protected boolean checkLastSystem(SystemMove move, SystemPosition position) {
    // If last system in path already exists, do not set again!
    if (move.isLastSystemInPath()) {
      SystemPosition sameSystem = PATHS.search(position.getSystem());  // Same system already positioned in a path?
      if (sameSystem != null && sameSystem.getPosition() != null) {
        // System was already allocated, do not touch again
        return false;
      }
    }
    return true;
  }

  protected void transferMove2Position(SystemMove systemMove, SystemPosition systemPositioner) {
    setNextSystemPositionFirstSystemInPath(systemPositioner);
    systemPositioner.setSystemAndWirePositions(nextSystemPosition, systemMove);
    // The last move has no outgoing move, so only earlier moves advance the next position.
    if (!systemMove.isLastSystemInPath()) {
      nextSystemPosition = systemPositioner.getNextSystemPosition();
    }
  }

  /**
   * Only the first placement sets a start: system id 1 at (0,0), otherwise the position already
   * stored in PATHS for that system.
   */
  private void setNextSystemPositionFirstSystemInPath(SystemPosition systemPositioner) {
    if (isFirstSystemInPath()) {
      if (systemPositioner.getSystemId()==1) {
        nextSystemPosition = new Position(0,0);
      }
      else {
        nextSystemPosition = PATHS.getPosition(systemPositioner.getSystem());
      }
    }
  }

  private boolean isFirstSystemInPath() {
    if (nextSystemPosition == null) {
      return true;
    }
    return false;
  }

  /**
   * No known position of the first system in path => derive it backwards from the position of the last system.
   */
  protected void prepareUncompressed(Path path, ArrayList<SystemMove> systemMoves) {
    Position startPosition = getPositionFirstSystemInPath(path.get(0));
    if (startPosition == null) {
      setPositionFirstSystemInPath(path, systemMoves);
    }
  }

  private Position getPositionFirstSystemInPath(SystemPosition systemPositioner) {
    // First system
    if (systemPositioner.getSystemId()==1) {
      return new Position(0,0);
    }
    // Position already set in the paths
    return PATHS.getPosition(systemPositioner.getSystem());
  }

  /**
   * Example: moves (2,0) and (0,1) sum to (2,1), so a last system at (5,3) gives a start at (3,2).
   * The trailing SystemMove has a null move, which Move.add treats as zero. The last system must
   * already be found in PATHS with a position.
   */
  private void setPositionFirstSystemInPath(Path path, ArrayList<SystemMove> systemMoves) {

    WiringComponentImpl lastSystemSystem = path.getLastElement().getSystem();
    Position lastSystem = PATHS.search(lastSystemSystem).getPosition();

    Move completeMove = new Move(0,0);
    for (SystemMove move: systemMoves) {
      completeMove = completeMove.add(move.getMove());
    }
    completeMove = completeMove.invert();

    path.get(0).setPosition(lastSystem.add(completeMove));
  }

}
