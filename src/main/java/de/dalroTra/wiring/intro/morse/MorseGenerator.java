/*
 * A digital source that turns typed text into a queue of 0/1 samples and emits one sample per
 * getSignal call, falling back to 0 when the queue is empty. The constructor sets the speed
 * property before queuing " sos", because addText reads it. build opens the single input window,
 * whose Submit appends further text.
 */
package de.dalroTra.wiring.intro.morse;

import de.dalroTra.baseSystem.DigitalSource;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.IntProperty;

import java.util.LinkedList;
import java.util.Queue;

/**
 * A digital source asking to enter a text via a {@link ManualInputWindow} and converting each character of the text
 * into a morse signal.
 *
 */
public class MorseGenerator extends DigitalSource<MorseGenerator> {

	private ManualInputWindow inputWindow;

	private IntProperty lpm;
	
	private Queue<Signal> queue = new LinkedList<>();
	
	private final int LENGTH_DIT = 1200;
	

	public MorseGenerator() {
		name("MorseSignal");
		setLpm(80); 
		addText(" sos");
	}

	
	public void setLpm(int lpm) {
		this.lpm = intProperty(lpm, "Characters per minute", "cpm");  
		this.lpm.slide(new DynamicMinMaxIncr(1.0, 1000.0, 1.0));
	}

	 

	@Override
	public void build() {
		createInputWindow();
	}

	
	@Override
	public Signal getSignal() {  
		Signal out = queue.poll();
		return out != null ? out : new DigitalSignal(0);
	}



	private void createInputWindow() {
		if (inputWindow == null) {
			String title = "Input";

			inputWindow = new ManualInputWindow(this, title);
		}
	}



	public void addText(String msg) {
		// This is the number of samples per dit unit. At 80 cpm, 5*(1200/(0.022675738*80))
		// truncates to about 3307.
		int duration = (int) (5 * (LENGTH_DIT / (0.022675738f * lpm.getValue())));  
		for (DigitalSignal signal: new MorseSignal(duration).getSignal(msg)) {
			queue.add(signal);
		}
	}


}
