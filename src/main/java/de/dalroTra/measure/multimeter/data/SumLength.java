/*
 * Keeps a running sum and count of doubles so getValue returns their mean, and merges another
 * accumulator either by adding its totals or, before the first trigger, by taking them over; with
 * no values, 0.0/0 gives NaN.
 */
package de.dalroTra.measure.multimeter.data;

public class SumLength {
	protected double sum;
	protected long length;
	boolean initialTriggered = false;
	
	public SumLength(boolean initialTriggered) {
		this.initialTriggered = initialTriggered;
	}

	public double getValue() {
		return sum / length;
	}

	public void addValue(double value) {
		sum += value;
		length++;
	}

	public void consume(SumLength ongingValue) {
		// Merging with itself would double the totals, so it is skipped.
		if (this==ongingValue) return;
		if (initialTriggered) { // to write after first trigger
			doDuplicat(ongingValue);			
		} else { // do not accumulate at first trigger
			replace(ongingValue);
		}
	}

	private void replace(SumLength ongingValue) {
		sum = ongingValue.sum;
		length = ongingValue.length;
		this.initialTriggered = ongingValue.initialTriggered;
	}

	private void doDuplicat(SumLength ongingValue) {
		sum += ongingValue.sum;
		length += ongingValue.length;
	}

	public void reset() {
        sum = 0;
        length = 0;
        initialTriggered = false;
	}

}
