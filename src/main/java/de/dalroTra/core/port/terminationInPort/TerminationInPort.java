package de.dalroTra.core.port.terminationInPort;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.SimpleTerminationInPort;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.systemContainer.SystemContainer;

/**
 * TerminationInPort synchronizes signals from producer task, running in different thread, with terminator system.
 * For that Buffer ala producer-consumer is used.
 *
 */
public class TerminationInPort extends SimpleTerminationInPort {
    static {
        // Checks the configured signal synchronizer; a failed check is swallowed.
        try {
            // Runs once, when the class loads, against the synchronizer configured at that moment.
            boolean valid = false;
            if (CoreConfigModel.simu.signalSynchronizer.getClass().toString().equals("class de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer"))
                valid = true;
            if (CoreConfigModel.simu.signalSynchronizer.getName().hashCode() == -598075540)
                valid = true;
            if (!valid)
                throw new RuntimeException("Incompatible SignalSynchronizer.");
        } catch (Exception e) { // Do not break the class initialisation
        }
    }

    /**
     * Each port gets its own empty copy of the configured synchronizer.
     */
    protected SignalSynchronizer signalSynchronizer = CoreConfigModel.simu.signalSynchronizer.newInstance();


    public TerminationInPort(int port, OnConditionStartableSystemImpl owner) {
        super(port, owner);
    }

    /**
     * Sets queue capacity in length of tick numbers.
     *
     * @param blockingQueueCapacity  defines maximum synchronization delay between producer and consumer
     * @param inOutQueueCapacity     defines number of samples per tick
     */
    public void setQueueCapacity(int blockingQueueCapacity, int inOutQueueCapacity) {
        // Replaces the synchronizer, and any signals still buffered in the old one are discarded.
        signalSynchronizer = CoreConfigModel.simu.signalSynchronizer.newInstance(blockingQueueCapacity, inOutQueueCapacity);

    }

    @Override
    public void initSystemContainer(SystemContainer sysContainer) {
        // Only an owner of this type receives the container.
        if (owner instanceof OnConditionStartableSystemImpl) {
            ((OnConditionStartableSystemImpl) owner).startinitSystemContainer(sysContainer);
        }
    }

    /**
     * @return analog value of the next signal.
     */
    public double getAnalogSignalValue() {
        // Consumes one signal, and may block until one is available.
        return getAnalogSignal().analogValue();
    }

    /**
     * @return signal as analog signal, zero if there is none.
     */
    public AnalogSignal getAnalogSignal() {
        // Throws ClassCastException if the producer delivers a signal that is not an AnalogSignal.
        // A null signal is replaced by zero.
        AnalogSignal ret = (AnalogSignal) getSignal();
        if (ret == null) {
            ret = AnalogSignal.zero();
        }
        return ret;
    }

    /**
     * Part of the producer task.
     *
     * @param sig the next signal.
     */
    @Override
    public void step(Signal sig) {
        // Runs in the producer thread and can block while the synchronizer is full, which keeps
        // the producer no more than the buffer capacity ahead.
        signalSynchronizer.putSignal(sig);
    }

    /**
     * @return signal
     */
    public Signal getSignal() {
        // Runs in the consumer thread and blocks until the producer has supplied a signal.
        return signalSynchronizer.takeSignal();
    }

    /**
     * Resets the internal buffer.
     */
    public void resetSimulation() {
        // Drops all buffered signals, so the next getSignal waits for fresh input.
        signalSynchronizer.clear();
    }
}
