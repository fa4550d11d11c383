package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.abstractSystem.SinkImpl;
import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Analysis: Starting by the start systems, all paths will be determined.
 */
public class PathsAnalysator {

  public static PathsAnalysator INSTANCE;

  private Set<StartableSystem> startSystems;

  private Paths paths = new Paths();
  private Set<SystemImpl> orderedSystems = new LinkedHashSet<SystemImpl>();
  private Set<WireImpl> wires = new LinkedHashSet<WireImpl>();
  private Set<WireImpl> orderedWires = new LinkedHashSet<WireImpl>();

  public PathsAnalysator(Set<StartableSystem> startSystems) {
    this.startSystems = startSystems;
    // Resets all three id assigners, so ids handed out during this analysis start again at 1.
    SystemIdAssigner.reset();
    initPaths();
    paths.process();
    initOrderedWires();
    // INSTANCE is set only after paths are processed and wires ordered, and the most recently
    // constructed analysator replaces any earlier one.
    INSTANCE = this;
  }

  private void initOrderedWires() {
    // Mux wires always come after normal wires.
    for(WireImpl wire : wires)
      if(!wire.isMux()) orderedWires.add(wire);
    for(WireImpl wire : wires)
      if(wire.isMux()) orderedWires.add(wire);
  }

  public Set<WireImpl> getOrderedWires() {
    return orderedWires;
  }

  public Set<SystemImpl> getOrderedSystems() {
    // Built lazily on first call from the processed paths; if the paths hold no SystemImpl the set
    // stays empty and is rebuilt on every call.
    if(orderedSystems.isEmpty()) initOrderedSystems();
    return orderedSystems;
  }

  private void initOrderedSystems() {
    for(Path path : getPaths()) {
      for(SystemPosition sysPos : path) {
        if(sysPos.getSystem() instanceof SystemImpl)
          orderedSystems.add((SystemImpl) sysPos.getSystem());
      }
    }
  }

  private void initPaths() {
    for(StartableSystem startSystem : startSystems) {
      // Every start system is cast to SystemImpl, so any other StartableSystem throws
      // ClassCastException here.
      startAndFollowPath((SystemImpl) startSystem);
    }
  }
  
  // PATHS

  private Path newPath(SystemImpl start) {
    Path newPath = new Path();
    newPath.add(start);
    return newPath;
  }

  private void startAndFollowPath(SystemImpl start) {
    Path path = newPath(start);
    followPath(start, path);
  }

  private void followPath(WiringComponentImpl wc, Path path) {
    // Iterate through all ports of wc. Path will be considered to new one,
    // if wc is splitting.
    
    // No port known -> start with port 0, increment it until exception
    int port = 0;
    // The loop ends only when getToWC throws IndexOutOfBoundsException. Port 0 continues the
    // current path and every higher port starts a branch.
    while(true) {
      
      try {
        WiringComponentImpl currentWc = wc.getToWC(port);
        
        if(port > 0) {
          // Start new sub path with branch position and follow it
          path = splitPath(path, wc, port);
        }
        
        followPath(currentWc, path, port);

        port++;
      } 
      
      catch(IndexOutOfBoundsException e) {
        return;
      }
    }
  }

  private Path splitPath(Path path, WiringComponentImpl wcWhereSplits, int port) {
    Path newPath = new Path();
    newPath.startBranch(path, wcWhereSplits, port);
    
    return newPath;
  }
  
  private void followPath(WiringComponentImpl currentWc, Path path, int port) {

    // System or Wire?
    if(currentWc instanceof SystemImpl) {
      boolean alreadyInPath = path.containsSystem((SystemImpl) currentWc);
      
      // Add the system only once per path.
      if(!alreadyInPath) path.add((SystemImpl) currentWc);
      
      // A path ends at a system it already holds (a loop), at a system already recorded in another
      // path (a join), or at a sink. The finished path is stored and nothing past it is followed.
      if(alreadyInPath || paths.isInPaths(currentWc) || currentWc instanceof SinkImpl)
        {
          paths.add(path); 
          return;
        }

      
    }
    
    else if(currentWc instanceof WireImpl) {
      
      WireImpl wire = (WireImpl) currentWc;
      path.add(wire); 
      // Being a set, wires keeps each wire once in first-reached order, even when several paths
      // pass through it.
      wires.add(wire);

      // Remember mux wire together with its port.
      if(wire.isMux()) path.addMuxWire(wire, port);
    }
    
    // Go ahead
    followPath(currentWc, path);
  }

  public Paths getPaths() {
    return paths;
  }
}
