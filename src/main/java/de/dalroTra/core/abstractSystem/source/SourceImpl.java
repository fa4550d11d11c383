/*
 * Implementation of a signal source with no inputs and one output. Each startStep fetches the
 * signal from the facade. It lets the TriggerManager advance simulation time and attach internal
 * or external triggers. Then it sends every signal contained in the result to consecutive output
 * ports. The "Output" select parameter and the outputOn field are kept in step: changes made
 * through the parameter are read back in notifyPropertyChanged. When output is OFF, a zero signal
 * carrying the original trigger is sent instead.
 */
package de.dalroTra.core.abstractSystem.source;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.symbolResolver.SourceSymbolResolver;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.wiring.DiscoverStartableSystems;
import de.dalroTra.core.time.TriggerPoint;

public class SourceImpl extends SystemImpl implements StartableSystem {

	TriggerManager triggerManager;	
	
		private OutputOnOffEnum outputOn;

	/**
	 * Index of the next output port. It is reset to 0 at the start of every startStep and advanced
	 * once per contained signal.
	 */
	private int port;

	public SourceImpl() {
		setNinNout(0,1);

		triggerManager = new TriggerManager(this);
		outputOn = OutputOnOffEnum.ON;
		
		initParameters();
		
		setSymbolResolver(new SourceSymbolResolver());
	}

	@Override
	public Source2Impl getFacade() {
		return (Source2Impl) wiringComponent;
	}

	public void setOutputOn(boolean outputOn) {
		this.outputOn = outputOn ? OutputOnOffEnum.ON : OutputOnOffEnum.OFF;
		// Re-adds the "output" select parameter so that it shows the new value.
		initParameters();
	}

	@Override	public void step(Signal sig) {
		// A source does not take in signals from the port.
	}

	@Override
	public final void startStep() {
		Signal out = getSignal();
		// Triggers are attached before the contained signals are sent out.
		updateSimulationTimeAndCheckTrigger(out);      

		// each contained signal is sent through the next output port
		port = 0;
		for (Signal signal : out) {
			startStep(signal);
		}
	}

	private void startStep(Signal out) {
		if (outputOn == OutputOnOffEnum.OFF) {
			// Works on a clone of the zero signal so that the signal from getSignalType is not
			// used directly. takeTrigger copies the trigger from the real signal so timing still
			// propagates while the output is off.
			out = getZeroSignal().clone().takeTrigger(out);
		}

		output(port, out);
		port++;
	}

	protected Signal getZeroSignal() {
		return super.getSignalType();
	}

	protected void updateSimulationTimeAndCheckTrigger(Signal signal) {
		// The internal check runs first and also notifies trigger listeners. The external check
		// only applies to sources in EXTERNAL mode.
		TriggerPoint internalTrigger = getFacade().getSimulationTime().updateSimulationTimeAndCheckTrigger();
		getTriggerManager().checkInternalTrigger(internalTrigger, signal);
		getTriggerManager().checkExternalTrigger(signal);
	}

	public Signal getSignal() {
		return getFacade().getSignal();
	}

	public TriggerManager getTriggerManager() {
		return triggerManager;
	}

	private void initParameters() {
		addSelectParameter("Output", outputOn, OutputOnOffEnum.values(), "output");
	}

	@Override
	public final void notifyPropertyChanged() {
		SelectParameter sp = getMainParameters().getSelectParameter("output");
		// Reads back the user's selection, so outputOn follows the parameter rather than
		// setOutputOn alone.
		outputOn = (OutputOnOffEnum) sp.getValue();
		notifySourcePropertyChanged();
	}

	protected void notifySourcePropertyChanged() {
		getFacade().notifySourcePropertyChanged();
	}

	@Override
	public DiscoverStartableSystems discoverStartableSystems(
			DiscoverStartableSystems discoverStartableSystems) {
		// Every source registers itself as a startable system during discovery.
		discoverStartableSystems.registerStartableSystem(this);
		return discoverStartableSystems;
	}	

}
