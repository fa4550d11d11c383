/*
 * A DownSample that swaps input port 0 for a SynchronizationInPort. That port can discard a number
 * of incoming signals, which is given in seconds and scaled by the in rate.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.downSample;

import de.dalroTra.measure.miMeter.notusedThrowAwaySignalsInPort.SynchronizationInPort;

import java.util.List;

/**
 * Down sampler whose first in port is a SynchronizationInPort that can throw away
 * initial signals.
 */
public class SynchronizationDownSample extends DownSample {

    private SynchronizationInPort synchronizationInPort;

    public SynchronizationDownSample(int maxInSampleIndex) {
        super(maxInSampleIndex);
        setSynchronizationInPort();
    }

    private void setSynchronizationInPort() {
        // The port is built for index 0 and replaces the existing entry in place, so later lookups
        // of port 0 reach it.
        synchronizationInPort = new SynchronizationInPort(0, getImplementation());
        ((List) getImplementation().getInPorts().getPorts()).set(0, synchronizationInPort);
    }

    public void throwAwaySignals(int seconds) {
        // Seconds are turned into a signal count by multiplying by the in rate, e.g. 2 seconds at
        // in rate 8 passes 16.
        synchronizationInPort.throwAwaySignals(seconds * sampleRates.getInRate());
    }

}
