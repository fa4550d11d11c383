package de.dalroTra.core.layout.auto.layout.template;

import de.dalroTra.core.layout.auto.layout.Layout;
import de.dalroTra.core.layout.auto.layout.def.LayoutDefinition;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;

import java.util.ArrayList;

/**
 * Special manipulation and reporting of layout definition
 */
public class LayoutTemplate extends LayoutDefinition {

  public LayoutTemplate(Layout layout) {
    super(layout);
  }

  /**
   * Move is a SiSo move if it occurs exactly once in the full layout, and it is not a start or end system
   * of one of the paths.
   */
  public boolean isSiSo(SystemMove searchMove) {
    // Counts by system id across all paths, so an id that appears in two paths is never SiSo.
    if (searchMove(searchMove) == 1 && !isStartOrEnd(searchMove)) {
      return true;
    }
    return false;
  }

  public int searchMove(SystemMove searchMove) {
    int n=0;
    for (ArrayList<SystemMove> path:systemMoves) {
      n += searchMove(path, searchMove);
    }
    return n;
  }

  private int searchMove(ArrayList<SystemMove> path, SystemMove searchMove) {
    int n=0;
    for (SystemMove systemMove: path) {
      if (searchMove.getSystemId()==systemMove.getSystemId()) {
        n++;
      }
    }
    return n;
  }

  public boolean isStartOrEnd(SystemMove searchMove) {
    for (ArrayList<SystemMove> path: systemMoves) {
      if (isStartOrEnd(path, searchMove)) {
        return true;
      }
    }
    return false;
  }

  private boolean isStartOrEnd(ArrayList<SystemMove> path, SystemMove searchMove) {
    // Compares object identity, so only SystemMove instances of this definition match. An empty
    // path throws here.
    if (searchMove==path.get(0) || searchMove==path.get(path.size()-1)) {
      return true;
    }
    return false;
  }

  private void compress(ArrayList<SystemMove> path) {
    for (SystemMove systemMove: path) {
      int id = systemMove.getSystemId();

    }
  }

}
