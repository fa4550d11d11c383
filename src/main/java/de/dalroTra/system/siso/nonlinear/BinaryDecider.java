/*
 * Hard-decision block with one input and one output. Each incoming analog sample is reduced to its
 * sign and emitted as a digital +1 or -1 that carries the input's trigger.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;

public class BinaryDecider extends de.dalroTra.core.abstractSystem.System {

    /**
     * Bistable nonlinearity.
     */
    public BinaryDecider() {
        this("Decision");
    }

    public BinaryDecider(String name) {
        name(name);
        getImplementation().setSignalType(DigitalSignal.zero());
        setSymbolResolver(new ImageSymbolResolver("decider"));
        getOutWire().name("v(i)");

    }

    @Override
    protected WiringComponentImpl createImplementation() {
        SystemImpl system = new SystemImpl();
        system.setNinNout(1, 1);
        return system;
    }

    @Override
    protected void step(Signal sig) {

        // The input must be an AnalogSignal; any other Signal subclass makes this cast throw
        // ClassCastException.
        AnalogSignal inputSig = (AnalogSignal) sig;
        DigitalSignal outputSig = getSignal(inputSig);
        output(outputSig);
    }

    private final DigitalSignal getSignal(AnalogSignal in) {

        int out = getSignal(in.analogValue());
        DigitalSignal outSignal = new DigitalSignal(out);

         // The decision takes over the trigger of the sample it was derived from.
         outSignal.takeTrigger(in);
         return outSignal;
    }

    /**
     * x &lt; 0 -> -1
     * x &gt;= 0 -> +1
     */
    protected int getSignal(double in) {
        // Zero counts as positive, so 0.0 and -0.0 both give +1. NaN fails the comparison and
        // gives -1.
        return in >= 0 ? 1 : -1;
    }

}
