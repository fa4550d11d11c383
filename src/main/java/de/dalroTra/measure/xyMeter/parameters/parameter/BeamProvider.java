/*
 * Receives the Beams a meter draws.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.measure.xyMeter.beam.Beams;

public interface BeamProvider {
    void setBeams(Beams beams);
}
