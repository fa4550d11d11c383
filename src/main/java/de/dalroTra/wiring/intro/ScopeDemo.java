package de.dalroTra.wiring.intro;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

/**
 * Demonstrates measurement of signals. 
 * 
 * Adds a filter and a scope to the signal source generating the sinusoidal (cosinus) signal x(t). 
 * 
 */ 
public class ScopeDemo extends RunWiring {

	static final long serialVersionUID = -3790L;


	
	Source sigGen = new SignalGenerator()
			.amplitude(1.0).frequency(2e6)
			.samplingTime(1e-9);
	
	// A system with input and output
	de.dalroTra.system.System filter	= new RectLowpass(2e6); 
	
	// A system with an input, but no output. 
	de.dalroTra.system.System sink = new Sink();
	

	
	@Override
	public Source connect() {
		connect(sigGen, filter, sink); 
		return sigGen;    
	}


	@Override
	public void configure() {
		CoreConfigModel.gui.wiringName = "Oscilloscope demo";		
		CoreConfigModel.gui.mainWindow.size = new Size(400, 170);	
	}
	

	
	@Override
	public void adjustMeasures() {	
		ConfigModel.scope = new Scope()
				.amplitude(0.2)		// Vertical axis: Amplitude 0.2 V
				.time(100e-9) 		// Horizontal axis: 100 ns	
				.size(RelativeWidth.MEDIUM);
		
		ConfigModel.spectrum = new Spectrum()
				.amplitude(0.05)	// Y-axis: 50 mV
				.frequency(1e6);	// X-axis: 0 .. 1 MHz
	}







	@Override
	public void label() {
		sigGen.label("x"); 	// Labels source: x(t) 
		filter.name("Treble cut");
		filter.label("y");
	}



	@Override
	public void doWiringLayout() {
		sigGen.show(); // Shows source signal generator in main window 
		sigGen.getOutWire().set(ConfigModel.scope.show()); 
	}
 

	public static void main(String[] args)  {  
		ApplicationStarter.main(MethodHandles.lookup().lookupClass());		
	}  






}
