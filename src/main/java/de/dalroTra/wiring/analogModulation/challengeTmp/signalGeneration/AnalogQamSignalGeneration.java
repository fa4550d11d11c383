/*
 * Wires a two-channel simulation in which a music source and a speech clip are each band-limited
 * by a 4000 lowpass with Hann window, then combined by Real2Complex into one complex signal. That
 * signal is summed with a 0.5 DC level before the sink. createSystems builds the filters and
 * switches the adder to complex signals, and connect depends on it having run, since lowpass1 and
 * lowpass2 are null until then. Logging and the spectrum are attached to the adder output, and
 * source1 is also sent to an audio player.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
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
import de.dalroTra.system.miso.mux.Real2Complex;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

public class AnalogQamSignalGeneration extends RunWiring { 

	private static final long serialVersionUID = 1L;

	SignalGenerator source1 = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC).frequency(10);		
	SignalGenerator source2 = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.SPEECH_CLIP).frequency(10);		

	
	de.dalroTra.system.System real2Complex = new Real2Complex();
	
	Source carrierAmplitude = new SignalGenerator().amplitude(0.5).waveform(Waveform.DC);
	Adder adder = new Adder();  
	ComplexSineGenerator carrier = new ComplexSineGenerator().amplitude(1).frequency(5512.5); // todo hat noch GleichSignal. derDC Anteil muss raus. besser scope trigger Rising / Falling
	
	Source additionalSignal = new ComplexSamplesSource(); 		// todo

	
	// todo unnategtiv symmetrisches amplitudenspektrum wird negativ. wie? 
	
	de.dalroTra.system.System sink = new Sink();
	RectLowpass lowpass1;
	RectLowpass lowpass2;

	double ft = 0;
	double km = 10000000;
	protected int UPSAMPLE = 2;

	public void configure() {
		CoreConfigModel.gui.wiringName = "QAM modulate and record transmit signal";
		CoreConfigModel.simu.stepsPerSecond = 1e6;

		// All boxes half portal.
		XyMeterLayout.portalHalf(); 
		
		CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5,100);
	}

	public void createSystems() {    	

		// Both branches get identical filters, so the two channels share the same band limit and
		// delay.
		lowpass1 = new RectLowpass(4000);
		lowpass1.setWindow(Window.HANN).setDeltaTs(30);
		lowpass1.normalize(Normalization.LOWPASS_SPECTRUM);

		lowpass2 = new RectLowpass(4000);
		lowpass2.setWindow(Window.HANN).setDeltaTs(30);
		lowpass2.normalize(Normalization.LOWPASS_SPECTRUM);
		
		// The adder receives the complex output of real2Complex, so its signal type is set to
		// complex before wiring.
		adder.getImplementation().setSignalType(ComplexSignalImpl.zero());
	}

	public Source connect() {  
		
		// source1's branch reaches real2Complex first and continues through the adder to the sink;
		// source2's branch joins real2Complex second, and label names them inphase and quadrature.
		connect(source1, lowpass1,real2Complex, adder,sink);
		connect(source2, lowpass2,real2Complex);
		connect(carrierAmplitude, adder);		
		
		return source1;
	}

	public void adjustMeasures() {
		ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441000);	
		ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441000);	

		// Only source1, the music channel, is routed to an audio player; the speech channel is not
		// played.
		source1.getOutWire().set(new AudioPlayer());
		adder.getOutWire().set(ConfigModel.signalLogging.show());
	}

	public void adjustScope() {
		ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
		ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(50e-6).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
	}		

	// Improve: adjustSpectrum should have influence on Spectrum()
	public void adjustSpectrum() {
		// The base settings are applied first and then overwritten field by field, so each value
		// here replaces what super set.
		super.adjustSpectrum();
		ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000).centerFrequency(0).resolutionBandwidth(100);
		ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();

		adder.getOutWire().set(ConfigModel.spectrum.show());
	}

	public void label() {
		source1.getOutWire().name("re","Modulating signal inphase");
		source2.getOutWire().name("im","Modulating signal quadraturephase");
		adder.getOutWire().name("s", "Transmitted signal");
		
		source1.show();
		carrierAmplitude.name("ŝ");
	}	
	
	public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
		// Sets the global transfer-function spectrum to a log scale of amplitude 20 starting at
		// -9, with continuous drawing and no windowing.
		ConfigModel.transferFunctionSpectrum = new Spectrum()
				.amplitude(20)
				.scale(Scale.LOG)
				.startAmlitude(-9)
				.draw(Draw.CONTINUOUS)
				.windowingOff();
	}		

}
