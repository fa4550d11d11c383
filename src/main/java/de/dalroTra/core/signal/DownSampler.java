/*
 * Counter that lets one call in every downSample calls pass. reset primes it so the next call
 * passes, e.g. with 3 the calls return true, false, false, true.
 */
package de.dalroTra.core.signal;

/**
 *
 * Works like:  if (downSampler.isDownSample()) {
 *                ....
 *               }
 *
 *
 */
public class DownSampler {
    private int downSample = 1;
    private int step;
    public void setDownSample(int downSample) {
        this.downSample = downSample;
        reset();
    }

    public boolean isDownSample() {
        step++;
        if (step >= downSample) {
            step = 0;
            return true;
        }
        return false;
    }

    public void reset(){
        step = downSample;
    }
}
