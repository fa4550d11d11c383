/*
 * Runs the parent's adaptations first, which switch off the DC carrier amplitude. It then sets
 * upsample factor 2 and a source amplitude of 2.0, retunes both the transmit and the local carrier
 * to 10981.91214 Hz, and uses a 0.5 ms scope time base.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Same as super but with parameters optimized for audio (time and frequency).
 */
public class AmTransmissionSynchronousDetectorAudio extends AmTransmissionSynchronousDetector {

  private static final long serialVersionUID = 1L;

  @Override
  public void doAdaptations() {
    super.doAdaptations();
    CoreConfigModel.gui.wiringName = "AM transmission - synchronous detector (audio optimized)";

    int upsampleFactor = 2;
    upsample = new Upsample(upsampleFactor);

    carrierFrequency = 10981.91214;
    carrier.frequency(carrierFrequency);
    // The local carrier is retuned together with the transmit carrier because each generator keeps
    // the frequency it was built with, and otherwise the two would differ.
    localCarrier.frequency(carrierFrequency);
    source.amplitude(1.0 * upsampleFactor);
    ConfigModel.scope = ConfigModel.scope.time(0.5e-3);
  }

  @Override
  public void adjustScope() {
    // Does not call super.adjustScope and uses the same 0.5 amplitude on both channels, without
    // the parent's channel-0 overrides.
    ConfigModel.scope = new Scope().amplitude(.5).time(0.5e-3).size(AspectRatio._235);
    adder.getOutWire().set(new ScopeChannel().preferredChannel(0).show());
    multi.getOutWire().set(new ScopeChannel().preferredChannel(1).show());
  }

}
