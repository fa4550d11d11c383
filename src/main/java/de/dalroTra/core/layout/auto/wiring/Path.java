/*
 * Holds one signal path as an ordered list of SystemPosition entries, optionally linked to the
 * base path it branches from. Systems and mux-wire splitters are appended as entries, while a wire
 * is attached as the out wire of the last entry. Once positions are set, the move methods shift
 * entries after an insertion, and commitSystemAndWirePositions passes the commit on to each entry.
 * The string methods build this path's part of the layout keys.
 */
package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;

/**
 * A signal path: a sequence of system positions.
 * A branch path starts at the system or mux wire where it splits off its base path.
 */
public class Path extends ArrayList<SystemPosition> {

  private static final long serialVersionUID = 1L;
  private Path basePath;  // not null for branch paths

  public void startBranch(Path basePath, WiringComponentImpl wcWhereSplits, int port) {
    // The pattern variable has static type SystemImpl, so add resolves to add(SystemImpl) and
    // wraps it in a SystemPosition. Anything else is cast to WireImpl.
    if (wcWhereSplits instanceof SystemImpl firstSystem) {
      // Split at a system
      add(firstSystem);
    } else {
      // Psydo splits on mux wires
      WireImpl muxWirePsydoSplitter = (WireImpl) wcWhereSplits;
      super.add(new MuxWirePsydoSplitterPositioner(muxWirePsydoSplitter, port));
    }
    this.basePath = basePath;
  }

  public boolean add(SystemImpl system) {
    return super.add(new SystemPosition(system));
  }

  public boolean addMuxWire(WireImpl wire, int port) {
    return super.add(new MuxWirePsydoSplitterPositioner(wire, port));
  }

  /**
   * Needs a non-empty path, since the wire becomes the out wire of the current last entry.
   */
  public void add(WireImpl wire) {
    getLastElement().setOutWire(wire);
  }

  public SystemPosition getLastElement() {
    return get(size()-1);
  }

  public boolean containsSystem(WiringComponentImpl system) {
    if (search(system) != null) {
      return true;
    }
    return false;
  }

  public SystemPosition search(WiringComponentImpl system) {
    for (SystemPosition sysloc: this) {
      // Matches by identity and returns the first entry that holds the given object.
      if (system==sysloc.getSystem()) {
        return sysloc;
      }
    }
    return null;
  }

  public void compress() {
    for (SystemPosition sysloc: this) {
      sysloc.condense();
    }
  }

  public void setCompressedSystemIds(boolean compressed) {
    for (SystemPosition sysloc: this) {
      // With false, uncompressed entries get their ids; with true, compressed ones do. Paths runs
      // all false passes before all true passes, so uncompressed systems are numbered first.
      // Collapsed ids follow the same split.
      if (compressed && sysloc.isCompressed() || !compressed && !sysloc.isCompressed()) {
        sysloc.setCompressedSystemId();
      }
      if (compressed && sysloc.isCollapsed() || !compressed && !sysloc.isCollapsed()) {
        sysloc.setCollapsedSystemId();
      }
    }
  }

  public String toString() {
    String ret = "";
    for (SystemPosition sysloc: this) {
      ret += sysloc.getSystemId();
      ret += " - ";
    }
    // Drops the trailing " - ", giving for example "1 - 2 - 3". An empty path throws
    // StringIndexOutOfBoundsException.
    return ret.substring(0, ret.length()-3);
  }

  public Object getCompressedPath() {
    String ret = "";
    for (SystemPosition sysloc: this) {
      // Compressed entries are left out, so the key shows only the remaining systems, by their
      // compressed ids.
      if (!sysloc.isCompressed()) {
        ret += sysloc.getCompressedSystemId();
        ret += " - ";
      }
    }
    return ret.substring(0, ret.length()-3);
  }

  public Object getCollapsedPath() {
    String ret = "";
    for (SystemPosition sysloc: this) {
      if (!sysloc.isCollapsed()) {
        ret += sysloc.getCollapsedSystemId();
        ret += " - ";
      }
    }
    return ret.substring(0, ret.length()-3);
  }

  public void moveSubsequentSystems(SystemPosition insertedSystem) {
    Move moveOfInserted = insertedSystem.getWirePositioner().getMove();
    boolean subsequent = false;
    for (SystemPosition system: this) {
      // This check comes before the identity test, so the inserted entry itself stays put and only
      // later entries shift by its wire move.
      if (subsequent) {
        system.move(moveOfInserted);
      }
      if (system==insertedSystem) {
        subsequent = true;
      }
    }
  }

  public void moveAllSystems(SystemPosition insertedSystem) {
    Move moveOfInserted = insertedSystem.getWirePositioner().getMove();
    moveAllSystems(moveOfInserted);
  }

  public void moveAllSystems(Move moveOfInserted) {
    for (SystemPosition system: this) {
      system.move(moveOfInserted);
    }
  }

  public void commitSystemAndWirePositions() {
    for (SystemPosition system: this) {
      system.commitSystemAndWirePositions();
    }
  }

  public boolean isSubsequent(SystemPosition insertedSystem, Path pathOfInsertedSystem) {
    boolean after = false;
    for (SystemPosition system: pathOfInsertedSystem) {
      if (system==insertedSystem) {
        after = true;
      }
      // Walks the inserted system's path until it meets this path's first system. The result says
      // whether the inserted system was reached at or before that point. The base path check
      // applies only if the first system never appears.
      if (system.getSystem()==this.get(0).getSystem()) {
        return after;
      }
    }
    if (pathOfInsertedSystem==basePath) {
      return true;
    }
    return false;
  }

  /**
   * Move the systems of this path that lie further than the inserted system.
   */
  public void moveFurtherSystems(SystemPosition insertedSystem) {
    Position positionOfInserted = insertedSystem.getPosition();
    Move move = insertedSystem.getWirePositioner().getMove();
    moveFurtherSystems(positionOfInserted, move);
  }

  /**
   * Every positioned system further than the inserted position is moved.
   * If none is moved, the wire of the second to last system is checked instead.
   */
  private void moveFurtherSystems(Position positionOfInserted, Move move) {
    boolean processed = false;
    for (SystemPosition system: this) {
      if (system.getPosition() != null) {
        if (system.getPosition().isFurther(positionOfInserted, move)) {
          system.move(move);
          processed = true;
        }
      }
    }
    if (!processed) {
      // Requires at least two entries. When no system was moved, the wire of the second to last
      // entry is checked against the inserted position instead.
      SystemPosition system = get(size()-2);
      system.checkMoveWire(positionOfInserted, move);
    }
  }

}
