/*
 * Decouples incoming signals from drawing. plotStep queues each signal in a signal set shared with
 * a timer thread, and that thread calls threadStep at the configured steps per second to pass the
 * queued signals to the meter in bulk. A step that finds nothing queued fires the one-shot done
 * listener. Deactivation stops the measure through the superclass and then kills the timer thread;
 * each later activation builds a new timer and an empty signal set.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.signal.MultThreadSignalSet;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.thread.MeasureDoneListener;
import de.dalroTra.core.thread.ThreadStepListener;
import de.dalroTra.core.thread.TimerThread;
import de.dalroTra.measure.Parameters;

public class AsynchronousMeasure extends SynchronousMeasure implements ThreadStepListener {

  private MultThreadSignalSet signalSet;
  private TimerThread measureTimerThread;
  private MeasureDoneListener measureDoneListener;

  protected AsynchronousMeasure(Parameters parameters, WiringComponentProxy wc) {
    super(parameters, wc);
  }

  /**
   * The timer gets this object as its step listener, and the signal set is replaced by a new one,
   * so signals left over from an earlier activation are not drawn.
   */
  protected void init() {
    measureTimerThread = getParent().getThreadManager().createTimerThread(this, getParameters()
        .getStepsPerSecond());
    signalSet = new MultThreadSignalSet();
    measureTimerThread.start();
  }

  public void threadStep() {
    if (isActive()) {
      try {
        ParallelSignal relevantSignalSet = signalSet.getRelevantSignalSet(meter
            .getMaxSignalsPlotStep());
        if (relevantSignalSet.isTruncated())
          meter.resetBuffer();
        if (relevantSignalSet.size() > 0)
          meter.meterBulk(relevantSignalSet);
        else
          notifyMeasureDoneListener();
      } catch (NullPointerException e) {
        e.printStackTrace();
      }
    }
  }

  public synchronized void callBackWhenMeasureDone(MeasureDoneListener measureDoneListener) {
    this.measureDoneListener = measureDoneListener;
  }

  protected void notifyMeasureDoneListener() {
    MeasureDoneListener listener;
    synchronized (this) {
      listener = measureDoneListener;
      // Cleared before firing, so each registration is notified only once.
      measureDoneListener = null;
    }
    if (listener != null) {
      listener.notifyMeasureDone();
    }
  }

  @Override
  public void activate() {
    // init runs before super.activate sets the active flag, so early timer steps see an inactive
    // measure and skip.
    if (!isActive())
      init();
    super.activate();
  }

  @Override
  public void deactivate() {
    super.deactivate();
    getParent().getThreadManager().killTimerThread(measureTimerThread);
  }

  public void plotStep(Signal signal) {
    if (isActive())
      add(signal);
  }

  public void add(Signal signal) {
    signalSet.addSignal(signal);
  }

}
