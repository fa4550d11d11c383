/*
 * Demodulates a complex 44.1 kHz input by mixing it with the rotator in multRot and limiting it to
 * 4 kHz in lowpass1 before it branches. The receive filter branch ends in a real part and a Sink,
 * and the FM demodulator feeds its own Sink. The Hilbert filter output passes through real2 to a
 * third Sink. multRot, ft and km come from the FmMod superclass. The measure overrides attach the
 * stereo player, signal logging and spectrum views to the receive filter, the Hilbert output and
 * the input.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.demod;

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
import de.dalroTra.system.System;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challengeTmp.hilbert.Real2AnalyticSignal;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * Analog demodulator to demodulate FM radio (of our transmitter FmMod)
 */
@SuppressWarnings("SuspiciousNameCombination")
public class AnalogDemodulator extends FmMod {
    static final long serialVersionUID = -3790L;

    // Analytic signal
    protected Source source = new ComplexSamplesSource().samplingRate(44100);

    // Demodulator
    System rotator = new ComplexSineGenerator().frequency(0);


    protected System receiveFilter = new Fir2ComplexFir(new RectBandpass(50, 5000)
            .setWindow(Window.HAMMING)).name("Receive filter");

    protected System lowpass1 = new Fir2ComplexFir(new RectLowpass(4000).setWindow(Window.HANN)).
            name("Receive filter");

    /**
     * The demodulator receives the inherited ft and the negated inherited km.
     */
    System demod = new FMComplexDemod("FM demod", ft, -km, 1);
    System real = new ToReal();

    System real2 = new ToReal();

    Real2AnalyticSignal hilbertFilter = new Real2AnalyticSignal();


    @Override
    public void createSystems() {
        hilbertFilter.setWindow(Window.HAMMING);
        hilbertFilter.numberOfCoefficients(681);
        // 681 coefficients at 44100 samples per second span about 15.4 ms of input.
        hilbertFilter.offset(0.5);

    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "Analog demodulator";
        CoreConfigModel.simu.stepsPerSecond = 5000000;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
        XyMeterLayout.portalHalf();
    }

    @Override
    public void label() {
        source.getOutWire().name("s", "Transmitted signal");
    }

    @Override
    public Source connect() {
        // lowpass1 feeds three branches: the receive filter and its real part, the FM demodulator
        // and the Hilbert filter.
        connect(source, multRot, lowpass1, receiveFilter, real, new Sink());
        connect(lowpass1,  demod, new Sink());
        // The rotator becomes the second input of multRot, which the first chain already placed
        // between source and lowpass1.
        connect(rotator, multRot);
        connect(lowpass1,  hilbertFilter, real2, new Sink());
        return source;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(10).signalsPerBlock(10000);
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);
        // maxAmplitude(2) is applied to the stereo player built with 10 on the line above, as it
        // is attached to the receive filter output.
        receiveFilter.getOutWire().set(ConfigModel.audioPlayerStereo.maxAmplitude(2).show());
        hilbertFilter.getOutWire().set(ConfigModel.signalLogging.show());
    }

    @Override
    public void adjustSpectrum() {
        // Without a super.adjustSpectrum() call, these settings extend the current
        // ConfigModel.spectrum. 5512.5 Hz equals 44100 / 8, which matches the 8 x-divisions set
        // next.
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG).amplitude(20).frequency(5512.5)
                .centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10)
                .draw(Draw.CONTINUOUS).windowing();
        source.getOutWire().set(ConfigModel.spectrum.show());
        // The Hilbert output is shown with the same spectrum settings as the input, so both use
        // one scale and span.
        hilbertFilter.getOutWire().set(ConfigModel.spectrum.show());
    }
}
