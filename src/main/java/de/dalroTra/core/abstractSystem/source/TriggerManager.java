/*
 * Decides how one source's signals receive trigger points. A source starts as AUTOMATIC. It
 * becomes INTERNAL when it is the start system and takes triggers from its own time model. It
 * becomes EXTERNAL when another source pushes trigger points to it through a listener list. When a
 * source's time model yields a trigger, it stores that trigger in each listener's manager. A
 * listener keeps only the first pending trigger and attaches it to its signal once triggerNow
 * accepts its current absolute time.
 */
package de.dalroTra.core.abstractSystem.source;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.TriggerPoint;
import de.dalroTra.system.Source;

import java.util.ArrayList;
import java.util.List;

public class TriggerManager {

	/**
	 * AUTOMATIC means no explicit choice yet, which allows setTriggerByStartSystem to assign a
	 * mode later.
	 */
	private TriggerTypeEnum triggerType = TriggerTypeEnum.AUTOMATIC;
	
	private TriggerListeners triggerListeners = new TriggerListeners();	
	
	private SourceImpl source;
	
	private TriggerPoint externalTrigger;

	public TriggerManager(SourceImpl source) {
		this.source = source;
		// NO_TRIGGER marks that no external trigger is pending.
		externalTrigger = TriggerPoint.NO_TRIGGER;
	}
	
	public void setTriggerType(TriggerTypeEnum triggerType) {
		this.triggerType = triggerType;
	}	
	
	public void disableInternalTrigger() {
		setTriggerType(TriggerTypeEnum.EXTERNAL);
	}

	/**
	 * Unlike setTriggerByStartSystem, this switches to EXTERNAL whatever the current type is.
	 */
	public void triggerBy(Source triggerSource) {
		disableInternalTrigger();
		triggerSource.getImplementation().getTriggerManager().addTriggerListener(source); 
	}
	
	public void setTriggerByStartSystem(SourceImpl triggerSource) {
		// Example: if sources A and B are both given A as the start system, A becomes INTERNAL and
		// B, if still AUTOMATIC, becomes a listener of A. An explicit INTERNAL or EXTERNAL setting
		// on B is kept.
		if (triggerSource == source) {
		    setTriggerType(TriggerTypeEnum.INTERNAL);
		} else if (triggerType == TriggerTypeEnum.AUTOMATIC) {
			disableInternalTrigger();
			triggerSource.getTriggerManager().addTriggerListener(source);
		}
	}

	/**
	 * If we have internal trigger (from our own time model)
	 * return true.
	 */
	protected boolean isInternalTrigger() {
		if (triggerType == TriggerTypeEnum.INTERNAL) {
			return true;
		} else 
			return false;
	}
	
	public void checkInternalTrigger(TriggerPoint trigger, Signal signal) {
		// Listeners are notified whenever the time model triggers, even if this source itself is
		// not INTERNAL.
		if (trigger.isTrigger()) {		
		  if (triggerType == TriggerTypeEnum.INTERNAL) {
			signal.setTrigger(trigger.signalTriggerPoint);
		  }
		  triggerTriggerListeners(trigger);
		}
	}
	
	protected void externalTrigger(TriggerPoint externalTrigger) {
		// while triggerPoint has not been fired yet, we ignore further external triggers
		if (!this.externalTrigger.isTrigger())
			this.externalTrigger = externalTrigger;		
	}
	
	/**
	 * If triggerNow rejects the current time, the trigger stays pending and is checked again on
	 * later steps.
	 */
	protected synchronized void checkExternalTrigger(Signal signal) {
		// check external trigger
		if (triggerType == TriggerTypeEnum.EXTERNAL) {
			if (externalTrigger.isTrigger()) {
			  double simulationTime = getSimulationTime();
			  if (externalTrigger.triggerNow(simulationTime)) {
				signal.setTrigger(externalTrigger.signalTriggerPoint);
				// Clearing the trigger lets externalTrigger accept the next incoming trigger.
				externalTrigger = TriggerPoint.NO_TRIGGER;
			  }
			}
		}
	}

	private double getSimulationTime() {
		double simulationTime = source.getFacade().getSimulationTime().getAbsoluteTime();
		return simulationTime;
	}		
	
	private void triggerTriggerListeners(TriggerPoint trigger) {		
		triggerListeners.externalTrigger(trigger);
	}

	public void addTriggerListener(SourceImpl triggerListener) {
		triggerListeners.add(triggerListener);						
		// Adding a listener forces it to EXTERNAL mode.
		triggerListener.getTriggerManager().setTriggerType(TriggerTypeEnum.EXTERNAL);
	}
	
	private class TriggerListeners {
				
		/**
		 * Duplicates are not filtered, so a source added twice is notified twice. Only the first
		 * pending trigger is kept.
		 */
		private List<SourceImpl> triggerListeners = new ArrayList<SourceImpl>();
				
		public void add(SourceImpl triggerListener) {
			triggerListeners.add(triggerListener);
		}

		protected void externalTrigger(TriggerPoint trigger) {
			for (SourceImpl source : triggerListeners) {
				source.getTriggerManager().externalTrigger(trigger);
			}
		}
		
		public String toString() {
			return triggerListeners.toString();
		}
		
	}

}
