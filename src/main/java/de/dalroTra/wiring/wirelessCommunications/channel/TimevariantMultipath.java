/*
 * Simulates a two-path Doppler channel whose paths are only 0.4 ns apart, fed by a zero-frequency
 * sine sampled every 50 ns, with a spectrum scaled to 1 MHz per division. It reuses
 * DopplerEffect's connect and label, which take whatever sigGen and channel hold when they run.
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

public class TimevariantMultipath extends DopplerEffect 
{
	
  private static final long serialVersionUID = 1001L;
  
	@Override public void configure() { 			  	
		CoreConfigModel.gui
			.wiringName = "Timevariant multipath propagation";
		ConfigModel.xyMeter.width = RelativeWidth.BIG;
		
    CoreConfigModel.simu
    .stepsPerSecond = 20000; 
	}  
	
	
	@Override public void createSystems() {	  
	  // This can run before channel is assigned because this adjustSpectrum, unlike
	  // DopplerEffect's, never reads channel or attaches the spectrum to a wire.
	  adjustSpectrum();
	  channel = createChannel();  	
	}
	
	
	public DopplerMultipathFading createChannel() {  	
  	DopplerMultipathFading channel = new DopplerMultipathFading();

  	channel.carrierFrequency(carrierFrequency);
  	channel.velocity(velocity);
  	                              
  	//                           [ns] path 1, path 2, ...          
		channel.pathDelays       (0, 0.4); 
  	channel.relativePowers   (0, -1).anglesOfIncidence(180, 0);
  	
  	return channel;
	}  	
	

	@Override public void doAdaptations() {
  	// connect() wires whatever sigGen holds when it runs, so this generator is used only if
  	// doAdaptations runs before connect.
  	sigGen = 
  		new ComplexSineGenerator
  		(PointerComplexSignal.getStaticZeroSignal())
  	  .amplitude(1)
  	  .frequency(0)
  	  .samplingTime(50e-9)
  	;
	}  		  
	
	
	@Override public void adjustSpectrum() {
		
    ConfigModel.spectrum = new Spectrum()    
    .amplitude(0.1)    
    .normalize(SpectrumNormalization.PERIODICAL)
    ;

    double frequencePerDiv = 1e6;
    // The resolution bandwidth is 1e6/100 = 10 kHz.
    ConfigModel.spectrum =
    	ConfigModel.spectrum
    	.frequency(frequencePerDiv)            
      .resolutionBandwidth(frequencePerDiv/100);
	}
  
}
