/*
 * Replaces DopplerEffect's channel with a 10-path Jakes fading channel and samples the sine
 * faster, while keeping the inherited connect and label; the received signal's spectrum and
 * amplitude density can then be inspected. Field initializers run in order, so the parent's sigGen
 * is built first and the block below then overwrites it. The Jakes channel fits the inherited
 * DopplerMultipathFading field only because it is a subtype of it.
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ProbabilityDensity;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.JakesComplexMultipathFadingChannel;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.lang.invoke.MethodHandles;

public class DopplerSpread extends DopplerEffect {

  private static final long serialVersionUID = 1001L;

  { sigGen = 
  		new 
  				ComplexSineGenerator
  				(PointerComplexSignal.getStaticZeroSignal())
  				.amplitude(1)
  				.frequency(0)
  				.samplingTime(0.5e-3, /*period to be displayed*/ 40); }
  		
  		
	@Override public void configure() { 			  	
		CoreConfigModel.gui.wiringName = "Doppler spread - 10 paths";
    ConfigModel.xyMeter.width = RelativeWidth.BIG;
		// This is ten times the parent's step rate of 1e5.
		CoreConfigModel.simu.stepsPerSecond = 1000000; 
  	configureDefaultXyMeter(); 
	}  
	
	
	@Override public void createSystems() {	
		channel = createJakeComplexMultipathFadingChannel();
	}
	
	
  /**
   * Sets only carrier frequency, velocity and path count, with no delays, powers or angles, and
   * does not show the channel. JakesSpectrum overrides this method, and createSystems reaches that
   * override through dynamic dispatch.
   */
  public JakesComplexMultipathFadingChannel createJakeComplexMultipathFadingChannel() {  	
  	
  	JakesComplexMultipathFadingChannel channel = 
				  			new JakesComplexMultipathFadingChannel();

  	channel.carrierFrequency(carrierFrequency);
  	channel.velocity(velocity);
  	channel.init(10); /*paths*/

  	return channel;  	
  }
  
// Spectrum of ohmical wired Doppler effect: Shift
// Spectrum of time-variant multipath propagation: Spread (Doppl. shifts of phasors!) and, of course also shift
  @Override public void adjustSpectrum() {
    ConfigModel.spectrum = new Spectrum()    
    .amplitude(0.05)    
    .normalize(SpectrumNormalization.PERIODICAL)
    .draw(Draw.DIRAC) 
    .windowing();

    double frequencePerDiv = 10;
    // Here the resolution bandwidth is fixed at 1 Hz instead of being derived from
    // frequencePerDiv.
    ConfigModel.spectrum =
    	ConfigModel.spectrum
    	.frequency(frequencePerDiv)            
      .resolutionBandwidth(1)
      .startFrequency(-50);     

    (channel.getOutWire()).set
    	(ConfigModel.spectrum.show());
	}

  @Override public void adjustMeasures() {     
  	ConfigModel.density = new ProbabilityDensity()  
      .amplPerDiv(0.5)
      .average(Averaging.ON);
  	}
  
  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
