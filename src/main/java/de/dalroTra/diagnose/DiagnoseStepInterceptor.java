/*
 * Prints one diagnostic line per signal before a step, made of the attached component's name, the
 * signal's class, its trigger markers and its toString. setWc must be called first, since toString
 * reads getWc().getName().
 */
package de.dalroTra.diagnose;

import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.stepInterceptor.StepInterceptor;

public class DiagnoseStepInterceptor extends StepInterceptor {

    @Override
    public void stepPre(Signal sig) {
        System.out.println(toString(sig));
    }

    public String toString(Signal sig) {
        return this.toString() + " " + sig.getClass().getSimpleName() + ": \t" + signalTriggerDetails(sig) + signalDetails(sig);
    }

    public static String toString(String name, Signal sig) {
        return name + " - signal: \t" + signalTriggerDetails(sig) + signalDetails(sig);
    }

    public static String signalDetails(Signal sig) {
        return sig.toString();
    }

    /**
     * A plain trigger gives "trigger"; a MultiplexSignal whose parts 0 and 2 trigger gives "0.
     * trigger2. trigger", prefixed by "trigger" if the multiplex itself triggers.
     */
    public static String signalTriggerDetails(Signal sig) {
        String triggerDetails = "";
        if (sig.isTrigger()) {
            triggerDetails += "trigger";
        }
        if (sig instanceof MultiplexSignal) {
            MultiplexSignal multiplexSignal = (MultiplexSignal) sig;
            int i = 0;
            for (Signal signal : multiplexSignal) {

                if (signal.isTrigger()) {
                    triggerDetails += i + ". trigger";
                }
                i++;
            }
            return triggerDetails;
        }
        return triggerDetails;
    }

    public String toString() {
        return getWc().getName();
    }
}
