/*
 * Holds all signal paths of a wiring and works across them. process compresses each path and
 * numbers compressed ids, and search and getPosition find a system in the first path that holds
 * it. The key methods join per-path strings with commas. insertSystem shifts every path around a
 * newly inserted system before commitSystemAndWirePositions writes positions out.
 */
package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;

/**
 * The signal paths of a wiring.
 * Provides full, compressed and collapsed layout keys.
 */
public class Paths extends ArrayList<Path> {

  private static final long serialVersionUID = 1L;

  /**
   * Sorts and compresses the paths.
   */
  public void process() {
    sortPaths();
    compressPaths();
  }

  public void sortPaths() {
  }

  private void compressPaths() {
    for (Path path: this) {
      path.compress();
    }
    initCompressedSystemIds();
  }

  private void initCompressedSystemIds() {

    // Resets the shared assigner before numbering. Then the uncompressed pass runs over every path
    // before the compressed pass, so uncompressed systems are numbered first.
    SystemIdAssigner.COMPRESSED.resetInstances();

    for (Path path: this) {
      path.setCompressedSystemIds(false);
    }
    for (Path path: this) {
      path.setCompressedSystemIds(true);
    }
  }

  public boolean isInPaths(WiringComponentImpl system) {
    if (search(system) != null) {
      return true;
    }
    return false;
  }

  public SystemPosition search(WiringComponentImpl system) {
    for (Path path: this) {
      SystemPosition sysPos = path.search(system);
      if (sysPos != null) {
        return sysPos;
      }
    }
    return null;
  }

  public String toString() {
    return getFullLayoutKey();
  }

  public String getFullLayoutKey() {
    StringBuilder sb = new StringBuilder();
    for (Path path: this) {
      sb.append(path.toString());
      sb.append(',');
    }
    // Drops the trailing comma: paths "1 - 2" and "2 - 4" give "1 - 2,2 - 4". With no paths, the
    // substring call throws.
    return sb.substring(0, sb.length()-1);
  }

  /**
   * Erzeuge Layout-Key aus komprimierten Paths
   */
  public String getCompressedLayoutKey() {
    StringBuilder sb = new StringBuilder();
    for (Path path: this) {
      sb.append(path.getCompressedPath());
      sb.append(',');
    }
    return sb.substring(0, sb.length()-1);
  }

  /**
   * Erzeuge Layout-Key aus kollabierten Paths
   */
  public String getCollapsedLayoutKey() {
    StringBuilder sb = new StringBuilder();
    for (Path path: this) {
      sb.append(path.getCollapsedPath());
      sb.append(',');
    }
    return sb.substring(0, sb.length()-1);
  }

  public Position getPosition(WiringComponentImpl system) {
    SystemPosition systemPos = search(system);
    // The system must be in a path; otherwise search returns null and this throws
    // NullPointerException.
    return systemPos.getPosition();
  }

  public void insertSystem(SystemPosition insertedSystem, Path pathOfInsertedSystem) {

    for (Path path: this) {
      // Takes care for moving all systems to the correct relative positions.
      if (path==pathOfInsertedSystem) {
        // The inserted system's own path moves only the entries after it. A path that follows it
        // moves as a whole, and any other path moves only the systems lying further than the
        // inserted position.
        path.moveSubsequentSystems(insertedSystem);
      }
      else {
        if (path.isSubsequent(insertedSystem, pathOfInsertedSystem)) {
          path.moveAllSystems(insertedSystem);
        } else {
          path.moveFurtherSystems(insertedSystem);
        }
      }
    }

  }

  public void commitSystemAndWirePositions() {
    for (Path path: this) {
      path.commitSystemAndWirePositions();
    }
  }

}
