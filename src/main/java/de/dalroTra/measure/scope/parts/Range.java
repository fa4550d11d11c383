package de.dalroTra.measure.scope.parts;

/**
 * A range in divisions, e.g. the y range -4..4 of a scope.
 */
public class Range {
	public int min;
	public int max;

	public Range(int min, int max) {
		this.min = min;
		this.max = max;
	}

	/**
	 * Example: -4..4 gives 8 divisions.
	 */
	public int getDivisions() {
		return max - min;
	}

	@Override
	public String toString() {
		return min + " .. " + max;
	}
}
