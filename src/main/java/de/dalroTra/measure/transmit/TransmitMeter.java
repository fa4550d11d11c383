/*
 * Sends float sample blocks to a USRP transmitter while transmission is switched on and counts the
 * samples sent. The constructor builds the USRP link from the meter's parameters and creates the
 * display window. It also adds Init, Start, Stop and Deallocate actions to the parameters, then
 * switches transmission on at once if Start immediately is ON. Init sets up the device, while
 * meterFloat forwards blocks only while the transmit flag is set.
 */
package de.dalroTra.measure.transmit;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.Switch;
import de.dalroTra.property.system.ActionProperty;

import java.awt.event.ActionEvent;

public class TransmitMeter extends Meter {

  private UsrpTransmit usrpTransmit;
  /**
   * Running total of samples passed to the transmitter since construction.
   */
  int signalsWritten;
  boolean transmit = false;
  
  public TransmitMeter(Measure measure) {
    super(measure);
    this.usrpTransmit = new UsrpTransmit(getParams());
    setMeterWindow(new TransmitMeterWindow(this));
    addInitAction();
    addStartTxAction();
    addStopTxAction();
    addDeallocateAction();
    checkStartImmediately();
  }
  
  private void checkStartImmediately() {
    if (getParams().getStartImmediately().getValue() == Switch.ON) {
      transmit(true);
    }
  }
  
  @Override
  public TransmitParameters getParams() {
    return (TransmitParameters) super.getParams();
  }

  public void meterFloat(float[] signals) {
    if (transmit) {
      // Each sample is divided by the maximum amplitude parameter before sending, e.g. 0.5 with a
      // maximum of 2 becomes 0.25.
      signals = normalizeMaxAmpl(signals);
      usrpTransmit.transmit(signals);
      signalsWritten += signals.length;
    }
  }

  private float[] normalizeMaxAmpl(float[] signals) {
    float maxAmpl = (float) getParams().getMaxAmplitude().value();
    // A new array is built, so the caller's block is left unchanged.
    float[] normSignals = new float[signals.length];
    for (int i = 0; i < signals.length; i++) {
      normSignals[i] = signals[i] / maxAmpl;
    }
    return normSignals;
  }
  
  @Override
  public void meterBulk(Signal signalSet) {
  }

  @Override
  public void meter(Signal inSignal) {
  }
  
  private void addStartTxAction() {
    new ActionProperty(getParams(), "Start transmission") {

      @Override
      public void actionPerformed(ActionEvent e) {
        transmit = true;
      }
      
    };
  }
  
  private void transmit(boolean transmit) {
    this.transmit = transmit;
  }

  private void addStopTxAction() {
    new ActionProperty(getParams(), "Stop transmission") {
      @Override
      public void actionPerformed(ActionEvent e) {
        transmit(false);
      }
    };
  }
  
 private void addInitAction() {
   new ActionProperty(getParams(), "Init") {
     @Override
     public void actionPerformed(ActionEvent e) {
       usrpTransmit.init();
     }
   };
 }
 private void addDeallocateAction() {
   new ActionProperty(getParams(), "Deallocate") {
     @Override
     public void actionPerformed(ActionEvent e) {
     }
   };
 }

  public boolean isTransmit() {
    return transmit;
  }
}
