/*
 * Simulates an AM link. A speech-like audio source is upsampled, lowpass filtered and scaled, a DC
 * carrier amplitude is added, and the sum is multiplied by a sine carrier before channel
 * attenuation. The receiver rectifies the channel output and band-pass filters it into a sink. The
 * systems are fields so that subclasses can rewire them or retune them in doAdaptations. configure
 * sets global simulation values, createSystems tunes the filters, and the adjust methods attach an
 * audio player, scope and spectrum to wires.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.siso.gain.ChannelAttenuation;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.siso.nonlinear.Rectifier;
import de.dalroTra.system.source.SineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Amplitude modulated signal transmission with envelope detector.
 *
 * What it shows:
 * <ul>
 * <li> Modulating signal
 * <li> Modulator output signal (Mod. signal plus carrier amplitude, multiplied by carrier)
 * <li> Channel output signal
 * <li> Demodulated signal (Channel output rectified and filtered)
 * </ul>
 */
public class AmTransmissionEnvelopeDetector extends RunWiring {

	private static final long serialVersionUID = 1L;

	/**
	 * The speech source has amplitude 6.0; the audio subclasses replace it with 1.0 times their
	 * upsample factor, which is 2.0.
	 */
	SignalGenerator source = new AudioSignalGenerator().amplitude(6.0).waveform(AudioWaveform.SPEECH).frequency(400.0);
	RectLowpass lowpass = new RectLowpass(4.5E3);
	/**
	 * Scales the filtered message by 0.8 before the adder adds the 1.0 DC carrier amplitude, so
	 * the envelope is m'' = 1.0 + 0.8·m'.
	 */
	Gain km = new Gain(.8, "Modulation index");
	Source carrierAmplitude = new SignalGenerator().amplitude(1.0).waveform(Waveform.DC);
	/**
	 * The upsample factor is 6; the audio subclasses assign a new Upsample with factor 2 in
	 * doAdaptations.
	 */
	Upsample upsample = new Upsample(6);

	Adder adder = new Adder(); // modulation addition
	Multiplier multi = new Multiplier();
	/**
	 * carrier reads this value only when it is constructed, and adjustSpectrum reads it again, so
	 * changing the field alone does not retune the generator; subclasses therefore also call
	 * carrier.frequency.
	 */
	double carrierFrequency = 50e3;
	SineGenerator carrier = new SineGenerator().amplitude(1.0).frequency(carrierFrequency);
	ChannelAttenuation channel = new ChannelAttenuation();
	/**
	 * Keeps the band from 400 Hz to 4500 Hz of the rectified signal, so DC and anything near the
	 * 50 kHz carrier fall outside it.
	 */
	RectBandpass bandpass = new RectBandpass(400.0, 4500.0);
	de.dalroTra.system.System sink = new Sink();

	@Override
	public void configure() {
		CoreConfigModel.gui.wiringName = "AM transmission - envelope detector";

		// 5e6 steps per second gives 100 steps per period of the 50 kHz carrier.
		CoreConfigModel.simu.stepsPerSecond = 5E6;
		CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
		ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
		CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;
	}



	@Override
	public void createSystems() {
		lowpass.setWindow(Window.HANN);
		lowpass.normalize(Normalization.LOWPASS_SPECTRUM);
		bandpass.setWindow(Window.HANN);
		bandpass.setDeltaTs(40);
		bandpass.normalize(Normalization.EQUAL_POWER_WHITE_NOISE);
	}

	@Override
	public Source connect() {
		// modulation
		connect(source,
				upsample,
				lowpass,
				km,
				adder,
				multi,
                channel,
				new Rectifier(),
				bandpass,
				sink);
		// The main chain ends at sink; these calls feed the second inputs, the sine carrier into
		// the multiplier and the DC amplitude into the adder.
		connect(carrier, multi);
		connect(carrierAmplitude, adder);
		return source;
	}

	@Override
	public void adjustMeasures() {
		ConfigModel.audioPlayer=  new AudioPlayer().maxAmplitude(20.0).signalsPerBlock(5000);
		// The source wire gets the player with a 20.0 maximum amplitude, and the bandpass output
		// gets it with 10.0 and show().
		source.getOutWire().set(ConfigModel.audioPlayer);
		bandpass.getOutWire().set(ConfigModel.audioPlayer.maxAmplitude(10.0).show());
	}


	@Override
	public void adjustScope() {
		// A 0.2 ms time base covers ten periods of the 50 kHz carrier, which last 20 µs each.
		ConfigModel.scope = new Scope().amplitude(.5).time(2E-4).size(AspectRatio._235);
		adder.getOutWire().set(new ScopeChannel().preferredChannel(0).show());
		multi.getOutWire().set(new ScopeChannel().preferredChannel(1).show());
	}

	@Override
	public void adjustSpectrum() {

		// The start frequency is carrierFrequency − 5e3, which is 45 kHz for the 50 kHz carrier,
		// so the view begins just below the carrier.
		ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5E-3).frequency(1000.0).startFrequency(carrierFrequency-5e3).resolutionBandwidth(50.0).size(AspectRatio._235);
		ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(10).draw(Draw.CONTINUOUS).windowing();

		multi.getOutWire().set(ConfigModel.spectrum);
		channel.getOutWire().set(ConfigModel.spectrum);

		// optimized static spectrum
		channel.getOutWire().set(ConfigModel.spectrum.show());

		// Sets the global start frequency back to 0 Hz after both wires have been given the
		// carrier-based setting.
		ConfigModel.spectrum = ConfigModel.spectrum.startFrequency(0.0);
	}
	@Override
	public void label() {
		// name of wire is label for wire value
		source.getOutWire().name("m", "Modulating signal");
		km.name("km     ", "Modulation index");
		lowpass.getOutWire().name("m'", "Modulating signal, upsampled");
		adder.getOutWire().name("m''", "Envelope modulating signal");
		multi.getOutWire().name("s", "Transmitted signal");
		channel.getOutWire().name("r", "Received signal");
		bandpass.getOutWire().name("v", "Sink");
		source.show();

		// generator signals
		carrierAmplitude.name("ŝ", "Carrier amplitude");
		carrier.name("Carrier");
	}

}
