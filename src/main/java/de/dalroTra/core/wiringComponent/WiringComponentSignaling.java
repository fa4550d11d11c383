/*
 * Forwards a signaling message to a wiring component: its measures process it first, then the
 * message acts on the component and the resulting message acts on its facade.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.core.signaling.SignalingMessage;

public class WiringComponentSignaling extends SignalingReceiver {
    protected WiringComponentImpl wiringComponent;

    public WiringComponentSignaling(BaseWiringComponent wiringComponent) {
        this.wiringComponent = (WiringComponentImpl) wiringComponent;
    }

    @Override
    public SignalingMessage processSignaling(SignalingMessage signal) {
        wiringComponent.getMeasures().processSignaling(signal);
        signal = signal.action(wiringComponent);
        signal = signal.action(wiringComponent.getFacade());
        return signal;
    }
}
