/*
 * Replaces the rectifier of the envelope-detector chain with a second multiplier fed by a local
 * sine carrier, so the received signal is mixed with that carrier before the 400–4500 Hz bandpass.
 * doAdaptations switches off the DC carrier amplitude and names the local carrier. main starts the
 * application with this class.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.source.SineGenerator;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

/**
 * Amplitude modulated signal transmission - coherent (synchronous) demodulation.
 */
public class AmTransmissionSynchronousDetector extends AmTransmissionEnvelopeDetector {

  private static final long serialVersionUID = 1L;

  Multiplier multi2 = new Multiplier();
  /**
   * This field is built after the parent's fields have been initialized, so it starts at the same
   * 50 kHz as the transmit carrier.
   */
  SineGenerator localCarrier = new SineGenerator().amplitude(1.0).frequency(carrierFrequency);

  @Override
  public void configure() {
    super.configure();
    CoreConfigModel.gui.wiringName = "AM transmission - synchronous detector";
  }

  @Override
  public Source connect() {
    connect(source,
        upsample,
        lowpass,
        km,
        adder,
        multi,
        channel,
        multi2,
        bandpass,
        sink);
    connect(carrier, multi);
    connect(localCarrier, multi2);
    // The DC source is still wired to the adder, but doAdaptations turns it off.
    connect(carrierAmplitude, adder);
    return source;
  }


  @Override
  public void adjustScope() {
    super.adjustScope();
    // Replaces the global scope that super.adjustScope built; channel 0 gets its own 0.2 ms time
    // base, 0.5 amplitude and a −2 to 2 y range instead of the scope's 1 ms.
    ConfigModel.scope = new Scope().amplitude(.2).time(1E-3).size(AspectRatio._235);
    adder.getOutWire().set(new ScopeChannel().preferredChannel(0).time(2E-4).amplitude(.5).yRange(new Range(-2, 2)).show());
    multi.getOutWire().set(new ScopeChannel().preferredChannel(1).show());
  }

  @Override
  public void adjustSpectrum() {
    super.adjustSpectrum();

    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(1E-3);

    // The mixer-output spectrum starts at −110 kHz, below −100 kHz, the frequency that twice the
    // 50 kHz carrier reaches, and uses averaging over 22 divisions.
    multi2.getOutWire().set(ConfigModel.spectrum.amplitude(1E-3).frequency(10000.0).startFrequency(-110e3).averaging().xDivisions(22));

  }
  @Override
  public void doAdaptations() {
    carrierAmplitude.off();
    localCarrier.name("Local\ncarrier");
  }

  public static void main(String[] args) {
    // lookupClass yields this class, so the starter launches this wiring.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }

}
