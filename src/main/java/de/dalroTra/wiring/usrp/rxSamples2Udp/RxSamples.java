/*
 * Receives baseband samples from a USRP over UDP. createSystems builds a UDP source tuned to
 * 868.33253 MHz at 200000 samples per second and hides its file parameters. connect links that
 * source to a sink. adjustMeasures and doWiringLayout set up a complex scope and a spectrum fed
 * from the source output. Subclasses swap the source by overriding createSystems.
 */
package de.dalroTra.wiring.usrp.rxSamples2Udp;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.complex.usrp.udp.UsrpUdpSource;

/**
 * Receiving baseband samples from USRP.
 *
 */
public class RxSamples extends RunWiring {

  static final long serialVersionUID = -3790L;
  
  /**
   * createSystems overwrites this with a configured source. connect and doWiringLayout use this
   * protected field, which subclasses also assign.
   */
  protected Source source = new UsrpUdpSource(this);
  
  de.dalroTra.system.System sink = new Sink();

  @Override
  public void createSystems() {
    double f = 868.33253e6;
    UsrpUdpSource source = new UsrpUdpSource(this).frequency(f).rate(200000).
            nsamps(2e6);
    source.samples.fileNo.detailLevel(ParameterDetailLevel.HIDDEN);
    source.samples.sampleTypeSelected.detailLevel(ParameterDetailLevel.HIDDEN);
    this.source = source;
  }

  @Override
  public Source connect() {
    connect(source, new Sink());
    return source;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Rx samples - UDP from USRP";
    CoreConfigModel.simu.stepsPerSecond = 100000000;
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.complexScope = new ComplexScope().amplitude(5e-3).
            time(1e-3);
    double rate = new SourceSamplingRateSetup().value();

    // The spectrum span is a tenth of the sampling rate and the resolution bandwidth a
    // two-hundredth. For a rate of 200000, that gives 20000 and 1000.
    ConfigModel.spectrum = new Spectrum().amplitude(10).startAmlitude(-13).
            frequency(rate / 10).
                   symmetric().
            resolutionBandwidth(rate / 200).scale(Scale.LOG).windowing();
  }

  @Override
  public void doWiringLayout() {
    source.show(220, 691);
    source.getOutWire().set(ConfigModel.spectrum.show());
  }

}
