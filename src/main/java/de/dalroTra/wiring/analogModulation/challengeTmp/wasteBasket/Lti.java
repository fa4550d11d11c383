/*
 * Runs a single LTI test: a 10 MHz signal generator feeds a HilbertFilter whose output ends in a
 * sink. The filter is left unnormalized, and both input and output are attached to scope channels
 * in a fixed order so the two traces can be compared. The remaining overrides set the window size,
 * simulation speed, spectrum range, labels and which block symbols are drawn.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.wasteBasket;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.analogModulation.challengeTmp.hilbert.HilbertFilter;

import java.awt.Dimension;

/**
 * LTI Module mit Channel Auswahl
 */
public class Lti extends RunWiring {
  
  static final long serialVersionUID = -3790L;
  
  // Systems:

  SignalGenerator sigGen =
      new SignalGenerator().amplitude(1).frequency(1e7).samplingTime(1e-11, 1e6);

  HilbertFilter filter = new HilbertFilter();
  
  Sink sink = new Sink();
  
  @Override
  public void createSystems() {
    // NONE keeps the raw coefficients, so the output amplitude shows the filter's own gain without
    // rescaling.
    filter.normalize(Normalization.NONE);
  }
  
  @Override
  public Source connect() {
    connect(sigGen, filter, sink);
    
    return sigGen;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "LTI system | Hilbert-Filter";
    CoreConfigModel.gui.mainWindow.size = new Dimension(570, 160);
    
    ConfigModel.xyMeter.width = RelativeWidth.BIG;
    
    CoreConfigModel.simu.stepsPerSecond = 100_000;
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.complexScope = new ComplexScope().amplitude(0.2).time(20e-9);
    ConfigModel.scope = new Scope().amplitude(0.2).time(20e-9);

    // Filter output on channel 0 and generator output on channel 1 keep y and x in the same trace
    // positions on every run.
    filter.getOutWire().set(new ScopeChannel().preferredChannel(0).show());
    sigGen.getOutWire().set(new ScopeChannel().preferredChannel(1).show());
    // A 5 MHz span with 1 MHz resolution puts the 10 MHz test tone outside the middle of the view
    // only if the span is taken around zero; the display is left at its defaults otherwise.
    ConfigModel.spectrum = new Spectrum().amplitude(0.1).frequency(5e6).resolutionBandwidth(1e6);
  }
  
  @Override
  public void label() {
    sigGen.label("x");
    filter.label("y");
  }
  
  @Override
  public void doWiringLayout() {
    sigGen.show();
    // Source and sink symbols are hidden so the drawing shows only the filter between the labelled
    // x and y wires.
    sigGen.setSymbol(SourceSymbol.NONE);
    sink.setSymbol(SourceSymbol.NONE);
  }  

}
