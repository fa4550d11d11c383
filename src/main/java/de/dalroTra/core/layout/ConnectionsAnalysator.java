/*
 * Walks the wiring graph depth-first from each start system, recording every system sequence that
 * reaches a sink as a path and collecting every wire it passes. The constructor then orders the
 * systems from those paths, orders the wires with non-mux wires first, and publishes itself in the
 * static INSTANCE. Later queries compare systems against the longest recorded paths. Nothing is
 * recomputed after construction.
 */
package de.dalroTra.core.layout;

import de.dalroTra.core.abstractSystem.SinkImpl;
import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Finds all connections between the start systems and systems for a layout.
 */
public class ConnectionsAnalysator {

	/**
	 * Holds the most recently constructed analysator; null until one is built.
	 */
	public static ConnectionsAnalysator INSTANCE;

	private Set<StartableSystem> startSystems;
	/**
	 * Each path is an insertion-ordered set of systems from a start system to a sink; wires are
	 * never part of it.
	 */
	private Set<Set<SystemImpl>> paths = new LinkedHashSet<Set<SystemImpl>>();
	private Set<SystemImpl> orderedSystems = new LinkedHashSet<SystemImpl>();
	private Set<WireImpl> wires = new LinkedHashSet<WireImpl>();
	private Set<WireImpl> orderedWires = new LinkedHashSet<WireImpl>();

	public ConnectionsAnalysator(Set<StartableSystem> startSystems) {
		this.startSystems = startSystems;
		// Wires are gathered during the path search, so initOrderedWires only sees them after
		// initPaths has run.
		initPaths();
		initOrderedSystems();

		initOrderedWires();
		INSTANCE = this;
	}

	private void initOrderedWires() {
		// add first not muxwires
		for (WireImpl wire: wires) if (!wire.isMux()) orderedWires.add(wire);
		for (WireImpl wire: wires) if (wire.isMux()) orderedWires.add(wire);
	}

	public Set<WireImpl> getOrderedWires() {
		return orderedWires;
	}

	public Set<SystemImpl> getOrderedSystems() {
		return orderedSystems;
	}

	/**
	 * Order systems in the following way:
	 * -longest paths containing the initial start system
	 * -all paths not containing the initial start system (in reversed order)
	 * -all paths containing the initial start system
	 */
	private void initOrderedSystems() {
		SystemImpl s = getInitialStartSystem();
		addLongestPathsWithInitialStartSystem(s);
		addLongestPathsOtherStartSystems(s);
		addRemainingPathsWithInitialStartSystem(s);
	}

	private void addRemainingPathsWithInitialStartSystem(SystemImpl initStartSystem) {
		for (Set<SystemImpl> path: paths) {
			// Systems already placed keep their earlier position, because orderedSystems is a
			// LinkedHashSet.
			if (path.contains(initStartSystem)) orderedSystems.addAll(path);
		}
	}

	private void addLongestPathsOtherStartSystems(SystemImpl initStartSystem) {
		for (Set<SystemImpl> path: paths) {
			if (!path.contains(initStartSystem)) {
				// Add the path in reversed order
				ArrayList<SystemImpl> pathList = new ArrayList<SystemImpl>(path);
				Collections.reverse(pathList);
				orderedSystems.addAll(pathList);
			}
		}
	}

	private void addLongestPathsWithInitialStartSystem(SystemImpl s) {
		int max = getMaxLenghtPathWithInitialStartSystem(s);
		for (Set<SystemImpl> path: paths) {
			// For paths {A,B,S1} and {A,C,D,S2} with start A, max is 4, so only the second path is
			// added in this step.
			if (path.contains(s) && path.size()==max)
				orderedSystems.addAll(path);
		}
	}

	private int getMaxLenghtPathWithInitialStartSystem(SystemImpl s) {
		int max=0;
		for (Set<SystemImpl> path: paths)
			if (path.contains(s)) max = Math.max(max, path.size());
		return max;
	}

