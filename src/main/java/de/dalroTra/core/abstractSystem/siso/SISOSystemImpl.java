package de.dalroTra.core.abstractSystem.siso;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;

public class SISOSystemImpl extends SystemImpl {

	public SISOSystemImpl() {
		setNinNout(1,1);
	}
	
	@Override
	public final void step(Signal input) {
		Signal output = getSignal(input);
		
		output.takeTrigger(input);
		output(output);		
	}
	
	private final Signal getSignal(Signal input) {
		// In order to prevent users of SISOSystem from taking the trigger themselves,
		// we take it here:
		Signal output = ((SISOSystem2Impl) wiringComponent).getSignal(input);
		output.takeTrigger(input);
		
		return output;
	}

}
