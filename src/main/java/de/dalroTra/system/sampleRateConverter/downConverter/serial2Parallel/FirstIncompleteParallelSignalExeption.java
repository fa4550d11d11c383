package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel;

/**
 * Thrown when a parallel signal does not contain the expected number of signals.
 */
public class FirstIncompleteParallelSignalExeption extends RuntimeException {
    /**
     * Unchecked, so callers of getOutSignal need not declare it.
     */
    private static final long serialVersionUID = 1L;
}
