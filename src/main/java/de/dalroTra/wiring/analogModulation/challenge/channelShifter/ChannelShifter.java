/*
 * Builds a simulation wiring that multiplies a complex sample stream at 44100 Hz by a 10 kHz
 * complex sinusoid, adds a second complex sample stream to the product and ends in a sink. The
 * processing systems are created as fields. The RunWiring hooks then set the simulation name and
 * timing, prepare the multiplier and the lowpass, wire the graph, and replace the shared
 * ConfigModel settings for audio, logging, scope and spectrum displays. connect returns the first
 * source, and label names and shows that same source.
 */
package de.dalroTra.wiring.analogModulation.challenge.channelShifter;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.fir.Normalization;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;
import de.dalroTra.util.XyMeterLayout;

import java.lang.invoke.MethodHandles;

public class ChannelShifter  extends RunWiring {
    private static final long serialVersionUID=1;

    /**
     * Only this source gets an explicit 44100 Hz rate, and the logging lengths and the 5512.5
     * spectrum frequency below (44100 / 8) line up with it.
     */
    Source analyticSignal = new ComplexSamplesSource().samplingRate(44100);
    Multiplier multi = new Multiplier();
    /**
     * Feeds the multiplier's other input, so the product carries the source shifted by this 10000
     * Hz unit-amplitude complex sinusoid.
     */
    ComplexSineGenerator carrier =
    new ComplexSineGenerator().amplitude(1).frequency(10000);
    Adder adder2 = new Adder();
    Source additionalSignal = new ComplexSamplesSource();
    de.dalroTra.system.System sink =  new Sink();
    RectLowpass lowpass;

    double ft =  0;
    double km = 10000000.0;


    @Override
        
    public void configure() {
        CoreConfigModel.gui.wiringName = "Channel shifter & multiplexer";
            
        CoreConfigModel.simu.stepsPerSecond = 1000000;
        XyMeterLayout.portalHalf();
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100);
    }


    protected int UPSAMPLE = 2;

    @Override
        
    public void createSystems() {
        lowpass =   new RectLowpass(4000);
        lowpass.setWindow(Window.HANN).setDeltaTs(30);
        lowpass.normalize(Normalization.LOWPASS_SPECTRUM);
        // Sets the multiplier's signal type from a complex zero, which matches the complex source
        // and carrier it is given in connect.
        multi.getImplementation().setSignalType(ComplexSignalImpl.zero());
    }

    @Override
        
    public Source connect() {
        // Each combiner has two inputs: carrier and analyticSignal go into multi, and multi's
        // output and additionalSignal go into adder2, which feeds the sink.
        connect(    carrier, multi);
        connect(    analyticSignal, multi, adder2, sink);
        connect(    additionalSignal, adder2);


        return analyticSignal;
    }

    @Override
        
    public void adjustMeasures() {
        ConfigModel.audioPlayer = new AudioPlayer().maxAmplitude(1.0).signalsPerBlock(20000);
        // 10 * 44100 = 441000 samples, which is ten seconds at the source rate; analog and sampled
        // logging get the same length.
        ConfigModel.analogSignalLogging = ConfigModel.analogSignalLogging.nSamps(10 * 44100);
        ConfigModel.signalLogging = ConfigModel.signalLogging.nSamps(10 * 44100);

    }

    @Override
        
    public void adjustScope() {
        ConfigModel.scope = new Scope().amplitude(0.2).time(0.001);
        ConfigModel.complexScope = new ComplexScope().amplitude(.5).time(.00005).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    }

    @Override
        
    public void adjustSpectrum() {
        // The base settings from super run first, and the chained calls then overwrite scale,
        // amplitude, frequency, centre, resolution bandwidth, divisions, start amplitude and
        // drawing in ConfigModel.spectrum.
        super.adjustSpectrum();
        ConfigModel.spectrum = ConfigModel.spectrum.scale(Scale.LOG).amplitude(20.0).
                frequency(5512.5).centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(8).startAmlitude(-10).draw(Draw.CONTINUOUS).windowing();

    }
    /**
     * set labels
     */
    @Override
        
    public void label() {
            analyticSignal.getOutWire().name("m", "Modulating signal");
            analyticSignal.show();
    }

    @Override
        
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        // A new Spectrum is built here, so none of the main spectrum settings carry over to the
        // transfer-function view, and windowing is turned off for it.
        ConfigModel.transferFunctionSpectrum = new Spectrum()
                .amplitude(20.0)
                .scale(Scale.LOG)
                .startAmlitude(-9)
                .draw(Draw.CONTINUOUS).windowingOff();
    }
    public static void main(String[] args) {
        // MethodHandles.lookup().lookupClass() yields ChannelShifter itself, so the starter
        // launches this wiring without writing the class literal.
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
