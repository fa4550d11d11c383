/*
 * Default signaling receiver; processSignaling returns each message unchanged and subclasses may
 * override it.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.core.signaling.SignalingMessage;

public class SignalingReceiver {

    public SignalingMessage processSignaling(SignalingMessage sigMess) {
        return sigMess;
    }

}
