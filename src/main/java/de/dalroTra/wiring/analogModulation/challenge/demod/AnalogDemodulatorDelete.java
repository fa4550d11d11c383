/*
 * Builds a receive chain for a signal read from file. The source output is mixed with a rotator in
 * multRot and band-pass filtered, then split into a real-part branch and an FM demodulator branch,
 * each ending in a Sink. The overridden hooks configure, label, connect, adjustMeasures and
 * adjustSpectrum all work on the system fields declared here, so meters attach to the same
 * instances that connect wires.
 */
package de.dalroTra.wiring.analogModulation.challenge.demod;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * Demodulator wiring fed by a signal read from file.
 */
public class AnalogDemodulatorDelete extends FmMod {
	
	static final long serialVersionUID = -3790L;


	protected Source source =
			 new FileSignalSource(this)
			 .frequency(100e6)
			 .rate(44100);
	
    /**
     * At 0 Hz the rotator applies no frequency shift in multRot; change its frequency to move a
     * carrier elsewhere before filtering.
     */
    de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0.0);

    /**
     * Passes 50 Hz to 5 kHz with a Hamming window on the taps; its output feeds both real and
     * demod, and the stereo audio player listens to it.
     */
    protected de.dalroTra.system.System receiveFilter =
				 new Fir2ComplexFir(
						 new RectBandpass(50.0, 5000.0)
						 .setWindow(Window.HAMMING))
				 .name("Receive filter");

    de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1.0);
	de.dalroTra.system.System real = new ToReal();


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
		// The second and third connect calls reuse existing systems as branch points:
		// receiveFilter's output also drives demod, and rotator becomes the second input of
		// multRot.
		connect(source, multRot, receiveFilter, real, new Sink());
		connect(receiveFilter, demod, new Sink());
		connect(rotator, multRot);
		return source;
	}

	

	@Override
	public void adjustMeasures() {
		ConfigModel.audioPlayerStereo =
				new AudioPlayerStereo()
				.maxAmplitude(10)
				.signalsPerBlock(10000);
	
		// maxAmplitude is called again with 2 on the player just stored, before show attaches it
		// to the filter output.
		receiveFilter.getOutWire()
			.set(ConfigModel.audioPlayerStereo
				.maxAmplitude(2)
				.show());

	}


	  @Override
	  public void adjustSpectrum() {
	      ConfigModel.spectrum =  
	      		ConfigModel.spectrum
	      		.amplitude(0.1)
	      		.frequency(1e3)
	      		.centerFrequency(0.0)
	      		.resolutionBandwidth(100);
	      ConfigModel.spectrum =  
	      		ConfigModel.spectrum
	      		.xDivisions(20)
	      		.draw(Draw.DIRAC)
	      		.windowing();
	  

	      // Only the source output gets the spectrum meter, so it shows the signal before mixing
	      // and filtering.
	      source.
	      getOutWire().
	      set(ConfigModel.spectrum.show());
	  }
}
