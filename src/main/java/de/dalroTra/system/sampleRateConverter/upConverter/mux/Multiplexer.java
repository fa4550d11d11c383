/*
 * Combines two inputs into one output at twice the input rate. On the sync step it passes the
 * converter's current input straight through; on the other step it reads input port 1.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.mux;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class Multiplexer extends UpConverter<Multiplexer> {

    public Multiplexer(){
        super(1,2);
        // Two input ports and one output port.
        getImplementation().setNinNout(2, 1);
        name("Mux", "Multiplexer");
        setSymbolResolver(new SystemSymbolResolver());
    }

    @Override
    protected UpConverterOutSignal createOutSignal() {
        return new MultiplexerOutSignal(this);
    }

    /**
     *
     * @param port 0 or 1
     */
    public Signal getInSignal(int port) {
        return getTerminationInPorts().getSignal(port);
    }
}
