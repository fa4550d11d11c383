package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wire.WireImpl;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps track of the positions of a wire.
 */
public class WirePositioner  {

  protected WireImpl wire;
  private Move move;
  protected ArrayList<Position> wirePositions;

  public WirePositioner(WireImpl wire) {
    this.wire = wire;
    reset();
  }

  public WireImpl getWire() {
    return wire;
  }
  
  public Move getMove() {
    return move;
  }

  /**
   * Wire positions start next to the system's position and follow
   * the configured move step by step.
   */
  public void set(Position inSystemPosition, Move configuredMove) {
    // Reset first, so the move is rebuilt from the elementary shifts and not appended to the
    // previous move.
    reset();

    Position previousPos = inSystemPosition;

    // Every move is symbolised as x or y steps
    for (Move shift : configuredMove.getShifts()) {
      // Each elementary step adds one position. If the split yields three steps, three positions
      // are added and the last is removed below, leaving two.
      for (Move elementaryShift : shift.split()) {
        previousPos = previousPos.add(elementaryShift);
        move.addShift(elementaryShift);
        wirePositions.add(previousPos);
      }
    }

    // The last position is the next system's position, not a wire position.
    wirePositions.remove(wirePositions.size() - 1);
  }
  
  public void reset() {
    move = new Move(0, 0);
    wirePositions = new ArrayList<Position>();
  }

  public void commitPositions() {
    for(Position position : wirePositions) {
      wire.getSymbols().add(new Symbol(position.x, position.y));
    }
  }

  @Override
  public String toString() {
    return "[wirePositions=" + wirePositions + "]";
  }

  public void checkMoveWire(Position inSystemPosition,
			Position insertedSystem, Move insertedMove) {
		for(Position position : wirePositions) {
			// The first position beyond the inserted system triggers the insertion, which happens
			// at most once per call.
			if(position.isFurther(insertedSystem, insertedMove)) {
				insertMove(inSystemPosition, insertedMove);
				break;
			} 
		}	
	}
  
	private void insertMove(Position inSystemPosition, Move insertedMove) {
		// The old shifts are taken before reset, because reset replaces move with a new empty one.
		ArrayList<Move> existingMoves = move.getShifts();
		
		// Reset, because existing positions would insert additional moves at
		// the end what is wrong when we want this move to be in the beginning.
		reset();
			
		Move newMove = new Move();
		newMove.addShift(insertedMove);
		// The inserted move comes first, so the wire steps past the inserted system before
		// following its old route.
		newMove.addShifts(existingMoves);
		this.set(inSystemPosition, newMove);	
	}
}
