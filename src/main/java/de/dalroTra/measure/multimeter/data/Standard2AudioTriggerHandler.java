package de.dalroTra.measure.multimeter.data;

import de.dalroTra.core.signal.Signal;

/**
 * Starts with the standard signal trigger and switches to the audio trigger
 * as soon as a signal carries an audio trigger.
 */
public class Standard2AudioTriggerHandler {

    TriggerChecker trigger = createStandardTrigger();
    boolean isStandardTrigger = true;

    public boolean isTrigger(Signal signal) {
        // Throws a RuntimeException on the one call that switches to the audio trigger. That
        // signal is not checked by either trigger, so callers must catch the exception.
        checkUpgrade2AudioTrigger(signal);
        return trigger.isTrigger(signal);
    }

    private void checkUpgrade2AudioTrigger(Signal signal) {
        // The switch is one-way: once the audio trigger is active it stays.
        if (!isStandardTrigger || !signal.isAudioTrigger()) return;

        trigger = createAudioTrigger();
        isStandardTrigger = false;
        throw new RuntimeException("Switch to AudioTrigger");
    }

    private TriggerChecker createAudioTrigger() {
        return signal -> {
            Signal s = signal;
            return s.isAudioTrigger();
        };
    }

    private TriggerChecker createStandardTrigger() {
        return signal -> signal.isTrigger();
    }
}