	private SystemImpl getInitialStartSystem() {
		// Takes the first start system in the given set's iteration order, or null when there is
		// none; with null no path matches, so every path is then added reversed.
		for(StartableSystem s:startSystems) return (SystemImpl)s;
		return null;
	}

	private void initPaths() {
		for (StartableSystem s:startSystems) {
			startAndFollowPath((SystemImpl)s);
		}
	}

	private Set<SystemImpl> newPath(SystemImpl s) {
		Set<SystemImpl> path = new LinkedHashSet<SystemImpl>();
		path.add(s);
		return path;
	}

	private void startAndFollowPath(SystemImpl s) {
		Set<SystemImpl> path = newPath(s);
		followPath(s, path);
	}

	private void followPath(WiringComponentImpl wc, Set<SystemImpl> path) {
		int i=0;
		while (followPath(wc, path, i)) i++;
	}

	private boolean followPath(WiringComponentImpl wc, Set<SystemImpl> path, int i) {
		Set<SystemImpl> newPath = path;
		try {
			WiringComponentImpl nextWc = wc.getToWC(i);
			if (nextWc instanceof SystemImpl) {
				// Copies the path so that sibling branches each extend their own copy.
				newPath = new LinkedHashSet<SystemImpl>(path);
				boolean added = newPath.add((SystemImpl)nextWc);
				// The system is already in this path, so this branch stops here; returning true
				// lets the caller try its next output.
				if (!added) return true;
				if (nextWc instanceof SinkImpl) {
					// Paths form a set and set equality ignores order, so a path with the same
					// systems is stored only once.
					paths.add(newPath);
					return false;
				}

			}
			else if (nextWc instanceof WireImpl) {
				WireImpl wire = (WireImpl)nextWc;
				// Wires do not extend the path; they are followed onward with the path unchanged.
				wires.add(wire);
			}
			followPath(nextWc, newPath);
			return true;
		}
		catch (IndexOutOfBoundsException e) {
			return false;
		}
	}
	
	private int getMaxPathLength() {
		int max=0;
		for (Set<SystemImpl> path: paths) {
			if (path.size()>max) max = path.size();
		}
		return max;
	}
	/**
	 * Get all longest path
	 */
	private Set<Set<SystemImpl>> getLongestPaths() {
		Set<Set<SystemImpl>> longestPathes = new LinkedHashSet<Set<SystemImpl>>();
		int maxLength = getMaxPathLength();
		for (Set<SystemImpl> path: paths) {
			if (path.size() == maxLength) longestPathes.add(path);
		}
		return longestPathes;
	}

	public boolean isInAllLongestPaths(SystemImpl system) {
		// With no recorded paths the loop never runs, so any system counts as being in all longest
		// paths.
		for (Set<SystemImpl> path: getLongestPaths()) {
			if (!path.contains(system)) return false;
		}
		return true;
	}

	public boolean hasMainBranches() {
		// Two or more paths sharing the maximum length count as main branches.
		if (getLongestPaths().size() > 1) return true;
		else return false;
	}

	public boolean hasMinLongestPathsLength(int min) {
		for (Set<SystemImpl> path: getLongestPaths()) {
			// Only the first longest path is checked, since all longest paths have the same size;
			// with no paths the result is false.
			if (path.size() >= min) return true;
			else return false;
		}
		return false;
	}
	
	/**
	 * A system is in a main branch when it is in at least one but not in all longest paths
	 */
	public boolean isInMainBranch(SystemImpl system) {
		if (isInALongestPath(system)) {
			if (!isInAllLongestPaths(system)) return true;
			else return false;
		}
		else return false;
	}

	/**
	 * A system is in a longest path when it is in at least one of all longest paths
	 */
	public boolean isInALongestPath(SystemImpl system) {
		for (Set<SystemImpl> path: getLongestPaths()) {
			if (path.contains(system)) return true;
		}
		return false;
	}
	
	/**
	 * The paths between the start systems and sinks
	 */
	public Set<Set<SystemImpl>> getPaths() {
		return paths;
	}

}
