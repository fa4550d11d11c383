/*
 * Builds an FM transmitter: music audio is upsampled by 2, lowpassed to 15 kHz and fed to a
 * complex FM modulator whose output goes to the sink. The modulator and lowpass are created in
 * createSystems, the modulator from ft and km. connect wires the chain and returns the audio
 * source. The scope and audio player watch the music, while the spectrum and signal logging watch
 * the modulator output.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

public class FmModulator extends RunWiring {

	private static final long serialVersionUID = 1L;

	// Tonquelle
	protected SignalGenerator source = new AudioSignalGenerator().
			amplitude(1).
			waveform(AudioWaveform.MUSIC);

	protected de.dalroTra.system.System modulator; 
	
//	Senke (letzte Box des Blockschaltbilds)
	protected de.dalroTra.system.System sink = new Sink();

	// Lowpass überträgt nur die Tonsignale bis 15 kHz
	protected RectLowpass lowpass;
	
	/**
	 * ft and km are protected so subclasses can reuse them. They are read when createSystems
	 * builds the modulator, with the values 0 and 75000 here.
	 */
	protected double ft = 0; 
	protected double km=75000; 
	
	@Override
	public void configure() {
	    CoreConfigModel.gui.wiringName = "FM transmitter (1)"; 
    CoreConfigModel.simu.stepsPerSecond = 1e6;
    XyMeterLayout.portalHalf(); 

    CoreConfigModel.simu.signalSynchronizer = 
            new TripleQueueSignalSynchronizer(5, 100); 

	}
	
	@Override
	public void createSystems() {
	  // Built here rather than at the declaration, so it takes ft and km as they stand when
	  // createSystems runs.
	  modulator = new FMComplexModulator("FM modulator ", ft, km, 1); 
		
		// 4000 * 3.75 gives a cutoff of 15000 Hz.
		lowpass = new RectLowpass(4000*3.75);
		// Factor 2 makes up for the zeros that Upsample(2) inserts; change both together.
		lowpass.normalizeLowpassSpectrumFactor(2);
		lowpass.setWindow(Window.HAMMING); 
  
	}
	
	
	@Override
	public Source connect() {
		connect(source,
		        new Upsample(2), lowpass, 
		        modulator, sink);
		return source;
	}



	@Override
	public void adjustMeasures() { 
		source.getOutWire().set(new AudioPlayer());
		modulator.getOutWire().set(ConfigModel.signalLogging.show());
	}
	

	@Override
	public void adjustScope() { 
	  ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
	  source.getOutWire().set(ConfigModel.scope.show());
	  
    ConfigModel.complexScope=new ComplexScope().amplitude(0.5).time(0.001).
        drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    
	} 
	
	
	@Override 
	public void adjustSpectrum() { 
	  ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000).centerFrequency(0).
        resolutionBandwidth(100);
	  ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.CONTINUOUS).windowing();
	  
	  // The spectrum shows the complex FM output around centre 0 with 20 divisions. It is drawn
	  // continuous, where the AM wiring draws Dirac lines.
	  modulator.getOutWire().set(ConfigModel.spectrum.show()); 
	}

	
	@Override
	public void label() {
		source.getOutWire().name("m", "Modulating signal");
		modulator.getOutWire().name("s", "Transmitted signal");

		source.show(); 
	}


}
