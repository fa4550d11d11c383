/*
 * Reuses the Qam wiring with an Awgn channel set by power spectral density, a rate of 1e9 steps
 * per second and the shared spectrum analyzer, limited to 1 MHz, on the modulator output.
 */
package de.dalroTra.wiring.intro;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.wiring.wirelessCommunications.modulation.Qam;

/**
 * Demonstrates measurement of spectra. 
 * 
 * Attaches a spectrum analyzer to a QPSK data signal. 

 * 
 */ 
public class SpectrumDemo extends Qam { 

	private static final long serialVersionUID = 1007L;
	  
	@Override
	public void configure() {
		CoreConfigModel.gui.wiringName = "Spectrum analyzer demo - QPSK";		
		CoreConfigModel.simu.stepsPerSecond = 1.0e9;
	}  



	@Override
	protected Awgn getChannel() {
		Awgn awgn = new Awgn(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY);
		return awgn; 
	}  
	 
	
	@Override
	public void adjustMeasures() {
		// The inherited measures are set up first, and the spectrum is added on top of them.
		super.adjustMeasures();
		
		modem.modulator()
		.getOutWire().set(ConfigModel.spectrum
				.frequency(1e6)	// X-Achse bis 1 MHz
				.show());   
 	}
 
  

}
