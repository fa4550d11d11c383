package de.dalroTra.core.abstractSystem.mi;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.port.TerminationInPorts;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;

public class OnConditionStartableSystemImpl extends SystemImpl implements StartableSystem {

	private Signal coldStartSignal;  // see coldStart()

	@Override
	protected void allocInPorts(int nIn) {
		// Inputs end in termination ports. step() does nothing, so subclasses read the arriving
		// signals through getTerminationInPorts.
		TerminationInPorts inPorts = new TerminationInPorts(this, nIn);
		setInPorts(inPorts);
	}

	@Override
	public OnConditionStartableSystem getFacade() {
		return (OnConditionStartableSystem) wiringComponent;
	}	

	public void startinitSystemContainer(SystemContainer presysContainer) {
		presysContainer.newSystemContainer(this);
	}

	@Override
	public void startStep() {
		Signal out = getSignal();

		// interceptStep sees the signal before it is output.
		interceptStep(out);
		output(out);
	}
	
	public Signal getSignal() {
		return getFacade().getSignal(); 
	}	

	@Override
	public void step(Signal sig) {
		// This system always is a start system; it will never been triggered
	}

	protected TerminationInPorts getTerminationInPorts() {
		return (TerminationInPorts) getInPorts();
	}  

	public int getInputs() {
		return getTerminationInPorts().getPorts().size();
	}  

	@Override public void forwardSignaling(SignalingMessage sigMess) {
		// A message passes on only the first time it reaches this system, so a message that comes
		// back around is not forwarded again.
		if (sigMess.isFirstUse(this)) {
			super.forwardSignaling(sigMess);
		}
	}

	@Override public void backwardSignaling(SignalingMessage sigMess) {
		if (sigMess.isFirstUse(this)) {
			super.backwardSignaling(sigMess);
		}
	}

	@Override
	protected void handleRegularStopThisSignalingException(SignalingMessage sigMess) {
		// Clears the first-use mark after a regular stop, so a later pass of the same message is
		// forwarded again.
		sigMess.resetFirstUse(this);
	}		

	@Override
	public void resetSimulation() {
		// Only the termination inputs are reset.
		getTerminationInPorts().resetSimulation();
	}

	/**
	 * Outputs the cold start signal, if one is set, and then discards it,
	 * so that it is passed only once right in the beginning.
	 */
	public void coldStart() {
		// Null means either that no cold start signal was set or that it has already been sent.
		if (coldStartSignal != null) {
			for (int i=0; i<1; i++)
				output(coldStartSignal);
			
			coldStartSignal = null;  // do this only once...
			return;
		}
	}

	public void setColdStartSignal(Signal coldStartSignal) {
		this.coldStartSignal = coldStartSignal;
	}

}
