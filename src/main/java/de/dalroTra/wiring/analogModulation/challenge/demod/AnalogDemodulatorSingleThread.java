/*
 * Builds a receive chain from generated complex samples at a rate of 44100. The signal is mixed
 * with a rotator and low-pass filtered at 4 kHz, and the low-pass output fans out into three
 * branches: a band-pass to a real part, an FM demodulator, and a Hilbert filter producing an
 * analytic signal followed by a real part. createSystems sets the Hilbert filter's parameters,
 * connect wires the shared fields, and the adjust methods attach audio, logging and spectrum
 * meters to outputs of these same instances.
 */
package de.dalroTra.wiring.analogModulation.challenge.demod;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.Real2AnalyticSignal;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * Demodulator wiring with an additional Hilbert filter branch.
 */
public class AnalogDemodulatorSingleThread extends FmMod {
	
	static final long serialVersionUID = -3790L;

	protected Source source = 
			 new ComplexSamplesSource()
			 .samplingRate(44100);
	
    de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0.0);

    protected de.dalroTra.system.System receiveFilter =
				 new Fir2ComplexFir(
						 new RectBandpass(50.0, 5000.0)
						 .setWindow(Window.HAMMING))
				 .name("Receive filter");
    
	/**
	 * Hann-windowed 4 kHz low-pass that every branch after the mixer passes through.
	 */
	protected de.dalroTra.system.System lowpass1 =
			 new Fir2ComplexFir(
					 new RectLowpass(4000)
					 .setWindow(Window.HANN))
			 .name("Receive filter");

    de.dalroTra.system.System demod = new FMComplexDemod("Analog demodulator ", ft, -km, 1.0);

	de.dalroTra.system.System real = new ToReal();
	de.dalroTra.system.System real2 = new ToReal();

	
	
	/**
	 * Constructed with 2400 taps, a Hamming window and USB; createSystems replaces the length and
	 * offset.
	 */
	Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();

	@Override
	public void createSystems() {
		hilbertFilter.setWindow(Window.HAMMING);
		// An odd length keeps a single centre tap: with 681 taps the centre is index 340, which is
		// where the offset is placed.
		hilbertFilter.numberOfCoefficients(681);
		// 0.5 becomes the real part of the centre coefficient, so half the input passes straight
		// into the real part while the Hilbert response forms the imaginary part.
		hilbertFilter.offset(0.5);
	}

	@Override
	public void configure() {
		CoreConfigModel.gui.wiringName = "FM - AM demodulate ";
		
		CoreConfigModel.simu.stepsPerSecond = 5e6;
		CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5,100);

		XyMeterLayout.portalHalf();
	}
	
	@Override
	public void label() {
		source.getOutWire().name("s", "Transmitted signal");
	}
	
	
	@Override
	public Source connect() {
		// lowpass1 is the branch point for all three paths; only the band-pass branch reaches the
		// stereo player.
		connect(source, multRot, lowpass1, receiveFilter, real, new Sink());
		connect(lowpass1, demod, new Sink());
		connect(rotator, multRot);
		
		// The Hilbert output goes through real2 to a sink, and is also tapped directly by the
		// logging and spectrum meters below.
		connect(lowpass1, hilbertFilter, real2, new Sink());

		
		return source;
	}

	

	@Override
	public void adjustMeasures() {
		ConfigModel.audioPlayerStereo =
				new AudioPlayerStereo()
				.maxAmplitude(10)
				.signalsPerBlock(10000);

		ConfigModel.audioPlayer =
				new AudioPlayer()
				.maxAmplitude(1)
				.signalsPerBlock(20000);

		receiveFilter.getOutWire().set(
				ConfigModel.audioPlayerStereo
				.maxAmplitude(2)
				.show());
		
		// The complex Hilbert output is logged here and shown on the spectrum in adjustSpectrum.
		hilbertFilter.getOutWire().
			set(ConfigModel.signalLogging.show());

	}


	  @Override
	  public void adjustSpectrum() {
	      // The frequency setting is 44100/8 = 5512.5, on a log scale with amplitude 20, starting
	      // at -10 and split into 8 divisions.
	      ConfigModel.spectrum =  
	      		ConfigModel.spectrum
	      		.scale(Scale.LOG)
	      		.amplitude(20.0)
	      		.frequency(44100.0/8)
	      		.centerFrequency(0.0)
	      		.resolutionBandwidth(100);
	      ConfigModel.spectrum =  
	      		ConfigModel.spectrum
	      		.xDivisions(8)
	      		.startAmlitude(-10)
	      		.draw(Draw.CONTINUOUS)
	      		.windowing();

	      source.getOutWire().set(ConfigModel.spectrum.show());
	      hilbertFilter.
	    	  getOutWire().
	    	  set(ConfigModel.spectrum.show());
	  }
}
