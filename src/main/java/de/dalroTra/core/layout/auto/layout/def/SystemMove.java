/*
 * Pairs a system id with the move to the next system in its path. A null move marks the last
 * system, and the notUsed flag is only set and read here.
 */
package de.dalroTra.core.layout.auto.layout.def;

import de.dalroTra.core.layout.auto.layout.Layouter;

/**
 * A system ID with a relative move to the next system
 */
public class SystemMove {
  private int systemId;
  private Move move;
  private boolean notUsed = false;

  public SystemMove(int systemId) {
    this.systemId = systemId;
  }

  public Move getMove() {
    return move;
  }

  public void setMove(Move move) {
    this.move = move;
  }

  public int getSystemId() {
    return systemId;
  }

  public void setSystemId(int systemId) {
    this.systemId = systemId;
  }

  public String toString() {
    return ""+ systemId + "->" + (move!=null ? move.toString(): "");
  }

  public boolean isLastSystemInPath() {
    if (move==null) {
      return true;
    }
    return false;
  }

  /**
   * Delegates to the shared static layout held by Layouter.
   */
  public boolean isSiSo() {
    return Layouter.LAYOUT.isSiSo(this);
  }

  public void markAsNotUsed() {
    notUsed = true;
  }

  public boolean isNotUsed() {
    return notUsed;
  }
}
