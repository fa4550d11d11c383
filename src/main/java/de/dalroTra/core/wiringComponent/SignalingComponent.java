package de.dalroTra.core.wiringComponent;

import de.dalroTra.core.signaling.RegularStopThisSignalingException;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.startSystem.InitDelaySignaling;
import de.dalroTra.core.signaling.wiring.DiscoverStartableSystems;

/**
 * Base class of components that process signaling messages.
 */
public class SignalingComponent {

    /**
     * Must be set before processSignaling runs; BaseWiringComponent sets it in its constructor.
     */
    private SignalingReceiver SignalingReceiver;
    protected WiringComponent wiringComponent;


    public void setFacade(WiringComponent wiringComponent) {
        this.wiringComponent = wiringComponent;
    }

    public WiringComponent getFacade() {
        return wiringComponent;
    }

    public void setSignalingReceiver(SignalingReceiver SignalingReceiver) {
        this.SignalingReceiver = SignalingReceiver;
    }

    public SignalingReceiver getSignalingReceiver() {
        return SignalingReceiver;
    }

    // Final template method: passes the message to the signaling receiver, then to Signaling().
    public final SignalingMessage processSignaling(SignalingMessage sigMess) {
        try {
            sigMess = getSignalingReceiver().processSignaling(sigMess);  // redirect Signaling to SignalingReceiver
        } catch (RegularStopThisSignalingException e) {
            // sigMess is still the incoming message here; the hook runs, then the exception is
            // rethrown, so Signaling() is skipped.
            handleRegularStopThisSignalingException(sigMess);
            throw e;
        }
        return Signaling(sigMess);
    }

    protected void handleRegularStopThisSignalingException(SignalingMessage sigMess) {}

    // Hook for subclasses; returns the message unchanged by default.
    protected SignalingMessage Signaling(SignalingMessage sigMess) {
        return sigMess;
    }

    public void resetSimulation() {
        // Requires setFacade to have been called; otherwise this throws NullPointerException.
        wiringComponent.resetSimulation();
    }

    // Hook to add surrounding startable systems; unchanged by default.
    public DiscoverStartableSystems discoverStartableSystems(DiscoverStartableSystems discoverStartableSystems) {
        return discoverStartableSystems;
    }

    // Hook for the init delay signaling; returns the message unchanged by default.
    public SignalingMessage initDelay(InitDelaySignaling sigMess) {
        return sigMess;
    }

}
