package de.dalroTra.core.signaling.startSystem;

/**
 * Has no action of its own, so only the default no-ops run. It is sent after window positioning
 * and before ColdStart.
 */
public class StartInitDelaySignaling extends StartSystemSignaling {
	// To send InitDelay around.
}
