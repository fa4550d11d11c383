/*
 * Builds an AM transmitter. Music audio is upsampled by UPSAMPLE, lowpassed to 4 kHz and offset by
 * a DC level of 0.5 in adder. The result is multiplied by a complex 10 kHz carrier and summed in
 * adder2 with a complex samples source before the sink. The adder output is named s, the
 * transmitted signal, and signal logging, scope and spectrum are all attached there. The audio
 * player listens to the raw music instead. Each overridden RunWiring hook covers one step:
 * parameters, block creation, wiring, measures and labels.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp;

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
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

public class AmModulator extends RunWiring {

	private static final long serialVersionUID = 1L;

	// Tonquelle
	SignalGenerator source = new AudioSignalGenerator().
			amplitude(1).
			waveform(AudioWaveform.MUSIC).
			frequency(10);

	Source carrierAmplitude = new SignalGenerator().
			amplitude(0.5).
			waveform(Waveform.DC);

	// Addiere carrierAmplitude mit source
	Adder adder = new Adder();

	Multiplier multi = new Multiplier();
//		Trägersignal

	ComplexSineGenerator carrier = new ComplexSineGenerator().
		amplitude(1).
		frequency(10000);

//	Addiere AM-Signal + additionalSignal
	Adder adder2 = new Adder();

	Source additionalSignal = new ComplexSamplesSource();

//	Senke (letzte Box des Blockschaltbilds)
	de.dalroTra.system.System sink = new Sink();


	// Lowpass überträgt nur die Tonsignale bis 4 KHz
	RectLowpass lowpass;
	double ft = 0;
	double km=1e7;
	
	/**
	 * Upsample factor used in connect; it is protected so a subclass can assign another value
	 * before the chain is wired.
	 */
	protected int UPSAMPLE=2; 
	@Override
	public void configure() {
	    CoreConfigModel.gui.wiringName = "AM modulate and record transmit signal"; 
		
    CoreConfigModel.simu.stepsPerSecond = 1e6;
    XyMeterLayout.portalHalf(); 
            
    CoreConfigModel.simu.signalSynchronizer = 
        new TripleQueueSignalSynchronizer(5, 100); 
		
	}
	
	@Override
	public void createSystems() {
		
		lowpass=new RectLowpass(4000);
		lowpass.setWindow(Window.HANN).
				setDeltaTs(30);
		lowpass.normalize(Normalization.LOWPASS_SPECTRUM);
		
      	// The carrier is a ComplexSineGenerator, so the multiplier's signal type is set to a
      	// complex one, seeded with ComplexSignalImpl.zero().
      	multi.getImplementation().setSignalType(ComplexSignalImpl.zero());
		
	}
	
	
	@Override
	public Source connect() {

		// multi gets two inputs: the complex carrier here and adder's output in the next chain.
		// Its output is therefore (0.5 + filtered m) times the carrier.
		connect(carrier, multi);
		connect(source, new Upsample(UPSAMPLE), lowpass, adder, multi, adder2, sink);
		connect(carrierAmplitude, adder);
		connect(additionalSignal, adder2);
		return source;
	}



	@Override
	public void adjustMeasures() {
		
		// The player is attached to the music straight from the source, ahead of upsampling and
		// the lowpass.
		source.getOutWire().set(new AudioPlayer());
	
		// Signal logging records the transmitted signal s at the adder output, the same wire that
		// the scope and spectrum use.
		adder.getOutWire().set(ConfigModel.signalLogging.show());
		
	}
	
	@Override
	public void adjustScope() {
    
    ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
    adder.getOutWire().set(ConfigModel.scope.show());
    
    ConfigModel.complexScope=new ComplexScope().amplitude(0.5).time(5e-5).
        drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
	}
	
	@Override
	public void adjustSpectrum() {
		// super.adjustSpectrum() runs first, so the chained settings below start from whatever the
		// base class leaves in ConfigModel.spectrum.
		super.adjustSpectrum();
		ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000).centerFrequency(0).
        resolutionBandwidth(100);
		ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing();
		    
		adder.getOutWire().set(ConfigModel.spectrum.show());
	}


	@Override
	public void label() {
		source.getOutWire().name("m", "Modulating signal");
		adder.getOutWire().name("s", "Transmitted signal");

		source.show(); 
		carrierAmplitude.name("ŝ");
	}
	
	@Override
	public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
		ConfigModel.transferFunctionSpectrum = new Spectrum().amplitude(20).scale(Scale.LOG).startAmlitude(-9).
				draw(Draw.CONTINUOUS).windowingOff();
	}


}
