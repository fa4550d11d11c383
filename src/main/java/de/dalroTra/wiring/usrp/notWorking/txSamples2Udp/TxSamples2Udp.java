/*
 * Reuses the file-based transmit/receive wiring but attaches a UDP measure to the source output.
 * It also sets the wiring name and a step rate of 215000 per second.
 */
package de.dalroTra.wiring.usrp.notWorking.txSamples2Udp;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.udpSink.UdpMeasure;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.wiring.usrp.txRxSamplesFile.TxRxSamples;

/**
 * Send samples to USRP.
 *
 */
public class TxSamples2Udp extends TxRxSamples {
  
  static final long serialVersionUID = -3790L;

  @Override
  public void configure() { 
    CoreConfigModel.gui.wiringName = "UDP sink as measure - not working to tx samples via USRP!";
    CoreConfigModel.simu.stepsPerSecond = 215000;
  }

  @Override
  public void adjustMeasures() {
    super.adjustMeasures();
    UdpMeasure Udpmeasure = new UdpMeasure();
    source.getOutWire().set(Udpmeasure);
    // Derives a new logging configuration from the current one, set to 1e6 samples in complex
    // double format.
    ConfigModel.signalLogging = ConfigModel.signalLogging.
            nSamps(1e6).sampleType(SampleTypeComplex.DOUBLE);
  }
}
