/*
 * Frequency-modulates a square wave of frequency 1.5 from the audio generator directly, with no
 * upsampler or filter, and sends the modulator output into a sink. A shared scope, a separate
 * scope on the modulator output, a spectrum and two audio players are attached, and only the
 * modulator's player is shown. createSystems must set the source before connect and the adjust
 * hooks read it.
 */
package de.dalroTra.wiring.audio;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.telecommunications.fm.FmModulator;

public class FmAudio1K extends RunWiring {

    final static long serialVersionUID = 1003;

    Source source;
    de.dalroTra.system.System modulator = new FmModulator("FM-Modulator ", 500, 100, 1);
    de.dalroTra.system.System sink = new Sink();


    @Override
    public void createSystems() {

        source = new AudioSignalGenerator()
                .amplitude(1)
                .frequency(1.5)
                .waveform(Waveform.SQUARE);
        }

    @Override
    public Source connect() {
        connect(source, modulator, sink);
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
        ConfigModel.scope = new Scope()
                .amplitude(0.2)
                .time(2E-2);
                // This scope only sets a 1E-3 time base and leaves its amplitude unset.
                modulator.getOutWire().set(new Scope()
                .time(1E-3));


    }

    @Override
    public void adjustSpectrum() {
        // A span of 100 at resolution bandwidth 5 gives 20 resolution cells across the span.
        ConfigModel.spectrum = new Spectrum()
                .amplitude(0.02)
                .frequency(100)
                .resolutionBandwidth(5).windowing();
        modulator.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void adjustMeasures() {
        // maxAmplitude(1) matches the source amplitude of 1; unlike the modulator's player, this
        // one is not shown.
        source.getOutWire().set(new AudioPlayer().maxAmplitude(1));
        modulator.getOutWire().set(new AudioPlayer().show());
    }




}
