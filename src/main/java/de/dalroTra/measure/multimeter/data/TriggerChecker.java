/*
 * Tests whether one signal counts as a trigger; a single method, so a lambda can supply it.
 */
package de.dalroTra.measure.multimeter.data;

import de.dalroTra.core.signal.Signal;

@FunctionalInterface
public interface TriggerChecker {
    boolean isTrigger(Signal signal);
}
