/*
 * Places a visible system that has no symbol yet on the layout grid, relative to neighbours that
 * are already placed. The reference is usually the last symbol of the upstream system, with hidden
 * systems skipped. Failing that, the downstream system is used, and failing both, the origin.
 * Strategies are tried in a fixed order, and each LayoutFailedException moves on to the next
 * alternative. The order depends on whether ConnectionsAnalysator reports the system as a main
 * fork, a branch start or a merge. Neighbours sit two grid cells apart.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.layout.LayoutFailedException;
import de.dalroTra.core.layout.PositionTakenException;
import de.dalroTra.core.layout.symbolResolver.util.LayoutUtil;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.NoSuchElementException;

/**
 * Resolves and sets Position of system canvasSymbol
 */
public class SystemSymbolPositionResolver {

	private SystemImpl system;

	public SystemSymbolPositionResolver(SystemImpl system) {
		this.system = system;
	}

	public void resolvePosition() {
		// Hidden systems and systems that already have a symbol are skipped, so repeated calls
		// place a system at most once.
		if (!system.isHidden() && system.getSymbols().isEmpty()) {
			setPositionSeveralMaxLengthPath();
		}
	}

	public void setPositionSeveralMaxLengthPath() {
		// Without an upstream position the fork and merge rules cannot apply, so the simple
		// approach chooses between downstream placement and the origin.
		if (getFromSystemPosition() == null) {
			setPositionApproach1();
			return;
		}

		// A main fork tries up-right first, e.g. from (4,6) to (6,4). It then tries down-right,
		// (6,8), and finally right() of the upstream position.
		if (isMainFork()) {
			try {
				join2RightTop(getFromSystemPosition());
			} catch (LayoutFailedException e) {
				try {
					join2RightBottom(getFromSystemPosition());
				} catch (LayoutFailedException e1) {
					join2Right(getFromSystemPosition());
				}
			}
		} else if (isStartOfBranch()) {
			try {
				setPositionApproach1();
			} catch (LayoutFailedException e) {
				try {
					join2RightTop(getFromSystemPosition());
				} catch (LayoutFailedException e1) {
					try {
						join2RightBottom(getFromSystemPosition());
					} catch (LayoutFailedException e2) {
						// As a last resort the system moves up by 2*4 = 8 rows, e.g. from (4,6) to
						// (6,-2).
						join2RightTop(getFromSystemPosition(), 4);
					}
				}
			}
		} else if (isMerge()) {
			try {
				// A merge tries down-right first, e.g. from (4,6) to (6,8), and up-right
				// otherwise.
				join2RightBottom(getFromSystemPosition());
			} catch (LayoutFailedException e) {
				join2RightTop(getFromSystemPosition());
			}
		} else {
			setPositionApproach1();
		}
	}

	public void setPositionApproach1() {
		if (getFromSystemPosition() != null) {
			try {
				// Tries to the right of the port 0 source. Inside join2Right(int), a taken
				// position already moves on to higher ports, so port 1 here is a second attempt.
				join2Right(0);
			} catch (LayoutFailedException e) {
				try {
					join2Right(1);
				} catch (LayoutFailedException e1) {
					join2RightBottom(getFromSystemPosition());
				}
			}
		} else if (getToSystemPosition() != null) {
			try {
				join2Bottom(getToSystemPosition());
			} catch (LayoutFailedException e) {
				join2Top(getToSystemPosition());
			}
		} else  // Only 1 System
			system.addSymbol(0, 0);
	}

	/**
	 * @return true if system is High Fork System. A HighFork System is a fork at start of  main branch
	 */
	private boolean isMainFork() {
		boolean isInMainBranch = ConnectionsAnalysator.INSTANCE.isInMainBranch(system);

		if (isStartOfBranch() && isInMainBranch)
			return true;

		return false;
	}

	/**
	 * @return true if beginning of a branch
	 */
	public boolean isStartOfBranch() {
		return system.isStartOfBranch();
	}

