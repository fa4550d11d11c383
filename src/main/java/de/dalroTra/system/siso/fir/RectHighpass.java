package de.dalroTra.system.siso.fir;

import de.dalroTra.MyDalrotra;
import de.dalroTra.signalAlgorithms.iterable.DoubleArrayUtil;

/**
 * Ideal (rect spectrum) high-pass: a Dirac at the centre tap minus the windowed RectLowpass of the
 * same cutoff frequency with gain 1 at f = 0. So f = 0 is blocked and frequencies well above the
 * cutoff frequency pass with gain 1; the delay is that of the low-pass.
 */
public class RectHighpass extends RectLowpass {

    @MyDalrotra
    public RectHighpass() {
        this(4000);
    }

    @MyDalrotra
    public RectHighpass(double cutoffFrequency) {
        super("High-pass", cutoffFrequency);
        normalize(Normalization.NONE);
    }

    @Override
    protected void buildNormalizedFIR() {
        super.buildNormalizedFIR();
        DoubleArrayUtil.sumNormalize(h, -1);
        h[h.length / 2] += 1;
    }
}
