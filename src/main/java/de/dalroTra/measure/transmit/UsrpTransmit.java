/*
 * Wrapper over the native UHD binding that opens a transmit device once, applies rate, frequency,
 * bandwidth and gain from the parameters, and sends sample blocks.
 */
package de.dalroTra.measure.transmit;

import JNIuhd.JNIuhd_2;

public class UsrpTransmit {
  
  private TransmitParameters params;
  boolean initialized = false;
  
  public UsrpTransmit(TransmitParameters params) {
    this.params = params;
  }
  
  public void init() {
    try {
      // Errors thrown by the native calls are printed instead of propagating to the Init action.
      initUsrp2();
    } catch (Error e) {
      System.err.println(e.getMessage());
    }
  }
  
  public void initUsrp2() {
    // The device is created only on the first call; every call reapplies the current settings.
    if (!initialized) {
      System.out.println(JNIuhd_2.create_multiusrp_tx_device("addr = 192.168.10.2"));
      initialized = true;
    }
    double rate = params.getSamplingRate().value();
    System.out.println("Sampling rate: " + JNIuhd_2.usrp_set_tx_sample_rate(rate) + "MS/s");
    double frequency = params.getUsrpFrequency().value();
    System.out.println("Frequency: " + JNIuhd_2.usrp_set_tx_freq(frequency) + "Hz");
    double bw = rate;
    System.out.println("Bandwidth: " + JNIuhd_2.usrp_set_tx_bw(bw) + "Hz");
    double gain = params.getUsrpGain().value();
    System.out.println("Gain: " + JNIuhd_2.usrp_set_tx_gain(gain));
  }
  
  public void transmit(float[] signals) {
    int sent = JNIuhd_2.usrp_send(signals);
    System.out.println("Sent: " + sent);
  }
}
