/*
 * Extends a file signal source so that its signals come either from the superclass file logic or
 * from a USRP receiver, chosen by a select property. A timer thread calls threadStep, which
 * receives a block of float samples and pushes it into a synchronizer. The synchronized getSignal
 * pulls ComplexSignals back out of that synchronizer. The receiver is configured only when the
 * user triggers the Init USRP action.
 */
package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.usrpSource;

import de.dalroTra.RunWiring;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.thread.ThreadStepListener;
import de.dalroTra.property.system.ActionProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.signalSynchronizer.ReceiveFloatSignalQueueSynchronizer;

import java.awt.event.ActionEvent;

public class UsrpReceiveFileSignalSource extends FileSignalSource implements ThreadStepListener {

  private UsrpReceiver usrpReceive;

  /**
   * This runs after the superclass constructor, so samples is already set. The blocking queue
   * holds up to two received blocks before the receive thread waits.
   */
  private ReceiveFloatSignalQueueSynchronizer signalQueue = new ReceiveFloatSignalQueueSynchronizer(2,
          samples.getNsamps());

  private SelectProperty<UsrpOrFile> usrpOrFile;

  private boolean useFile = false;

  public UsrpReceiveFileSignalSource(RunWiring runWiring) {
    super(runWiring);

    usrpReceive = new UsrpReceiver();

    addInitUsrpReceive();
  }

  @Override
  protected void build() {
    super.build();

    startReceiveThread();

    setDetaillevel4UsrpParams();

    usrpOrFile = selectProperty("Signal source", UsrpOrFile.USRP, UsrpOrFile.values());

  }

  public void setDetaillevel4UsrpParams() {
    samples.nsamps.detailLevel(ParameterDetailLevel.GENERAL);
    samples.rate.detailLevel(ParameterDetailLevel.GENERAL);
    samples.frequency.detailLevel(ParameterDetailLevel.GENERAL);
    gain.detailLevel(ParameterDetailLevel.GENERAL);
    samples.fileNo.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
    samples.sampleTypeSelected.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
    selectFile.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
  }

  private void startReceiveThread() {
    getImplementation().getParent().getThreadManager().createTimerThread(this, 1e9).start();
  }

  private void addInitUsrpReceive() {
    new ActionProperty(getMainParameters(), "Init USRP") {
      @Override
      public void actionPerformed(ActionEvent e) {
        initUsrp();
      }
    };
  }

  private void initUsrp() {
    usrpReceive.init(samples.rate.value(), samples.frequency.value(), gain.value());
  }

  @Override
  protected synchronized Signal getSignal() {
    if (useFile)
      return super.getSignal();
    return signalQueue.takeSignal();
  }

  @Override
  public void threadStep() {
    receive();
  }

  private void receive() {
    // Each step requests nsamps samples. Until Init USRP succeeds, the receiver returns a
    // zero-filled array of that length.
    signalQueue.putSignal(usrpReceive.receive(samples.getNsamps()));
  }

  @Override
  public void notifySourcePropertyChanged() {
    super.notifySourcePropertyChanged();
    // useFile is refreshed only by this notification, so getSignal changes between file and
    // receiver after the select property changes.
    useFile = usrpOrFile.getValue() == UsrpOrFile.FILE;
  }
}
