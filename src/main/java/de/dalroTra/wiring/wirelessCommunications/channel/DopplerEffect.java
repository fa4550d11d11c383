/*
 * Sends a zero-frequency complex sine of amplitude 1 through a two-path Doppler multipath fading
 * channel into a sink, then shows the received signal on a scope and a spectrum. The fields
 * carrierFrequency, velocity, sigGen and channel are shared with subclasses, which reuse the
 * channel builders or swap the systems. connect, label and adjustSpectrum all read channel, so
 * createSystems must assign it before any of them run.
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.source.complex.ComplexSineGenerator;

import java.lang.invoke.MethodHandles;

public class DopplerEffect extends 
      RunWiring {

  private static final long serialVersionUID = 1001L;
  
  /**
   * With velocity 12 m/s, the classic maximum Doppler shift v·fc/c is 12·1e9/3e8 = 40 Hz, which
   * lies inside the spectrum window that starts at -50 Hz with 10 Hz per division.
   */
  double carrierFrequency = 1e9;
  double velocity = 12;        // [m/s] = 43 km/h
  Source sigGen = 
  		new ComplexSineGenerator
  		(PointerComplexSignal.getStaticZeroSignal())
			.amplitude(1)
			.frequency(0)
			.samplingTime(1e-3, /*period to be displayed*/ 40);
  
  /**
   * Stays null until createSystems assigns it.
   */
  DopplerMultipathFading channel;  

	@Override public void configure() { 			  	
		CoreConfigModel.gui
			.wiringName = "Doppler shift in wireless communications - 2 paths";
		CoreConfigModel.simu
    	.stepsPerSecond = 1e5;
	}

  /**
   * Builds one path with zero delay, relative power 0 and incidence angle 0. Unlike
   * createSystems2Paths, it neither names nor shows the channel, so callers such as DopplerShift
   * show it themselves.
   */
  public DopplerMultipathFading createSystemsOnePath() {
    DopplerMultipathFading channel = new DopplerMultipathFading();

    channel.carrierFrequency(carrierFrequency);
    channel.velocity(velocity);
    channel.pathDelays     (0);
    channel.relativePowers (0).anglesOfIncidence(0);

    return channel;
  }

	
	@Override public void createSystems() {	  
	  channel = createSystems2Paths();
  }
	
  public DopplerMultipathFading createSystems2Paths() {
    DopplerMultipathFading channel = new DopplerMultipathFading();

    channel.carrierFrequency(carrierFrequency);
    channel.velocity(velocity);
    //                   [ns] path 1, path 2, ...          
    channel.pathDelays     (0, 2000);
    // Angles 180 and 0 put the two paths opposite each other, so under the usual cos-angle Doppler
    // rule their shifts come out at about -40 Hz and +40 Hz.
    channel.relativePowers (0, -1).anglesOfIncidence(180, 0);

    channel.name("Two-ray channel",
    						 "Two-ray propagation baseband channel model");
    channel.show();
    
    return channel;    
  }

	
	@Override public Source connect() {	
		connect(sigGen, channel, new Sink());
		return sigGen;
	}

	@Override public void label() {
    sigGen .name("Transmitted signal");
		sigGen .getOutWire()
		.name("t", "Transmitted signal");
		
    channel.getOutWire()
    .name("r", "Received signal");	}
	
	@Override public void adjustScope() {
		ConfigModel.complexScope = 
				new ComplexScope().amplitude(0.5).time(0.1)		      
			  .drawComplexSignal(DrawComplexSignalChoice.ABSOLUTE);
	}
	
	@Override public void adjustSpectrum() {				
    ConfigModel.spectrum = new Spectrum()    
    .amplitude(0.1)    
    .normalize(SpectrumNormalization.PERIODICAL)
    .draw(Draw.DIRAC) // To display Doppler frequencies as peaks
    .windowing();

    double frequencePerDiv = 10;
    // The resolution bandwidth is 10/10 = 1 Hz.
    ConfigModel.spectrum =
    	ConfigModel.spectrum
    	.frequency(frequencePerDiv)            
      .resolutionBandwidth(frequencePerDiv/10)
      .startFrequency(-50);     
    
    (channel.getOutWire()).set
    	(ConfigModel.spectrum.show());
	}

  public static void main(String[] args) {
    // lookupClass() returns the class this line is compiled in, so this main starts DopplerEffect
    // itself.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }

}
