/*
 * End-of-chain system with one terminating input and no outputs. Signaling that reaches it is
 * answered backwards through its in-ports: a start request for the init delay may send an
 * InitDelaySignaling back, and a reflectable message is copied, reflected and returned upstream,
 * while the received message itself is passed on unchanged.
 */
package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.port.SimpleTerminationInPorts;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.startSystem.InitDelaySignaling;
import de.dalroTra.core.signaling.startSystem.StartInitDelaySignaling;
import de.dalroTra.core.signaling.wiring.ReflectableSignalingMessage;

public class SinkImpl extends SystemImpl {
	private boolean initDelay = false;
	
  public SinkImpl() {
    // Default: 1 In, 0 Out.
    setNinNout(1, 0);
  }
  
  @Override
	protected void allocInPorts(int nIn) {
		// Overrides the default in-ports so that the input ends in SimpleTerminationInPorts.
		SimpleTerminationInPorts inPorts = new SimpleTerminationInPorts(this, nIn);
		setInPorts(inPorts);
	}
  
  @Override
  protected SignalingMessage Signaling(SignalingMessage sigMess) {
  	if (sigMess instanceof StartInitDelaySignaling) {
  		initDelaySignaling();
  	} else if (sigMess instanceof ReflectableSignalingMessage) {
  		reflectSignalingMessage((ReflectableSignalingMessage) sigMess);
  	}
  	return sigMess;
  }
  
	private void initDelaySignaling() {
		// An InitDelaySignaling is sent only while the flag is set, and clearing it afterwards
		// keeps a repeated start request from sending a second one.
		if (initDelay) {
  		backwardSignaling(new InitDelaySignaling());
  		initDelay = false;
  	}
	}
	
	/**
	 * Unlike SystemImpl.backwardSignaling, this skips processSignaling and hands the message
	 * straight to the in-ports.
	 */
	@Override
	public void backwardSignaling(SignalingMessage sigMess) {
		getInPorts().backwardSignaling(sigMess);
	}
  
	private void reflectSignalingMessage(ReflectableSignalingMessage sigMess) {
		// A clone is reflected because Signaling returns the original message, which must stay as
		// it arrived.
		ReflectableSignalingMessage retSigMess = (ReflectableSignalingMessage) sigMess.clone();
		retSigMess.reflect();
  	backwardSignaling(retSigMess);
	}
}
