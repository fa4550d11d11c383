package de.dalroTra.core.measure.util;

/**
 * Returns true on every frame-th call to step(), starting with the very first call.
 */
public class ActionSampler {
	private int frame;
	private int step;
	
	public ActionSampler(int frame) {
		this.frame = frame;
		// Starting at frame makes the first step() return true.
		this.step = frame;
	}
	
	/**
	 * True, wenn die Aktion in diesem Schritt ausgeführt werden soll.
	 * frame = Anzahl Schritte pro Ausführung.
	 */
	public boolean step() {
		step++;
		// With frame 3, the calls return true, false, false, true, and so on. A frame of 0 or 1
		// returns true on every call.
		if (step>=frame) {
			step = 0;
			return true;
		}
		return false;
	}
	
	public int getFrame() {
		return frame;
	}
}
