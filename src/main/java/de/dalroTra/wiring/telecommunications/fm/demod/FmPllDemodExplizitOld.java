/*
 * Builds the phase-locked FM demodulator out of separate blocks on top of the inherited
 * transmitter chain. The upsampled, low-passed and modulated audio is rotated by multRot and
 * enters mult. The real part of mult's output passes through gain and drives modulator2, and
 * modulator2's output returns to mult as its second input. The gain output also leaves the loop
 * through downSample to an audio player, and modulator2's output also goes to the inherited sink.
 */
package de.dalroTra.wiring.telecommunications.fm.demod;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.RcLowpass;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.wiring.analogModulation.fm.FmTransmitterRecordAudioDemo;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

/**
 * Complex frequency demodulator with PLL.
 */
public class FmPllDemodExplizitOld extends FmTransmitterRecordAudioDemo {
    private static final long serialVersionUID = 1L;
    private Multiplier mult = new Multiplier();
    /**
     * Takes the inherited ft and the negated km, so this local modulator inside the loop runs with
     * the opposite deviation sign to the transmitting modulator.
     */
    de.dalroTra.system.System modulator2 = new FMComplexModulator("FM modulator ", ft, -km, 1);
    de.dalroTra.system.System lowpass2 = new RcLowpass(15000);
    de.dalroTra.system.System gain = new Gain(1);
    int UPSAMPLE = 20;
    /**
     * Downsampling by the same factor of 20 used by Upsample(UPSAMPLE) returns the audio to the
     * rate the source delivered.
     */
    de.dalroTra.system.System downSample = new DownSample(UPSAMPLE);

    de.dalroTra.system.System rotator = new ComplexSineGenerator();
    de.dalroTra.system.System multRot = new Multiplier(); // HF-modulator


    @Override
    public void configure() {
        super.configure();
        CoreConfigModel.gui.wiringName = "FM PLL demodulation";
        CoreConfigModel.simu.stepsPerSecond = 5e6;
        CoreConfigModel.simu.signalSynchronizer = new SingleQueueSignalSynchronizer(10);
    }


    @Override
    public void createSystems() {
        super.createSystems();
        // The lowpass follows Upsample(UPSAMPLE) here, not the superclass's Upsample(6).
        lowpass.normalizeLowpassSpectrumFactor(UPSAMPLE);
        // mult's second input arrives round the loop from modulator2, so it is given an analog
        // zero to use for that input before the loop has produced a value.
        mult.setColdStartSignal(AnalogSignal.zero());
    }


    @Override
    public Source connect() {
        connect(source, new Upsample(UPSAMPLE), lowpass, modulator, multRot, mult);
        connect(rotator, multRot);
        connect(mult,
                new ToReal(), gain,
                modulator2,
                sink);
        connect(gain, downSample, new Sink());
        connect(modulator2, mult);

        return source;
    }


    @Override
    public void adjustMeasures() {
        super.adjustMeasures();
        downSample.getOutWire().set(new AudioPlayer().maxAmplitude(0.5).show());
    }
}
