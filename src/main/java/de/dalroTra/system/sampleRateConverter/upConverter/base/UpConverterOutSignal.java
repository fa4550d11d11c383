package de.dalroTra.system.sampleRateConverter.upConverter.base;

import de.dalroTra.core.signal.Signal;

/** Helper for UpConversionLogic implementations.
 * Use the given In-Signal to create out-signal and fill the space between in samples.
 *
 *
 */
public interface UpConverterOutSignal {

    /**
     * Called on sync steps with the current input.
     */
    Signal getSyncSignal(Signal inSignal);
    /**
     * Called on the steps between sync steps.
     */
    Signal getFillupSignal();
}
