/*
 * Wraps native UHD calls. init creates the receive device once, then sets rate, frequency, gain
 * and a bandwidth equal to the rate, printing each result. receive returns device samples, or
 * zeros before initialization.
 */
package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.usrpSource;

import JNIuhd.JNIuhd_2;

public class UsrpReceiver {

  boolean initialized = false;

  public void init(double rate, double frequency, double gain) {
    try {
      initUsrp2(rate, frequency, gain);
    } catch (Error e) {
      System.err.println(e.getMessage());
    }
  }

  public void initUsrp2(double rate, double frequency, double gain) {
    if (! initialized) {
      System.out.println(JNIuhd_2.create_multiusrp_rx_device("addr = 192.168.10.2"));
      initialized = true;
    }

    System.out.println(JNIuhd_2.usrp_set_rx_sample_rate(rate));

    System.out.println(JNIuhd_2.usrp_set_rx_freq(frequency));

    double bw = rate;
    System.out.println(JNIuhd_2.usrp_set_rx_bw(bw));

    System.out.println(JNIuhd_2.usrp_set_rx_gain(gain));
  }

  public float[] receive(int noOfSamples) {
    float[] signals;
    if (! initialized)
      signals = new float[noOfSamples];
    else
      signals = JNIuhd_2.usrp_recv(noOfSamples);
    System.out.println("Received: " + signals.length);
    return signals;
  }

}
