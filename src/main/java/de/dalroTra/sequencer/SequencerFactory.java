/*
 * Builds a ControllerSequencer from a Sequencer configuration and a Controller, or returns null
 * when the controller is null. Missing simulation times are filled into the configuration before
 * the sequencer is wired, and the first setting is applied right away, so the caller only has to
 * call start.
 */
package de.dalroTra.sequencer;

import de.dalroTra.core.thread.TimerThreadManager;
import de.dalroTra.core.util.Math2;

public class SequencerFactory {

    /**
     * Create {@link ControllerSequencer} from {@link Sequencer} and {@link Controller}.
     *
     * @see #initSequencer(Sequencer, Controller)
     */
    public static SequencerI createSequencer(Sequencer sequencerConfig, Controller controller, TimerThreadManager
            threadManager) {
        if (controller != null) {

            ControllerSequencer sequencer = new ControllerSequencer(threadManager);
            initSequencer(sequencerConfig, controller);
            sequencer.set(controller);
            sequencer.setSequencer(sequencerConfig);
            sequencer.firstSetting();
            return sequencer;
        }
        return null;
    }

    private static void initSequencer(Sequencer sequencerConfig, Controller controller) {
        setSimulationTimePerSetting(sequencerConfig, controller);
        // Order matters: the default crossing time is derived from the per-setting time. Example:
        // 5000 samples × 0.0001 s gives 0.5 s per setting and 0.25 s of crossing.
        setSimulationTimeCrossing(sequencerConfig);
    }

    private static void setSimulationTimeCrossing(Sequencer sequencerConfig) {
        // Only a negative value is replaced; an explicit 0 is kept.
        boolean notSet = sequencerConfig.getSimulationTimeCrossing() < 0;
        if (notSet)
            sequencerConfig.setSimulationTimeCrossing(0.5 * sequencerConfig.getSimulationTimePerSetting());
    }

    private static void setSimulationTimePerSetting(Sequencer sequencerConfig, Controller controller) {
        if (!Math2.isSet(sequencerConfig.getSimulationTimePerSetting()))
            sequencerConfig.setSimulationTimePerSetting(sequencerConfig.getSamplesPerSetting() *
                    controller.getRelevantSamplingTime());
    }
}
