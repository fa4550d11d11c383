package de.dalroTra.system.miso.mux;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.Signal;

/**
 * Each call emits one sample from one input port and reads and discards the sample on the other,
 * so both inputs are consumed at the same pace.
 */
public class DropMultiplexer extends MisoSystem {

    /**
     * Store which of the two input signals shall be used as output signal in the next step.
     */
    private int nextSignalPortNumber = 0;

    public DropMultiplexer() {
        super(2);

        name("Multiplexer");
    }

    public DropMultiplexer nextSignalPortNumber(int nextSignalPortNumber) {
        this.nextSignalPortNumber = nextSignalPortNumber;
        return this;
    }

    @Override
    public Signal getSignal() {
        // take signal on active input port. Pass it to output...
        Signal in = getTerminationInPorts().get(nextSignalPortNumber).getSignal();

        // Alternates 0, 1, 0, ...; a value set other than 0 or 1 is used for one call only, then
        // wraps into that range.
        nextSignalPortNumber = ++nextSignalPortNumber % 2;

        // ...and drop the signal on the second port.
        getTerminationInPorts().get(nextSignalPortNumber).getSignal();

        return in;
    }
}
