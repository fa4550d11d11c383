/*
 * Callbacks from DownConversionLogic: useInSignal receives non-sync samples, and getOutSignal
 * handles each sync sample.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.base;

import de.dalroTra.core.signal.Signal;

public interface DownConverterOutSignal {
    void useInSignal(Signal inSignal);
    Signal getOutSignal(Signal syncInSignal);
}
