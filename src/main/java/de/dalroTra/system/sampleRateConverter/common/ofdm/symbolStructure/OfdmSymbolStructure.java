/*
 * Holds one OFDM symbol's layout: a marker object per carrier type, the per-carrier array and its
 * counts.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure;

public class OfdmSymbolStructure<T> {
    protected T dataSignal;
    protected T pilotSignal;
    protected T unusedScSignal;

    public T[] subcarriers;
    public int numberOfDataSc;
    public int numberOfPilotSc;
    public int fftSize;
}
