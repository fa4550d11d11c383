/*
 * Builds a test wiring where one signal generator feeds a Gauss lowpass and two separate gain
 * chains, while the lowpass output feeds two more gain chains, each chain ending in a sink. The
 * three overrides of RunWiring each have one job: connect builds the graph and returns the
 * generator as its start, configure sets the display name and the scope and spectrum settings, and
 * label sets symbols and names.
 */
package de.dalroTra.wiring.test.layout;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.GaussLowpass;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

public class LayoutProblem extends RunWiring {
  static final long serialVersionUID = -3790L;
  /**
   * Sampling every 10 ns gives 100 MHz, so the 2 MHz sine gets 50 samples per period.
   */
  Source sigGen = new SignalGenerator().amplitude(1.0).frequency(2e6).samplingTime(10e-9);
  de.dalroTra.system.System filter = new GaussLowpass(100e-9).normalize(Normalization.LOWPASS_SPECTRUM);

  @Override
  public Source connect() {
    // sigGen appears in three chains and filter in two, so both outputs fan out to several inputs.
    connect(sigGen, filter, new Gain(2), new Sink());
    connect(filter, new Gain(2), new Sink());
    connect(sigGen, new Gain(2), new Sink());
    connect(sigGen, new Gain(2), new Sink());
    return sigGen;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName =  "Linear time-invariant System";

    ConfigModel.scope =  new Scope().amplitude(0.2).time(100e-9);
    ConfigModel.spectrum = new Spectrum().amplitude(0.05).frequency(1e6);
  }

  @Override
  public void label() {
    sigGen.setSymbol(SourceSymbol.OVAL);
    sigGen.label("x");
    filter.name( "Treble cut");
    filter.label("y");
  }
}
