/*
 * Parses a comma-separated layout string into one list of SystemMove per path, built once in the
 * constructor. In each path, runs of the direction characters <>^vwasd become moves and runs of
 * digits become system ids. The two lists are matched by index: the i-th id gets the i-th move,
 * and the last id gets no move, which marks the end of the path.
 */
package de.dalroTra.core.layout.auto.layout.def;

import de.dalroTra.core.layout.auto.layout.Direction4;
import de.dalroTra.core.layout.auto.layout.Layout;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Create SystemMoves from a layout string.
 *
 * Paths are separated by comma.
 * 1. Check pattern for move strings, separated by numeric system ids
 * 2. Create moves
 * 3. Create a system moves list for each move + systemId
 * 4. Append last systemId
 *
 */
public class LayoutDefinition {

  private Layout layout;
  /**
   * One inner list per path, in the order of the layout string. It is protected so subclasses can
   * scan it, and getSystemMoves returns this same list.
   */
  protected ArrayList<ArrayList<SystemMove>> systemMoves = new ArrayList<>();

  public LayoutDefinition(Layout layout) {
    this.layout = layout;
    init();
  }

  public ArrayList<ArrayList<SystemMove>> getSystemMoves() {
    return systemMoves;
  }

  private void init() {
    for (String path: layout.getLayout().split(",")) {
      systemMoves.add(getSystemMovesOfPath(path));
    }
  }

  private ArrayList<SystemMove> getSystemMovesOfPath(String path) {
    ArrayList<SystemMove> systemMovesOfPath = new ArrayList<>();
    // Moves
    ArrayList<Move> moves = getMoves(getMoveStrings(path));
    // systemIdStrings
    ArrayList<Integer> systemIds = getSystemIdStrings(path);

    int i = 0;
    for (Move move: moves) {
      SystemMove systemMove = new SystemMove(systemIds.get(i));
      systemMove.setMove(move);
      systemMovesOfPath.add(systemMove);
      i++;
    }
    // Append last systemId
    systemMovesOfPath.add(new SystemMove(systemIds.get(i)));
    return systemMovesOfPath;
  }

  private ArrayList<Move> getMoves(ArrayList<String> moveStrings) {
    ArrayList<Move> moves = new ArrayList<>();
    for (String shift: moveStrings) {
      moves.add(Direction4.getMove(shift));
    }
    return moves;
  }

  private ArrayList<String> getMoveStrings(String path) {
    Pattern pattern = Pattern.compile("[<>^vwasd]+");
    Matcher matcher = pattern.matcher(path);
    ArrayList<String> moves = new ArrayList<>();
    while (matcher.find()) {
      moves.add(matcher.group());
    }
    return moves;
  }

  private ArrayList<Integer> getSystemIdStrings(String path) {
    Pattern pattern = Pattern.compile("[1234567890]+");
    Matcher matcher = pattern.matcher(path);
    ArrayList<Integer> systemId = new ArrayList<>();
    while (matcher.find()) {
      systemId.add(Integer.valueOf(matcher.group()));
    }
    return systemId;
  }

}
