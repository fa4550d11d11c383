/*
 * Drawing styles for the spectrum beams. Each constant's setBeams fills every slot of Beams.beams
 * with its own beam class, and toString returns the label shown to the user. Only DIRAC overrides
 * shapeDiracs. DIRAC scans the spectrum in place for a peak bin with one clearly smaller neighbor.
 * It merges that neighbor into the peak, zeroes both neighbors and scales the sum with
 * CorrectDiracAmplitude, so two adjacent bins become a single line.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.draw;

import de.dalroTra.measure.xyMeter.beam.Beams;
import de.dalroTra.measure.xyMeter.beam.DiracBeam;
import de.dalroTra.measure.xyMeter.beam.DiscreteBeam;
import de.dalroTra.measure.xyMeter.beam.MeasureBeamImpl;
import de.dalroTra.measure.xyMeter.beam.NopBeam;
import de.dalroTra.measure.xyMeter.beam.RectBeam;
import de.dalroTra.measure.xyMeter.parameters.parameter.BeamProvider;

public enum Draw implements BeamProvider {

    CONTINUOUS("Continuous"){
        @Override
        public  void setBeams(Beams beam){
            for (int i = 0; i<beam.beams.length; i++){
                beam.beams[i] = new MeasureBeamImpl(beam, i);
            }
        }
    },
    DISCRETE("Discrete"){
        @Override
        public  void setBeams(Beams beam){
            for (int i = 0; i<beam.beams.length; i++){
                beam.beams[i] = new DiscreteBeam(beam, i);
            }
        }
    },
    DIRAC("Dirac"){
        @Override
        public  void setBeams(Beams beam){
            for (int i = 0; i<beam.beams.length; i++){
                beam.beams[i] = new DiracBeam(beam, i);
            }
        }

        @Override
        public void shapeDiracs(double[] spectrum) {
            // The bound keeps i+2 inside the array, so arrays shorter than three bins are left
            // unchanged.
            for (int i = 0; i<spectrum.length-2; i++){
                if (detectAndShapeDirac(spectrum, i)) {
                    // After a merge, bins i to i+2 are settled. Adding 2 plus the loop's own
                    // increment resumes at i+3, so a zeroed neighbor is never tested again as part
                    // of a new window.
                    i+=2;
                }
            }
        }

        public boolean detectAndShapeDirac(double[] spectrum, int i) {
            double threshold;

            // peak at i+1 whose larger neighbor is on the right
            threshold = Math.max(10 * spectrum[i], 1e-15);
            // The right bin must also lie between the left bin and the peak and be above 1e-5 of
            // the peak. Example: for bins 0.1, 5, 2 every test passes, x = 0.4, the peak becomes 7
            // scaled by the curve value at 0.4 (about 0.992), and both neighbors become 0.
            if (spectrum[i + 1] > threshold
                    && spectrum[i + 1] > spectrum[i+2] && spectrum[i+2] > spectrum[i]
                    && spectrum[i + 2] > 1e-5*spectrum[i+1] ) {
                double x = spectrum[i + 2]/spectrum[i + 1];
                // merge the neighbor into the peak and correct its amplitude
                spectrum[i+1] += spectrum[i + 2];
                spectrum[i+1] *=CorrectDiracAmplitude.INSTANCE.getY(x);

                spectrum[i+2] = 0;
                spectrum[i] =0;
                return true;
            }

            // peak at i+1 whose larger neighbor is on the left
            threshold = Math.max(10 * spectrum[i + 2], 1e-15);
            if (spectrum[i + 1] > threshold
                    && spectrum[i + 1] > spectrum[i]    && spectrum[i] > spectrum[i+2]
                    && spectrum[i] > 1e-5*spectrum[i+1] ) {
                double x = spectrum[i]/spectrum[i + 1];
                // merge the neighbor into the peak and correct its amplitude
                spectrum[i+1] += spectrum[i];
                spectrum[i+1] *=CorrectDiracAmplitude.INSTANCE.getY(x);

                spectrum[i] =0;
                spectrum[i+2] = 0;
                return true;
            }
            // Neither pattern matched, so the loop moves on by one bin and tests the window
            // starting at i+1.
            return false;
        }
    },
    RECT("Sample & hold"){
        @Override
        public  void setBeams(Beams beam){
            for (int i = 0; i<beam.beams.length; i++){
                beam.beams[i] = new RectBeam(beam, i);
            }
        }
    },
    NOP("No beam - grid only"){
        @Override
        public  void setBeams(Beams beam){
            for (int i = 0; i<beam.beams.length; i++){
                beam.beams[i] = new NopBeam(beam, i);
            }
        }
    };

    @Override
    public String toString() { return name;}
    /**
     * Display label passed to each constant's constructor; toString returns it, so option lists
     * show it instead of the constant name.
     */
    private String name;

    Draw(String name ) {this.name = name;};

    @Override
    abstract public  void setBeams(Beams beam);
    /**
     * This default does nothing, so callers may call shapeDiracs for any style and only DIRAC
     * changes the spectrum.
     */
    public void shapeDiracs(double[] spectrum) {};

}
