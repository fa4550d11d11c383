/*
 * Variant of the MatchedFilter wiring with 0.5 ms bits, random data, root raised cosine filters at
 * both ends and a signal-to-noise setting of 10 instead of 40. The parent builds its systems from
 * getSamplingTime, so this override sets the sample count; doAdaptations and adjustMeasures then
 * retune those systems and add an eye-pattern scope.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.system.siso.fir.pulseShaper.RootRaisedCosineFilter;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;

public class DigitalBaseband extends MatchedFilter {

  static final long serialVersionUID = 1007L;

  /**
   * Called from the parent's field initializer before any system is built: 5E-4 / 20E-6 gives 25
   * samples per bit instead of the parent's 250.
   */
  protected SamplingTime getSamplingTime() {
    return new SamplingTime(20E-6, 5E-4);
  }

  @Override
  public void configure() {
    super.configure();
    CoreConfigModel.gui.wiringName = "Digital baseband transmission";
  }

  @Override
  public void doAdaptations() {
    this.signal2Noise = 10;

    digitalSource.bitPattern(DigitalSignalGenerator.BitPattern.RANDOM);
    pulseShaper.setCurrentSystem(RootRaisedCosineFilter.class);
    matchedFilter.setCurrentSystem(RootRaisedCosineFilter.class);
    // Samples the first of each bit's 25 samples, replacing the parent's index 30, which is beyond
    // 25.
    downSample.setSyncSample(0);

    bitErrorMeter.inputDelay(4);
  }

  @Override
  public void adjustMeasures() {
    super.adjustMeasures();

    // Scope sweep of one fifth of a bit, 5E-4 / 5 = 1E-4 s.
    ConfigModel.scope = new Scope().amplitude(0.5).time(samplingTime.getBitDuration()/5);
    matchedFilter.getOutWire().set(ConfigModel.scope.amplitude(0.2).display(LuminicanceOption.EYE_PATTERN).show());

    ConfigModel.digitalScope = new DigitalScope().time(samplingTime.getBitDuration());
  }
}
