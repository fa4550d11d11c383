/*
 * Wires an AM transmitter simulation: a music source is band-limited by a 4000 lowpass with Hann
 * window, summed with a 0.5 DC level in the adder and passed to the sink. connect also wires the
 * 10000 complex sine carrier into the multiplier, which createSystems switches to complex signals.
 * Logging, the scope and the spectrum are all attached to the adder output, so each of them shows
 * the filtered audio plus its DC level. createSystems must run before connect, as lowpass is only
 * assigned there.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

public class DsbSignalGeneration extends RunWiring {

	private static final long serialVersionUID = 1L;

	SignalGenerator source = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC).frequency(10);		
	
	Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC);
  
	Adder adder = new Adder();  
	Multiplier multi = new Multiplier(); 
	ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(10000); // todo hat noch GleichSignal. derDC Anteil muss raus. besser scope trigger Rising / Falling
	
	Source additionalSignal = new ComplexSamplesSource(); 		// todo

	
	de.dalroTra.system.System sink = new Sink();
	RectLowpass lowpass;

	double ft = 0;
	double km = 10000000;
	protected int UPSAMPLE = 2;

	public void configure() {
		CoreConfigModel.gui.wiringName = "AM modulate and record transmit signal";
		CoreConfigModel.simu.stepsPerSecond = 1e6;

		// All boxes half portal.
		XyMeterLayout.portalHalf(); 
		
		CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5,100);
	}

	public void createSystems() {    	

		// Uses the same filter settings as each branch of the QAM wiring, so both wirings
		// band-limit the audio alike.
		lowpass = new RectLowpass(4000);
		lowpass.setWindow(Window.HANN).setDeltaTs(30);
		lowpass.normalize(Normalization.LOWPASS_SPECTRUM);
		
		// Complex signal type, so that the multiplier can carry the complex carrier from the sine
		// generator.
		multi.getImplementation().setSignalType(ComplexSignalImpl.zero());
	}

	public Source connect() {  
		
		connect(carrier, multi);
		// The adder receives the filtered audio here and the DC level in the next line; their sum
		// is the transmitted signal s.
		connect(source, lowpass, adder,sink);
		connect(carrierAmplitude,adder);
		return source;
	}

	public void adjustMeasures() {
		ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441000);	
		ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441000);

		// Both players get maximum amplitude 1 and 20000 signals per block.
		ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1).signalsPerBlock(20000);			
		ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);	
		adder.getOutWire().set(ConfigModel.signalLogging.show());
	}

	public void adjustScope() {
		ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
		// Puts a scope of amplitude 0.2 and time 0.001 on the adder output.
		adder.getOutWire().set(ConfigModel.scope.show());
		
		ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(50e-6).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);

		// todo: AudioScopeStereo,
		// todo: convertSampleRate(), mit resample() und interpolate.
	}	

	// Improve: adjustSpectrum should have influence on Spectrum()
	public void adjustSpectrum() {
		// Base spectrum settings come first and are then overwritten with amplitude 0.1, frequency
		// 1000, 20 divisions and Dirac drawing before the spectrum is attached to the adder.
		super.adjustSpectrum();
		ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000).centerFrequency(0).resolutionBandwidth(100);
		ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();

		adder.getOutWire().set(ConfigModel.spectrum.show());
	}

	public void label() {
		// m and s name the audio input and the adder output, and carrierAmplitude is labelled ŝ.
		source.getOutWire().name("m","Modulating signal");
		adder.getOutWire().name("s", "Transmitted signal");
		source.show();
		carrierAmplitude.name("ŝ");
	}	
	
	public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
		ConfigModel.transferFunctionSpectrum = new Spectrum()
				.amplitude(20)
				.scale(Scale.LOG)
				.startAmlitude(-9)
				.draw(Draw.CONTINUOUS)
				.windowingOff();
	}		

}
