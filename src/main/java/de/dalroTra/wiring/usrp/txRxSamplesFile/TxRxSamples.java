/*
 * Variant of the receive wiring. Its createSystems puts a file signal source into the inherited
 * source field, at the same frequency and rate with 4e5 samples. It also renames the wiring and
 * sets a step rate of 215000.
 */
package de.dalroTra.wiring.usrp.txRxSamplesFile;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;

/**
 * Transmit samples to USRP and receive the retransmitted samples.
 *
 */
public class TxRxSamples extends RxSamples {
  
  static final long serialVersionUID = -3790L;

  @Override
  public void createSystems() {
    double f = 868.33253e6;
    source = new FileSignalSource(this).frequency(f).rate(200000). nsamps(4e5);
  }


  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Tx and Rx samples from/to file - USRP";
    CoreConfigModel.simu.stepsPerSecond = 215000;
  }
}
