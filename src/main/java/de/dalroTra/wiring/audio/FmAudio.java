/*
 * Frequency-modulates an audio signal: the generator's output is upsampled by 5, filtered by a
 * Hamming-windowed rectangular lowpass and fed to an FM modulator whose output ends in a sink. The
 * chain is split between the bulk connect call and explicit connects that label the wires q(t) and
 * s(t). Scopes, a spectrum and audio players are then hung on the stages, most of them on the
 * modulator output.
 */
package de.dalroTra.wiring.audio;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.telecommunications.fm.FmModulator;

public class FmAudio extends RunWiring {

    final static long serialVersionUID = 1003;

    Source source;
    RectLowpass lowPass = new RectLowpass(22050);
    de.dalroTra.system.System modulator = new FmModulator("FM-Modulator ", 50000, 10000, 2);
    de.dalroTra.system.System sink = new Sink("\ufffdbertragungskanal");


    @Override
    public void createSystems() {

        source = new AudioSignalGenerator()
                .amplitude(10);

        // Replaces the lowpass built at field initialisation, so the window and normalisation set
        // below apply to the instance that connect wires in.
        lowPass = new RectLowpass(22050);
        lowPass.setWindow(Window.HAMMING);
        lowPass.normalize(Normalization.LOWPASS_SPECTRUM);

    }

    @Override
    public Source connect() {
        int ratio = 5;
        // The lowpass directly follows the upsampler, so it receives the signal at the raised
        // rate.
        connect(source, new Upsample(ratio), lowPass);
        lowPass.connect(modulator).name("q(t)");
        modulator.connect(sink).name("s(t)");
        return source;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Audio demo frequency modulation";
        CoreConfigModel.simu.stepsPerSecond = 1.0143E06;
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

    }

    @Override
    public void adjustScope() {
        // The shared scope keeps a 2E-3 time base, while the modulator output gets its own scope
        // with a time base 100 times shorter, 2E-5.
        ConfigModel.scope = new Scope()
                .amplitude(0.2)
                .time(2E-3);
        modulator.getOutWire().set(new Scope()
                .amplitude(0.5)
                .time(2E-5));

    }

    @Override
    public void adjustSpectrum() {
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.05)
                .frequency(10000)
                .resolutionBandwidth(200).windowing();
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustMeasures() {
        // maxAmplitude(10) matches the generator amplitude of 10 set in createSystems; only this
        // player is shown.
        source.getOutWire().set(new AudioPlayer().maxAmplitude(10).show());
        lowPass.getOutWire().set(new AudioPlayer());
        modulator.getOutWire().set(new AudioPlayer());
    }




}
