/*
 * Turns DopplerSpread into a Jakes spectrum display by raising the path count to 181 and averaging
 * the spectrum instead of drawing Dirac peaks. It keeps the parent's source, wiring, step rate and
 * meter setup, and changes only the title after super.configure().
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.JakesComplexMultipathFadingChannel;

import java.lang.invoke.MethodHandles;

public class JakesSpectrum extends DopplerSpread {
  private static final long serialVersionUID = 1001L;
	
	@Override public void configure() { 			  	
  	super.configure();
  	CoreConfigModel.gui.wiringName = "Jakes' spectrum";  	
	}  
	
	
	@Override public void createSystems() {	
		// This matches the inherited createSystems, which would already dispatch to the 181-path
		// builder below.
		channel = createJakeComplexMultipathFadingChannel();
	}
	
	
  @Override public JakesComplexMultipathFadingChannel createJakeComplexMultipathFadingChannel() {  	
  	
  	JakesComplexMultipathFadingChannel channel = 
				  			new JakesComplexMultipathFadingChannel();

  	channel.carrierFrequency(carrierFrequency);
  	channel.velocity(velocity);
  	channel.init(181); /*paths*/

  	return channel;  	
  }
  
  @Override public void adjustSpectrum() {
    ConfigModel.spectrum = new Spectrum()    
    .amplitude(0.025)    
    .normalize(SpectrumNormalization.PERIODICAL)
    .windowing();

    double frequencePerDiv = 10;
    // Unlike DopplerSpread, no draw mode is set and averaging is added; the resolution is 10/10 =
    // 1 Hz.
    ConfigModel.spectrum =
    	ConfigModel.spectrum
    	.frequency(frequencePerDiv)            
      .resolutionBandwidth(frequencePerDiv/10)
      .startFrequency(-50)     
      .averaging()
      ;

    (channel.getOutWire()).set
    	(ConfigModel.spectrum.show());
	}

  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
