/*
 * Wires an FM transmitter simulation. Music passes a 15000 lowpass with Hamming window, then an FM
 * complex modulator built from ft = 0 and km = 75000. It then passes a receive filter that wraps a
 * 50–4000 Hamming bandpass as a complex FIR, and ends in the sink. Members are protected so that
 * subclasses can reuse and rewire them. The modulator output carries logging and the spectrum,
 * while the scope watches the source.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.signalGeneration;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

public class FmSignalGeneration extends RunWiring {

	private static final long serialVersionUID = 1L;

	protected SignalGenerator source = new AudioSignalGenerator().amplitude(1).waveform(AudioWaveform.MUSIC);
	protected de.dalroTra.system.System modulator;
	protected de.dalroTra.system.System sink = new Sink();
	protected RectLowpass lowpass;

	protected double ft = 0;
	/**
	 * ft and km are read only when createSystems builds the modulator, so changing them afterwards
	 * has no effect on it.
	 */
	protected double km = 75000;
	
	/**
	 * Built at field initialisation, unlike the modulator and lowpass, so it exists before
	 * createSystems runs.
	 */
	protected de.dalroTra.system.System receiveFilter = new Fir2ComplexFir(new RectBandpass(50, 4000).setWindow(Window.HAMMING)).name("Receive filter");
	
	public void configure() {
		CoreConfigModel.gui.wiringName = "FM transmitter (1)";
		CoreConfigModel.simu.stepsPerSecond = 1e6;

		// All boxes half portal.
		XyMeterLayout.portalHalf();

		CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5,100);
	}

	public void createSystems() {    	
		modulator = new FMComplexModulator("FM modulator ", ft, km, 1); // improve: modulator1,2,3noch f,A,t0. das pas. Tiefpass nicht.
		lowpass = new RectLowpass(15000);
		lowpass.setWindow(Window.HAMMING);
	}

	public Source connect() {  
		// lowpass and modulator are null until createSystems, so this chain needs that call first.
		connect(source, lowpass, modulator, receiveFilter, sink);
		return source;
	}
	
	public void adjustMeasures() {
		ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(441000);	
		ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(441000);

		ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(1).signalsPerBlock(20000);			
		ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);	
		modulator.getOutWire().set(ConfigModel.signalLogging.show());
	}
	
	public void adjustScope() {
		ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
		// The scope watches the source before filtering.
		source.getOutWire().set(ConfigModel.scope.show());
		ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(.001).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);

	}		

	public void adjustSpectrum() {
		// Unlike the AM and QAM wirings, there is no super call here: the log scale with amplitude
		// 20 starting at -10, 8 divisions and continuous drawing build directly on the current
		// ConfigModel.spectrum.
		ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG).amplitude(20).frequency(5512.5).centerFrequency(0).resolutionBandwidth(100);
		ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10).draw(Draw.CONTINUOUS).windowing();
		modulator.getOutWire().set(ConfigModel.spectrum.show());
	}
	
	public void label() {
		source.getOutWire().name("m","Modulating signal");
		modulator.getOutWire().name("s", "Transmitted signal");
		source.show();
	}	

}
