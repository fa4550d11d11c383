package de.dalroTra.core.abstractSystem.source;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.SourceSimulationTime;
import de.dalroTra.system.Source;

/*
 * The 'Source' component generates 
 * and implicitely sends a signal through its out-'Port'
 * 
 * A 'Source' fires upon startStep-events
 */
public abstract class Source2Impl extends de.dalroTra.core.abstractSystem.System implements Source {

	/**
	 * Each source keeps its own time. SourceImpl advances it on every start step, and
	 * TriggerManager reads it to fire external triggers.
	 */
	protected SourceSimulationTime simulationTime;	
	
	public  Source2Impl() {
	    simulationTime = new SourceSimulationTime();
	}

	@Override
	public SourceImpl getImplementation() {
		return (SourceImpl) wiringComponent;
	}	
	
	protected SourceSimulationTime getSimulationTime() {
		return simulationTime;
	}			

	/**
	 * Called after the Output parameter changes. By default the change is ignored.
	 */
	protected void notifySourcePropertyChanged() {
		// nothing to do
	}

	protected abstract Signal getSignal();	
	
	@Override 
	public double getSamplingTime() {
		return super.getSamplingTime();
	}

}
