/*
 * Drives a Controller through its settings by alternating two timed phases on the
 * TimerThreadManager: a crossing period after each setting change, then a measuring period. It
 * passes itself as listener when ordering simulation time; its pause callback pauses the thread
 * manager and waits until the controller's meter is done. A finished crossing starts a measuring
 * period, and a finished measuring period logs and moves to the next setting. When no setting is
 * left, the normal speed and pause state from CoreConfigModel are restored. firstSetting has to
 * run before start.
 */
package de.dalroTra.sequencer;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.measure.base.AsynchronousMeasure;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.thread.MeasureDoneListener;
import de.dalroTra.core.thread.PauseManagerListener;
import de.dalroTra.core.thread.TimerThreadManager;

import java.awt.Toolkit;

/**
 * @see SequencerI
 */
public class ControllerSequencer implements SequencerI, PauseManagerListener, MeasureDoneListener {

    private TimerThreadManager threadManager;

    private Sequencer sequencer;

    private Controller controller;
    /**
     * True while the ordered time is a crossing after a setting change, false while it is a
     * measuring period; notifyMeasureDone uses it to decide which phase has just ended.
     */
    private boolean crossing = false;

    public ControllerSequencer(TimerThreadManager threadManager) {
        this.threadManager = threadManager;
    }

    public ControllerSequencer set(Controller controller) {
        this.controller = controller;
        return this;
    }

    protected void setSequencer(Sequencer sequencer) {
        this.sequencer = sequencer;
    }

    @Override
    public void firstSetting() {
        // If the controller has no setting, crossing stays false and start() orders no simulation
        // time.
        if (controller.nextSetting()) {
            controller.setSetting();
            crossing = true;
        }
    }

    @Override
    public void start() {
        // A controller without a setting sequence, such as DefaultController, leaves the
        // simulation untouched.
        if (controller.hasSettingSequence()) {
            Toolkit.getDefaultToolkit().beep();
            threadManager.setSpeed(sequencer.getSpeed());
            if (crossing) threadManager.orderSimulationTime(sequencer.getSimulationTimeCrossing(), this);
        }
    }

    @Override
    public void pause() {
        Toolkit.getDefaultToolkit().beep();
        initiateMeasure();
    }

    private void initiateMeasure() {
        threadManager.pause();
        callBackWhenMeasureDone();
    }

    private void callBackWhenMeasureDone() {
        Meter meter = controller.getMeter();

        if (meter != null) {
            Measure measure = meter.getMeasure();

            // An asynchronous measure calls notifyMeasureDone later through the callback; without
            // a meter or with a synchronous measure it is called at once.
            boolean isAsynchronous = measure instanceof AsynchronousMeasure;
            if (isAsynchronous) {
                ((AsynchronousMeasure) measure).callBackWhenMeasureDone(this);
                return;
            }
        }
        notifyMeasureDone(); // no meter or a synchronous measure
    }

    @Override
    public void notifyMeasureDone() {

        if (crossing) startMeasure();
        else {
            controller.log();
            nextSetting();
        }
    }

    private void startMeasure() {
        // Measures are reset only after the crossing, so the measuring period covers just the
        // per-setting time.
        crossing = false;
        controller.resetMeasures();
        threadManager.orderSimulationTime(sequencer.getSimulationTimePerSetting(), this);
    }

    private void nextSetting() {
        if (controller.nextSetting()) {

            controller.setSetting();
            crossing = true;
            threadManager.orderSimulationTime(sequencer.getSimulationTimeCrossing(), this);

        } else {
            // End of the sequence: the configured speed and pause state replace the sequencing
            // speed.
            threadManager.setSpeed(CoreConfigModel.simu.stepsPerSecond);
            threadManager.pause(CoreConfigModel.simu.pause);
        }
    }
}
