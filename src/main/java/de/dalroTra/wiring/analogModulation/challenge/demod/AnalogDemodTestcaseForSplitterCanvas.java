/*
 * Processes a recorded complex transmission at 44100 Hz: it multiplies the source by a rotator in
 * multRot, lowpasses it, and fans lowpass1 out to three branches. The first branch crosses an
 * Asynchronizer into a bandpass receive filter and then a real conversion. The second passes an
 * Adder built with 1 into an FM demodulator. The third passes a Splitter built with 1 into a
 * Hilbert analytic-signal filter and then a real conversion. multRot, ft and km are inherited from
 * FmMod. The measurement hooks route the receive-filter output to the stereo player, and the
 * Hilbert output to logging and spectrum.
 */
package de.dalroTra.wiring.analogModulation.challenge.demod;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Asynchronizer;
import de.dalroTra.system.simo.Splitter;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.analogModulation.challenge.hilbert.Real2AnalyticSignal;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

import java.lang.invoke.MethodHandles;

public class AnalogDemodTestcaseForSplitterCanvas extends FmMod {
    static  final long serialVersionUID = -3790;

    protected SignalGenerator source =  new ComplexSamplesSource().samplingRate(44100);

    /**
     * Second input of multRot; at frequency 0 it leaves the received frequencies where they are.
     */
    de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0);

    protected de.dalroTra.system.System receiveFilter = new Fir2ComplexFir(
            new RectBandpass(50, 5000).setWindow(Window.HAMMING)).name("Receive filter");
    protected de.dalroTra.system.System lowpass1 = new Fir2ComplexFir(
            new RectLowpass(4000).setWindow(Window.HANN)).name("Receive filter");



    /**
     * Built from the inherited ft and the negated inherited km.
     */
    de.dalroTra.system.System demod = new FMComplexDemod("FM demod", ft, -km, 1);
    de.dalroTra.system.System real = new ToReal();
    de.dalroTra.system.System real2 = new ToReal();  // for hilbert filter


    Real2AnalyticSignal hilbertFilter =
            new Real2AnalyticSignal();


    @Override
    public void createSystems() {
        // The waveform calls run in sequence and the last one passes ANALOG_DEMOD_1; change that
        // final call to try another recording.
        source.waveform(AnalogDemodWaveform.ANALOG_DEMOD_1);

        source.waveform(AnalogDemodWaveform.ANALOG_DEMOD_2);
        source.waveform(AnalogDemodWaveform.ANALOG_DEMOD_3);
        source.waveform(AnalogDemodWaveform.ANALOG_DEMOD_1);

        hilbertFilter.setWindow(Window.HAMMING);
        // The Hilbert filter uses 681 coefficients with a Hamming window and offset 0.5; these
        // must be set before connect places it in the third branch.
        hilbertFilter.numberOfCoefficients(681);
        hilbertFilter.offset(0.5);
    }

    @Override

    public void configure() {
        CoreConfigModel.gui.wiringName = "Analog demodulation Challenge";
        CoreConfigModel.simu.stepsPerSecond = 5000000;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(20, 500);
        XyMeterLayout.portalHalf();
    }

    @Override
    public void label() {
        source.getOutWire().name("s", "Transmitted signal");
    }


    @Override
    public Source connect() {
        // First branch: the source goes through multRot and lowpass1, then an Asynchronizer, the
        // bandpass receiveFilter and a real conversion into a sink.
        connect(    source,
                multRot, lowpass1,
                new Asynchronizer(),
                receiveFilter, real, new Sink()
        );

        // Starts again at lowpass1, so the demodulator gets the same lowpassed signal, here by way
        // of an Adder constructed with 1.
        connect(lowpass1,
                 new Adder(1),
                demod, new Sink()
        );
        connect( rotator, multRot );
        // hilbert test spectrum
        connect(
                lowpass1,
                new Splitter(1),
                hilbertFilter,
                real2, new Sink()
        );


        return source;
    }

    @Override
    public void adjustMeasures() {
        // The stereo player starts at maxAmplitude 10, and the chain below applies maxAmplitude(2)
        // while attaching it to the receive-filter output.
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(10).signalsPerBlock(10000);
        // The mono player gets maxAmplitude 1 with 20000 signals per block.
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1).signalsPerBlock(20000);
        receiveFilter.getOutWire().set( ConfigModel.audioPlayerStereo.maxAmplitude(2).show() );
        hilbertFilter.getOutWire().set( ConfigModel.signalLogging.show() );

    }


    @Override
    public void adjustSpectrum() {
        // super.adjustSpectrum is not called, so the existing ConfigModel.spectrum is refined
        // directly; 5512.5 equals 44100 / 8.
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG).amplitude(20.0).
                frequency(5512.5).centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10).draw(Draw.CONTINUOUS).windowing();
        // The spectrum is attached to both the received source and the Hilbert output.
        source.getOutWire().set( ConfigModel.spectrum.show() );
        hilbertFilter.getOutWire().set( ConfigModel.spectrum.show() );
    }
    public static void main(String[] args) {
        // lookupClass() resolves to this class, so the starter launches this wiring.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
