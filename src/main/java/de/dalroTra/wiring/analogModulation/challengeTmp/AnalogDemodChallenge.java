/*
 * Receives a recorded complex signal from a file and passes it through multRot, a receive bandpass
 * and an FM demodulator into a sink, reusing the parameters of FmMod. rotator feeds the second
 * input of multRot; at frequency 0 its output is constant. The stereo audio player taps the filter
 * output, and the spectrum taps the file source.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

public class AnalogDemodChallenge extends FmMod {

  static final long serialVersionUID = -3790L; 

  protected Source source = 
      new FileSignalSource(this).
          frequency(1e8).rate(88200);

  de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0);

  /**
   * The real 50 Hz to 5 kHz Hamming bandpass is wrapped by Fir2ComplexFir so it can filter the
   * complex samples coming out of multRot.
   */
  protected de.dalroTra.system.System receiveFilter = new Fir2ComplexFir(
      new RectBandpass(50, 5000).setWindow(Window.HAMMING)
  ).name("Receive filter");
  
  /**
   * ft and km are inherited from FmMod. As field initializers of this subclass, they are read
   * after FmMod's own initializers have run. km enters with its sign reversed.
   */
  de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1); 
  
  @Override
  public void configure() {

    CoreConfigModel.gui.wiringName = "FM - AM demodulate ";
    CoreConfigModel.simu.stepsPerSecond = 5e6;

    CoreConfigModel.simu.signalSynchronizer =
            new TripleQueueSignalSynchronizer(5, 100);
    XyMeterLayout.portalHalf(); 
  }

  @Override
  public void label() {
    source.getOutWire().name("s", "Transmitted signal");
  }

  @Override
  public Source connect() {
    connect(source, multRot,
            receiveFilter, demod, new Sink());
    connect(rotator, multRot);

    return source;
  }
  
  @Override 
  public void adjustMeasures() { 
    ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(10).signalsPerBlock(10000);
    // maxAmplitude(2) is chained after the 10 set on the line above, on the same player that is
    // then shown at the receive filter output.
    receiveFilter.getOutWire().set(ConfigModel.audioPlayerStereo.maxAmplitude(2).show());
   
  }
  
  @Override
  public void adjustSpectrum() {
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000).centerFrequency(0).
        resolutionBandwidth(100);
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();
    
    source.getOutWire().set(ConfigModel.spectrum.show()); 
  }

}
