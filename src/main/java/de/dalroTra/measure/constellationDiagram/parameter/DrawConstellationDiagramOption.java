/*
 * Two draw modes, selectable in the UI by label, each implementing `BeamProvider`. Each mode
 * installs one beam at index 0 of the given `Beams`. BEAM installs a `BeamImpl` and POINTS
 * installs a `SinglePointBeam`. `toString` gives the label shown to the user.
 */
package de.dalroTra.measure.constellationDiagram.parameter;

import de.dalroTra.measure.xyMeter.beam.BeamImpl;
import de.dalroTra.measure.xyMeter.beam.Beams;
import de.dalroTra.measure.xyMeter.beam.SinglePointBeam;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;

public enum DrawConstellationDiagramOption implements BeamProvider {
	BEAM("Beam") {
		@Override
		public void setBeams(Beams beam) {
			beam
					.setBeams(new BeamImpl(beam,
							0));
		}
	},
	POINTS("Points") {
		@Override
		public void setBeams(Beams beam) {
			beam.setBeams(new SinglePointBeam(
					beam, 0));
		}
	};

	private String name;

	DrawConstellationDiagramOption(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public abstract void setBeams(Beams beam);
}
