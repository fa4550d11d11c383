package de.dalroTra.system.miso.mux;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.MuxSymbolResolver;

/**
 * Output channel i always holds input i. Each call reads every port exactly once, in port order.
 */
public class Mux extends MisoSystem {
    /**
     * Number of multiplexed channels of output signal. One for each input signal.
     */
    private int n;

    /**
     * n sets both the number of input ports and the number of output channels.
     */
    public Mux(int n) {
        super(n);

        this.n = n;

        name("Mux");
        setSymbolResolver(new MuxSymbolResolver());
    }

    @Override
    public Signal getSignal() {
        // take signal on input port. Pass it to output.
        MultiplexSignal out = new MultiplexSignal(n);

        // signal in first channel will be used for trigger signal.
        int takeTriggerFrom = 0;

        for (int i = 0; i < n; i++) {
            Signal in = getTerminationInPorts().get(i).getSignal();
            out.addSignal(in);

            // Channel with trigger information
            if (i == takeTriggerFrom) {
                out.takeTrigger(in);
            }
        }

        return out;
    }
}
