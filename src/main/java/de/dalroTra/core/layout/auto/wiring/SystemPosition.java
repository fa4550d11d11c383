package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Holds a system's layout position and the positions of the
 * outgoing wire and if this system is compressed or collapsed.
 */
public class SystemPosition  {

  /**
   * Position of related symbol. 
   */
  protected Position position;
  protected WiringComponentImpl system; // System or Wire
  private int fullSystemId;
  private int compressedSystemId;
  private int collapsedSystemId;
  private boolean compressed = false;
  private boolean collapsed = false;
  protected WirePositioner outWire;

  public SystemPosition(WiringComponentImpl system) {
    this.system = system;
    // The full id comes from the shared FULL assigner at construction. Compressed and collapsed
    // ids stay 0 until their setters are called.
    setFullSystemId();
  }
  
  public void setOutWire(WireImpl wire) {
    outWire = new WirePositioner(wire); 
  }

  public WirePositioner getWirePositioner() {
    return outWire;
  }

  /**
   * @return position of next element.
   */
  public Position getNextSystemPosition() {
    // Needs both position and outWire to be set; otherwise a NullPointerException is thrown.
    return position.add(outWire.getMove());
  }
  
  public Position getNextSystemPosition(Move moveForNextCompressed) {
    return position.add(moveForNextCompressed);
  }
  
  /**
   *  Sets the system position only, not the wire positions.
   */
  public void setPosition(Position position) {
    this.position = position;
  }
  
  /**
   * System position and outgoing wire positions, unless this is the
   * last system in the path.
   */
  public void setSystemAndWirePositions(Position position, SystemMove systemMove) {
    // Set position for the system
    this.setPosition(position);
    
    // Symbolise out wire positions also
    if(!systemMove.isLastSystemInPath()) {
    	// The last system in a path gets no outgoing wire positions.
    	getWirePositioner().set(position, systemMove.getMove());
    }
  } 
  
  /**
   * System position and outgoing wire positions.
   */
  public void setSystemAndWirePositions(Position position, Move move) {
    // Set position for the system
    this.setPosition(position);
    
    getWirePositioner().set(position, move);
  } 


  public void setPositionByNextSystemPosition(Position nextSystemPosition) {
    // Places this system one inverted outgoing-wire move before the next system, then commits
    // symbols right away.
    position = nextSystemPosition.add(outWire.getMove().invert());
    
    commitSystemAndWirePositions();
  }
  
  public void commitSystemAndWirePositions() {    
    // The null checks let an unplaced system, or one without an outgoing wire, commit nothing.
    if(position != null) system.addSymbol(position);
    if(outWire != null) outWire.commitPositions();
  }
  
  public Position getPosition() {
    return position;
  }
  
  public void condense() {
    // Both flags are set independently. Compressible implies collapsible, because both require
    // isSiso.
    if(isCompressable()) {
      compressed = true;
    }
    if(isCollapseable()) {
      collapsed = true;
    }
  }

  public boolean isCompressable() {
    if(system == null) {
      System.err.println();
      return true;
    }

    if(system instanceof WireImpl) return false;

    SystemImpl systemImpl = (SystemImpl) system;
    // Compressible only when isSiso holds and the system neither starts nor ends a branch.
    if(systemImpl.isSiso() && !systemImpl.isStartOfBranch() && systemImpl.isNotEndOfBranch()) return true;
    return false;
  }
  
  	public boolean isSiSo() {
  		return isCollapseable(); 
  	}

  public boolean isCollapseable() {
    if(system instanceof WireImpl) return false;

    SystemImpl systemImpl = (SystemImpl) system;
    return systemImpl.isSiso();
  }

  public WiringComponentImpl getSystem() {
    return system;
  }
  
  public int getSystemId() {
  	return fullSystemId;
  }
  
  public int getCompressedSystemId() {
    return compressedSystemId;
  }

  public int getCollapsedSystemId() {
    return collapsedSystemId;
  }

  public void setFullSystemId() {
    fullSystemId = SystemIdAssigner.FULL.getId(system);
  }

  public void setCompressedSystemId() {
    compressedSystemId = SystemIdAssigner.COMPRESSED.getId(system);
  }

  public void setCollapsedSystemId() {
    collapsedSystemId = SystemIdAssigner.COLLAPSED.getId(system);
  }

  public boolean isCompressed() {
    return compressed;
  }
        
  public boolean isCollapsed() {
    return collapsed;
  }

  @Override
  public String toString() {
    return fullSystemId + (position != null ? position.toString() : "");
  }

  
  public void move(Move move) {
    // A system with no position is not moved, and neither is its wire.
    if(position == null) return;
    position = position.add(move);
    
    if(getWirePositioner() != null) {
      WirePositioner wirePositioner = getWirePositioner();
      // The wire is rebuilt from the new position with its own move, so it moves along with the
      // system.
      wirePositioner.set(position, wirePositioner.getMove());
    }
  }
  
  /**
   * If a system was inserted and after it already existing
   * wires must be shifted accordingly to position of that 
   * system. 
   */
  public void checkMoveWire(Position insertedSystem, Move insertedMove) {
		if(outWire != null) outWire.checkMoveWire(
				position, insertedSystem, insertedMove);
	}

	public void reset() {
	  // The outgoing wire is reset to a zero move with no positions, not removed.
	  position = null;
		if(outWire != null) outWire.reset();
	}
  
}
