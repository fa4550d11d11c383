/*
 * Runs a 10 MHz test tone from a signal generator through a Hilbert filter into a sink and shows
 * the input and output together. Each overridden RunWiring hook handles one step. createSystems
 * leaves the filter unnormalized. connect builds the chain from x to y and returns the generator
 * as its start. configure sets the window and simulation settings. adjustMeasures places both
 * wires on scope channels and sets the spectrum view. label and doWiringLayout name and draw the
 * blocks.
 */
package de.dalroTra.wiring.analogModulation.challenge.wasteBasket;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.HilbertFilter;

import java.awt.Dimension;
import java.lang.invoke.MethodHandles;

public class Lti extends RunWiring {

  static final long serialVersionUID = -3790L;

  SignalGenerator sigGen = new SignalGenerator().amplitude(1).
      frequency(1e7).
      samplingTime(1e-11, 1e6);
  HilbertFilter filter = new HilbertFilter();
  Sink sink = new Sink();

  @Override
  public void createSystems() {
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
    CoreConfigModel.simu.stepsPerSecond = 100000;
  }

  
  
  @Override
  public void adjustMeasures() {
    ConfigModel.complexScope = new ComplexScope().amplitude(0.2).time(2e-8);
    ConfigModel.scope = new Scope().amplitude(0.2).time(2e-8);

    // The filter output y goes to preferred channel 0 and the generator output x to channel 1, so
    // both traces appear on the same time axis for comparison.
    filter.getOutWire().set(new ScopeChannel().preferredChannel(0).show());
    
    sigGen.getOutWire().set(new ScopeChannel().preferredChannel(1).show());

    ConfigModel.spectrum = new Spectrum().amplitude(0.1).frequency(5e6).
        resolutionBandwidth(1e6);
  }


  @Override
  public void label() {
    sigGen.label("x");
    filter.label("y");
  }



  @Override
  public void doWiringLayout() {
    sigGen.show();

    sigGen.setSymbol(SourceSymbol.NONE);
    sink.setSymbol(SourceSymbol.NONE);
  }



  public static void main(String[] args) {
    // lookupClass() yields Lti itself, so the starter launches this wiring without the class name
    // being written out here.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }


}
