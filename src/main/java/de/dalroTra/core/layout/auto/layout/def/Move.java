/*
 * A 2D step with x and y, optionally built from a list of single shifts whose sum it keeps in x
 * and y. add and invert return new objects, while addShift, setShifts and split change this one.
 */
package de.dalroTra.core.layout.auto.layout.def;

import java.util.ArrayList;

public class Move {

  public int x;
  public int y;

  private ArrayList<Move> shifts = new ArrayList<>();

  public Move() {
    this(0,0);
  }

  public Move(int x, int y){
    this.x = x;
    this.y = y;
  }

  public Move add(Move move) {
    if (move==null) {
      return this;
    }
    return new Move(x+move.x, y+move.y);
  }

  /**
   * Like add. Use for single shifts.
   */
  public void addShift(Move move) {
    if (move==null) {
      return;
    }
    shifts.add(move);
    x += move.x;
    y += move.y;
  }

  public void addShifts(ArrayList<Move> existingMoves) {
    for (Move shift: existingMoves) {
      addShift(shift);
    }
  }

  public void setShifts(ArrayList<Move> shifts) {
    this.shifts = shifts;
    initFromShifts();
  }

  private void initFromShifts() {
   x=0; y=0;
   for (Move move: shifts) {
     x += move.x;
     y += move.y;
    }
  }

  public String toString() {
    return "("+x+", "+y+")";
  }

  public Move invert() {
    return new Move(-x, -y);
  }

  public ArrayList<Move> getShifts() {
    return shifts;
  }

  /**
   * Replaces the shifts with unit steps, x before y, and leaves x and y as they are: (2,-1) gives
   * (1,0), (1,0), (0,-1).
   */
  public ArrayList<Move> split () {
    shifts.clear();
    for (int i=0; i<x; i++) {
      shifts.add(new Move(1,0));
    }
    for (int i=0; i>x; i--) {
      shifts.add(new Move(-1,0));
    }
    for (int i=0; i<y; i++) {
      shifts.add(new Move(0,1));
    }
    for (int i=0; i>y; i--) {
      shifts.add(new Move(0,-1));
    }
    return shifts;
  }

  /**
   * Squared length, with no square root: (3,4) gives 25.
   */
  public int abs() {
    return x*x+y*y;
  }

  /**
   * Built from the shifts, not from x and y, so a Move with no shifts extends to (0,0). After
   * split, (2,-1) extends to (4,-2).
   */
  public Move extend() {
    Move ret = new Move();
    ret.addShifts(shifts);
    ret.addShifts(shifts);
    return ret;
  }

  }
