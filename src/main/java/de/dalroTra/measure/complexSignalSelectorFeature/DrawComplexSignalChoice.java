/*
 * Each constant routes one complex sample onto the two beams of a `Beams` set. Index 0 carries a
 * real-valued view (real part or magnitude) and index 1 carries an angular or imaginary view
 * (imaginary part or phase). The two-part choices fill both beams, while the single-part choices
 * fill only the beam that part would use in its pair, so the other beam stays empty. `toString`
 * returns the label passed to the constructor.
 */
package de.dalroTra.measure.complexSignalSelectorFeature;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.util.Logger;
import de.dalroTra.measure.scope.parts.Xcoordinate;
import de.dalroTra.measure.xyMeter.beam.Beams;

public enum DrawComplexSignalChoice {
	REAL_IMAGINARY("Real and imaginary") {
		@Override
		public void addBeamPoint(Beams beam,
				Xcoordinate x, ComplexSignal signal) {
			beam.beams[0].addPoint(x, signal.re());
			beam.beams[1].addPoint(x, signal.im());
		}
	},

	POLAR("Absolute and phase") {
		@Override
		public void addBeamPoint(Beams beam,
				Xcoordinate x, ComplexSignal signal){
			beam.beams[0].addPoint(x, signal.abs());
			beam.beams[1].addPoint(x, signal.phase());
		}
	},
	ABSOLUTE("Absolute") {
		@Override
		public void addBeamPoint(Beams beam,
				Xcoordinate x, ComplexSignal signal){
			beam.beams[0].addPoint(x, signal.abs());
			// The point is added before this check, so a negative magnitude is still plotted; the
			// check only logs it.
			if (signal.abs()< 0)
				Logger.error(this, "signal.abs():" + signal.abs());
		}
	},

	PHASE("Phase") {
		@Override
		public void addBeamPoint(Beams beam,
				 Xcoordinate x, ComplexSignal signal){
			// Phase stays on beam 1, the same beam it uses in POLAR, so switching between POLAR
			// and PHASE keeps the phase trace in one place.
			beam.beams[1].addPoint(x, signal.phase());
		}
	},

	
	REAL("Real") {
		@Override
		public void addBeamPoint(Beams beam,
				 Xcoordinate x, ComplexSignal signal){
			beam.beams[0].addPoint(x, signal.re());
		}
	},
	IMAGINARY("Imaginary") {
		@Override
		public void addBeamPoint(Beams beam,
				 Xcoordinate x, ComplexSignal signal){
			// The imaginary part stays on beam 1, as in REAL_IMAGINARY, leaving beam 0 untouched.
			beam.beams[1].addPoint(x, signal.im());
		}
	};

	/**
	 * Display label returned by toString, separate from the constant's own name().
	 */
	private String name;
	DrawComplexSignalChoice(String name) {
		this.name=name;
	}

	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Each constant must supply this; the caller's Beams must already hold at least two beams,
	 * because the constants index beams[0] and beams[1] directly.
	 */
	public abstract void addBeamPoint(Beams beam, Xcoordinate x, ComplexSignal signal);
}
