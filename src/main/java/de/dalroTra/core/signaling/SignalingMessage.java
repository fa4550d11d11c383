package de.dalroTra.core.signaling;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.wiringComponent.BaseWiringComponent;
import de.dalroTra.core.wiringComponent.WiringComponent;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.HashSet;
import java.util.Set;

/**
 * A SignalingMessage (SigMess for short) is sent from 
 * wiringComponent to wiringComponent to
 * establish communication lines between this wiringComponent.
 * A SigMess can be sent backwards or forwards. This means, that
 * an incoming signaling can be sent forwards to the following wiringComponent 
 * and backwards to all preceeding wiringComponent in one call.
 * Such SigMess are called reflected Signalings.
 * 
 * WiringComponent react always identically to a SigMess, with the exception
 * of reflected SigMess where the reaction can be different dependent on
 * the direction of the SigMess.
 * Complex wiringComponent, for example Systems, act on SigMess differently than
 * Wires. On the other hand, a SigMess has always the opportunity to take
 * specific action for a class of wiringComponent. Such SigMess contain a
 * action method, that is called for each wiringComponent and takes
 * wiringComponent targeted action. 
 */
public abstract class SignalingMessage implements Cloneable {

	private int inPort;

	/**
	 * Shared by a message and all of its clones, so a component counts as used once for the whole
	 * forked family.
	 */
	private Set<BaseWiringComponent> usedBy = new HashSet<BaseWiringComponent>();

	/**
	 * Returns true only the first time for a component, marking it used as a side effect, until it
	 * is reset.
	 */
	public boolean isFirstUse(BaseWiringComponent wc) {
		if (usedBy.contains(wc))
			return false;
		usedBy.add(wc);
		return true;
	}

	public void resetFirstUse(BaseWiringComponent wc) {
		usedBy.remove(wc);
	}

	/**
	 * Clears the set that all clones share, so the reset applies to every fork.
	 */
	protected void resetUsage() {
		usedBy.clear();
	}

	/*
	 * We need clone() for forking SignalingMessages. But do not clone the
	 * usedBy field. It should still be the same HashSet to detect first use
	 * which is detected one level above on creating the clones before
	 * forwarding them.
	 */
	public SignalingMessage clone() {
		try {
			SignalingMessage ret = (SignalingMessage) super.clone();
			ret.usedBy = this.usedBy;
			return ret;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(); // Can never happen.
		}
	}

	// TODO Maybe create separate enhanced visitor.
	// Then it is type safe. We do not need four action methods.
	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		// By default the message passes on unchanged. A subclass may return a different message to
		// forward instead.
		return this;
	}

	public SignalingMessage action(WiringComponent wiringComponent) {
		return this;
	}

	/**
	 * By default measures and meters are left untouched.
	 */
	public void action(Measure measure) {
	}

	public void action(Meter meter) {
	}

	public int getInPort() {
		return inPort;
	}

	public void setInPort(int inPort) {
		this.inPort = inPort;
	}

}
