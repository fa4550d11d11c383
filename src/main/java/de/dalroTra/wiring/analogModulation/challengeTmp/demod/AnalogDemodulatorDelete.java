/*
 * Reads a complex signal from a file source at 100 MHz and 44100 samples per second, mixes it with
 * the rotator in multRot, and passes it through a 50–5000 Hz receive filter. The receive filter
 * output splits two ways: its real part goes to one Sink and the FM demodulator to another.
 * multRot, ft and km come from FmMod. The stereo player listens to the receive filter, while the
 * spectrum shows the unfiltered file input.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.demod;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.System;
import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * FM and AM demodulation of a signal read from file.
 */
public class AnalogDemodulatorDelete extends FmMod {
    static final long serialVersionUID = -3790L;

    // Analytic signal
    protected Source source = new FileSignalSource(this).frequency(100e6).rate(44100);

    // Demodulator
    System rotator = new ComplexSineGenerator().frequency(0);

    // Audio processing
    protected System receiveFilter = new Fir2ComplexFir(new RectBandpass(50, 5000)
            .setWindow(Window.HAMMING)).name("Receive filter");

    /**
     * The demodulator receives the inherited ft and the negated inherited km.
     */
    System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1);
    System real = new ToReal();

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "FM - AM demodulate ";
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
        connect(source, multRot, receiveFilter, real, new Sink());
        // This gives receiveFilter a second output, so the real part and the demodulator both take
        // the same filtered samples.
        connect(receiveFilter, demod, new Sink());
        connect(rotator, multRot);
        return source;
    }

    @Override
    public void adjustMeasures() {
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().maxAmplitude(10).signalsPerBlock(10000);
        // The player is built with max amplitude 10, and 2 is then applied as it is attached to
        // the receive filter output.
        receiveFilter.getOutWire().set(ConfigModel.audioPlayerStereo.maxAmplitude(2).show());
    }

    @Override
    public void adjustSpectrum() {
        // With no super.adjustSpectrum() call, these settings build on the current
        // ConfigModel.spectrum.
        ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.1).frequency(1000)
                .centerFrequency(0).resolutionBandwidth(100);
        ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20)
                .draw(Draw.DIRAC).windowing();
        source.getOutWire().set(ConfigModel.spectrum.show());
    }
}
