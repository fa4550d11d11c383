/*
 * Complex source whose samples are typed by the user. Each getSignal() call lazily creates the
 * input window and its converter, then blocks until a submitted text parses into at least one
 * signal. It marks the first signal as the trigger and cuts the list to a power-of-two length. The
 * result is returned wrapped in two ParallelSignal layers.
 */
package de.dalroTra.system.source.complex.manualInput;

import de.dalroTra.baseSystem.ComplexSource;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.source.complex.manualInput.text2Signal.Text2SignalConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Input signals via text
 * 
 * Text format: 
 * Exampe for 16 tab points and real 2+j3:
 * <pre>
 *  2.00 +3.00 j
 *  2.01 +2.99 j
 *  2.02 +2.98 j
 *  ...
 * </pre>
 */
public class ManualInputComplexSource extends ComplexSource<ManualInputComplexSource> {
	
	private ManualInputWindow inputWindow;
	private Text2SignalConverter text2Signal;


	public ManualInputComplexSource() {
		name("Manual input signal");
	}

	@Override
	protected Signal getSignal() {
		createInputWindow();

		List<Signal> signals = new ArrayList<Signal>();
		// An empty list means parsing failed and the converter has already shown "Check format!";
		// getInput() blocks, so the loop waits for the next Submit instead of spinning.
		while (signals.size() == 0) {
			String input =  inputWindow.getInput();
			signals = text2Signal.getSignals(input);
		}
		signals.get(0).setTrigger();
		return new ParallelSignal(new ParallelSignal(text2Signal.trimSignals2FFT(signals)));
	}


	private void createInputWindow() {
		// The window and converter are built once and reused on later calls; the converter keeps
		// the window so it can report errors there.
		if (inputWindow == null) {
			String title = "Input";
			inputWindow = new ManualInputWindow(getImplementation(), title);
			text2Signal = new Text2SignalConverter(inputWindow);
		}
	}

}
