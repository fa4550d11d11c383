/*
 * Converts submitted text into complex signals, one per line, and sends format errors to the
 * window. It also trims a list to the largest power of two not larger than its size, which is the
 * length used for the FFT.
 */
package de.dalroTra.system.source.complex.manualInput.text2Signal;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.source.complex.manualInput.ManualInputWindow;

import java.util.ArrayList;
import java.util.List;

public class Text2SignalConverter {

	private ManualInputWindow errorMessageDispay;
	
	public Text2SignalConverter(ManualInputWindow errorMessageDispay) {
		this.errorMessageDispay = errorMessageDispay;
	}
	
	public List<Signal> getSignals(String input) {
		List<Signal> signals = new ArrayList<Signal>();

		try {
			String[] signalStrings = input.split("\n");
			for (String signal : signalStrings) {
				signals.add(createComplexSignal(signal));
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			errorMessageDispay.showErrorMessage("Check format!");
		} catch (NumberFormatException e) {
			errorMessageDispay.showErrorMessage("Check format!");
		}

		return signals;
	}
	



	private Signal createComplexSignal(String signalString) {
		SignalStrings signalStrings = new SignalStrings(signalString.split(" "));
		double real = signalStrings.getReal();
		double imaginary = signalStrings.getImaginary();
		
		return new ComplexSignalImpl(real, imaginary);
	}


	public List<Signal> trimSignals2FFT(List<Signal> signals) {
		int i = 0;

		// Example: 10 signals: 1, 2, 4 and 8 are ≤ 10, so i ends at 4; after i-- the target is 2^3
		// = 8. With 0 signals, i becomes −1 and (int)0.5 = 0, giving an empty list.
		while (Math.round(Math.pow(2, i)) <= signals.size()) {
			i++;
		}

		i--;

		int targetLength = (int) Math.pow(2, i);

		// subList returns a view backed by the given list, not a copy.
		return signals.subList(0, targetLength);
	}

}
