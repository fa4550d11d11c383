/*
 * A message that starts out travelling forward; reflect switches it to backward and calls
 * resetUsage.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.signaling.SignalingMessage;

public abstract class ReflectableSignalingMessage extends SignalingMessage {

	private boolean forward = true;


	public void reflect() {
		forward = false;
		resetUsage();
	}
	
	
	public boolean isForward() {
		return forward;
	}
}
