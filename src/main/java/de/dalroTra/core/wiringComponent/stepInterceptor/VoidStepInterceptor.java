/*
 * Step interceptor whose pre-step hook does nothing with the signal.
 */
package de.dalroTra.core.wiringComponent.stepInterceptor;

import de.dalroTra.core.signal.Signal;

public class VoidStepInterceptor extends StepInterceptor {
    @Override
    public void stepPre(Signal sig) {
        // do nothing
    }
}
