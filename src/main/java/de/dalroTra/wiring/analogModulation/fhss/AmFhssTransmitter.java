/*
 * Builds an FHSS transmission of music. A fixed integer sequence from a digital generator is
 * expanded by UpsampleHold(2000) and drives a complex FM modulator used as a VCO. Meanwhile the
 * audio, upsampled by 6 and lowpass filtered, is multiplied with that hopping carrier to form the
 * transmitted signal. The digital generator triggers the audio generator, so both paths advance
 * together. The receiver subclass inherits these fields and createDigitalSource, so changing the
 * sequence, ft or km here changes both ends.
 */
package de.dalroTra.wiring.analogModulation.fhss;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.abstractSystem.source.TriggerTypeEnum;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSampleHold.UpsampleHold;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

/**
 * Frequency Hopping Spread Spectrum (FHSS)
 * AM Audio Transmission with fixed sequence of carrier frequencies
 */

public class AmFhssTransmitter extends RunWiring {
    private static final long serialVersionUID = 1L;
    SignalGenerator audioSource = new AudioSignalGenerator().amplitude(.9).waveform(AudioWaveform.MUSIC).frequency(2000);
    de.dalroTra.system.System modulator;
    de.dalroTra.system.System sink = new Sink();
    RectLowpass lowpass;
    de.dalroTra.system.System multiplier = new Multiplier();
    protected DigitalSignalGenerator digitalSource;
    de.dalroTra.system.System upsample = new UpsampleHold(2000);
    double ft = 0;
    /**
     * ft and km go to the modulator as its first two numeric arguments; the receiver inherits km
     * and passes -km, so a change here moves both sides.
     */
    double km = 10e3;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Frequency Hopping Spread Spectrum (FHSS) AM Transmitter";
        CoreConfigModel.simu.stepsPerSecond = 1e3;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
    }

    @Override
    public void createSystems() {
        createDigitalSource();
        modulator = new FMComplexModulator("VCO", ft, km, 1);
        lowpass = new RectLowpass(10e3);
        // Factor 6 offsets the zeros that Upsample(6) in connect inserts; both numbers have to
        // change together.
        lowpass.normalizeLowpassSpectrumFactor(6);
        lowpass.setWindow(Window.HAMMING);
        // Gives the multiplier a complex signal type, so the product of the real audio path and
        // the complex VCO output is carried as a complex signal.
        multiplier.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    protected void createDigitalSource() {
        // hop sequence of carrier frequency levels
        int[] predefinedSequence = new int[14];
        // Index 0 is never assigned and stays 0 by Java default, so the sequence starts at level
        // 0. The other 13 levels are odd values between -7 and 7, which is why the scopes below
        // use yRange(7).
        predefinedSequence[1] = 3;
        predefinedSequence[2] = 5;
        predefinedSequence[3] = 7;
        predefinedSequence[4] = -5;
        predefinedSequence[5] = 3;
        predefinedSequence[6] = -7;
        predefinedSequence[7] = 1;
        predefinedSequence[8] = -3;
        predefinedSequence[9] = -5;
        predefinedSequence[10] = 3;
        predefinedSequence[11] = -5;
        predefinedSequence[12] = 7;
        predefinedSequence[13] = 3;
        digitalSource = new DigitalSignalGenerator(predefinedSequence);
        digitalSourceCreatesTrigger();
    }

    private void digitalSourceCreatesTrigger() {
        digitalSource.getTriggerManager().setTriggerType(TriggerTypeEnum.INTERNAL);
        // link the digital source trigger events to the audio source
        digitalSource.getTriggerManager().addTriggerListener(audioSource.getImplementation());
    }

    @Override
    public Source connect() {
        connect(digitalSource, upsample, modulator, multiplier);
        // Audio path; its Upsample factor 6 pairs with the lowpass normalization factor 6. The
        // product continues to the sink, and audioSource is returned as the wiring's source.
        connect(audioSource, new Upsample(6), lowpass, multiplier, sink);
        return audioSource;
    }

    @Override
    public void adjustMeasures() {
        audioSource.getOutWire().set(new AudioPlayer());
        // Logs 280000 samples of the transmitted signal, starting as soon as the run begins.
        int nSamps = 280000;
        multiplier.getOutWire().set(ConfigModel.signalLogging.
                nSamps(nSamps).
                startImmediately().
                show());
    }

    @Override
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(.2).time(.01);
        audioSource.getOutWire().set(ConfigModel.scope.show());
        // Hop levels after UpsampleHold are drawn as rectangles on a range of 7, so every level in
        // the sequence fits.
        upsample.getOutWire().set(ConfigModel.scope.amplitude(1).time(.01).
                yRange(7).draw(Draw.RECT).show());
        digitalSource.getOutWire().set(
                ConfigModel.digitalScope.amplitude(1).time(.01).
                        yRange(7));
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(1e-3).
                drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
    public void adjustSpectrum() {
        super.adjustSpectrum();
        // Inherited defaults are applied first, then overridden: centre 0, span setting 10e3,
        // resolution 1e3, 20 divisions, windowing. The result is attached to the multiplier
        // output.
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(.01).
                frequency(10e3).centerFrequency(0).resolutionBandwidth(1e3);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).windowing();
        multiplier.getOutWire().set(ConfigModel.spectrum.show());
    }

    @Override
    public void label() {
        audioSource.getOutWire().name("m", "Modulating signal");
        multiplier.getOutWire().name("s", "Transmitted signal");
        audioSource.show();
    }
}
