package de.dalroTra.measure.scope.parts;

import de.dalroTra.core.signal.Signal;

/**
 * Normalization of scope signals.
 * DIRAC scales the signal values by the sampling time (Vs),
 * CONTINUOUS keeps the signal values (V).
 */
public enum ScopeSignalNormalization {
	/**
	 * Multiplies every value by the sampling time, so a 2 V sample at 1e-3 s becomes 2e-3 Vs.
	 */
	DIRAC("Dirac", "Vs"){
		@Override
		public Signal normalize(Signal signal, double samplingTime) {
			return signal.times(samplingTime);
		}
	},
	/**
	 * Passes the signal through unchanged.
	 */
	CONTINUOUS("Continuous", "V") {
		@Override
		public Signal normalize(Signal signal, double samplingTime) {
			return signal;
	}
	};
	
	private String name;
	private String baseUnit;
	
	ScopeSignalNormalization(String name, String baseUnit) {
		this.name = name;
		this.baseUnit=baseUnit;
	}
	

	/**
	 * Unit first, then name, for example "Vs (Dirac)".
	 */
	public String toString() {
		return getBaseUnit()+" ("+name+")";
	}
	
	public abstract Signal normalize(Signal signal, double samplingTime);

	public String getBaseUnit() {
		return baseUnit;
	}
	
}