	private boolean isMerge() {
		// All conditions must hold: more than one in-port, this system on all longest paths, its
		// first two upstream systems each on a longest path, main branches present, and longest
		// paths at least 4 long.
		if (system.getInPorts().getPorts().size() > 1 &&
			ConnectionsAnalysator.INSTANCE.isInAllLongestPaths(system) &&
			ConnectionsAnalysator.INSTANCE.isInALongestPath((getFromSystem(0))) &&
			ConnectionsAnalysator.INSTANCE.isInALongestPath((getFromSystem(1))) &&
			ConnectionsAnalysator.INSTANCE.hasMainBranches() &&
			ConnectionsAnalysator.INSTANCE.hasMinLongestPathsLength(4)) {
			return true;
		}

		return false;
	}

	public void join2Right(int port) {
		try {
			// A PositionTakenException retries with the next port. Running past the last in-port
			// gives a null position, and the resulting NullPointerException is turned into a
			// LayoutFailedException that names the port.
			join2Right(getFromSystemPosition(port));
		} catch (PositionTakenException e) {
			join2Right(port + 1);
		} catch (NullPointerException e) {
			throw new LayoutFailedException(system + " has no inport " + port + ".");
		}
	}

	public void join2Right(Position systemPosition) {
		Position nextSystemPosition = systemPosition.right();
		system.addSymbol(nextSystemPosition);
		LayoutUtil.handleParallelSystem(system);
	}

	public void join2RightBottom(Position systemPosition) {
		system.addSymbol(systemPosition.x + 2, systemPosition.y + 2);
	}

	public void join2RightTop(Position systemPosition) {
		system.addSymbol(systemPosition.x + 2, systemPosition.y - 2);
	}

	public void join2RightTop(Position systemPosition, int shift) {
		system.addSymbol(systemPosition.x + 2, systemPosition.y - 2 * shift);
	}

	public void join2Bottom(Position systemPosition) {
		system.addSymbol(systemPosition.x, systemPosition.y + 2);
	}

	public void join2Top(Position systemPosition) {
		system.addSymbol(systemPosition.x, systemPosition.y - 2);
	}

	public void setPositionLeft2Right() {
		Position previousSystemPosition = getFromSystemPosition();

		// A system with no upstream position starts the left-to-right chain at (1,1).
		if (previousSystemPosition == null) // Begin of system l2r
			system.addSymbol(1, 1);
		else
			join2Right(previousSystemPosition);
	}

	public Position getFromSystemPosition() {
		Position fromSystemPosition = getFromSystemPosition(0);

		// Port 1 is consulted only when port 0 yields no position; higher ports are not tried
		// here.
		if (fromSystemPosition == null)
			fromSystemPosition = getFromSystemPosition(1);

		return fromSystemPosition;
	}

	public Position getFromSystemPosition(int port) {
		try {
			WiringComponentImpl previousSystem = getFromSystem(port);

			// A null component, a missing port or an empty symbol list all map to null, which
			// callers read as "no placed upstream system".
			return previousSystem.getSymbols().getLast();

		} catch (NullPointerException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		} catch (NoSuchElementException e) {
			return null;
		}
	}

	private SystemImpl getFromSystem(int port) {
		return getFromSystem(system, port);
	}

	public static SystemImpl getFromSystem(SystemImpl system, int port) {
		SystemImpl fromSystem = system.getFromWC(port).getFromWC();
		// Hidden systems are passed through by recursing into their port 0 input until a visible
		// system is reached.
		if (fromSystem.isHidden()) {
			return getFromSystem(fromSystem, 0); //@todo: port nummer
		} else
			return fromSystem;
	}

	public void setPositionRight2Left() {
		Position nextSystemPosition = getToSystemPosition();
		// Places the system two columns to the left, e.g. a downstream system at (6,4) gives
		// (4,4). Nothing happens when the downstream system has no position.
		if (nextSystemPosition != null)
			system.addSymbol(nextSystemPosition.x - 2, nextSystemPosition.y);
	}

	private Position getToSystemPosition() {
		try {
			WiringComponentImpl nextSystem = getToSystem();
			return nextSystem.getSymbols().getLast();
		} catch (NullPointerException e) {
			return null;
		} catch (NoSuchElementException e) {
			return null;
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}

	private WiringComponentImpl getToSystem() {
		return getToSystem(system);
	}

	public static SystemImpl getToSystem(SystemImpl system) {
		SystemImpl toSystem = system.getToWC().getToWC();
		// Hidden downstream systems are passed the same way, by following each one's output until
		// a visible system is found.
		if (toSystem.isHidden()) {
			return getToSystem(toSystem);
		} else
			return toSystem;
	}
}
