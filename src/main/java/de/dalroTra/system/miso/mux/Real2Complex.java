/*
 * Combines two real input ports into one complex output sample per step, with port 0 giving the
 * real part and port 1 the imaginary part.
 */
package de.dalroTra.system.miso.mux;

import de.dalroTra.IOAnnotation;
import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.MuxSymbolResolver;

@IOAnnotation(in = "2", out = "1")
@IOTypeAnnotation(inType = {"real", "real"}, outType = "complex")
public class Real2Complex extends MisoSystem {

    public Real2Complex() {
        super(2);

        name("Mux");
        setSymbolResolver(new MuxSymbolResolver());

        // Declares a complex zero as the implementation's signal type, matching the complex output
        // type in the annotation.
        super.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public Signal getSignal() {
        AnalogSignal real = (AnalogSignal) getTerminationInPorts().get(0).getSignal();
        AnalogSignal imag = (AnalogSignal) getTerminationInPorts().get(1).getSignal();

        ComplexSignalImpl out = new ComplexSignalImpl(real.analogValue(), imag.analogValue());
        // Trigger information comes from the real-part input only.
        out.takeTrigger(real);

        return out;
    }
}
