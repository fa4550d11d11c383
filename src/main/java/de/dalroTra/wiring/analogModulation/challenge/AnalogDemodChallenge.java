/*
 * Demodulates recorded radio samples read from a file source tuned to 100 MHz at 88 200 samples
 * per second. The samples pass through a multiplication with a rotator, a complex 50–5000 Hz
 * bandpass and an FM demodulator into a sink. multRot, ft and km come from FmMod, and the
 * demodulator negates km. The receive filter output goes to a stereo audio player, and the raw
 * file samples go to a spectrum.
 */
package de.dalroTra.wiring.analogModulation.challenge;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.AudioPlayerStereo;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectBandpass;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.telecommunications.fm.demod.FMComplexDemod;
import de.dalroTra.wiring.telecommunications.fm.mod.FmMod;

/**
 * Challenge: FM, AM demodulator challenge, grabbed SDR signal via USRP from ether.
 *
 */
public class AnalogDemodChallenge extends FmMod {

    static final long serialVersionUID = -3790L;

    /**
     * 88_200 is 2 × 44_100.
     */
    protected de.dalroTra.system.Source source = new FileSignalSource(this).
            frequency(100e6).
            rate(88_200);

    /**
     * At frequency 0.0 the rotator applies no shift. Setting a frequency here moves the received
     * spectrum before the receive filter.
     */
    de.dalroTra.system.System rotator = new ComplexSineGenerator().frequency(0.0);

    /**
     * Downmixing before receive filter.
     */
    protected de.dalroTra.system.System receiveFilter = new Fir2ComplexFir(
            new RectBandpass(50, 5000).
            setWindow(Window.HAMMING)
    ).
            name("Receive filter");

    /**
     * Passing -km flips the sign of the demodulated output relative to the inherited km; ft also
     * comes from FmMod.
     */
    de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1); // Challenge: -km

    @Override
    public void configure()
    {
        CoreConfigModel.gui.wiringName = "FM - AM demodulate ";
        CoreConfigModel.simu.stepsPerSecond = 5e6;

        /**
         * For AudioSink.
         */
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5, 100 );

        XyMeterLayout.portalHalf();
    }

    @Override
    public void label() {
        source.getOutWire().name("s", "Transmitted signal");
    }

    /**
     * Wiring of the complete model is defined here.
     *
     * @return the samples source for the simulation engine.
     */
    @Override
    public Source connect() {

        // Receive path.
        connect(source, multRot, receiveFilter, demod, new Sink());
        connect(rotator, multRot);

        return source;
    }

    @Override
    public void adjustMeasures()
    {
        ConfigModel.audioPlayerStereo = new AudioPlayerStereo().
                maxAmplitude(10) .
        signalsPerBlock(10_000);
        // The player listens to the receive filter output, not to the demodulator. maxAmplitude(2)
        // is the last value set before show, so it replaces the 10 set above.
        receiveFilter.getOutWire().set( ConfigModel.audioPlayerStereo.maxAmplitude(2).show());
    }

    @Override
    public void adjustSpectrum()
    {
        ConfigModel.spectrum = ConfigModel.spectrum.
                amplitude(0.1).
                frequency(1000).
                centerFrequency(0).
                resolutionBandwidth(100);

        ConfigModel.spectrum = ConfigModel.spectrum.
                xDivisions(20).
                draw(Draw.DIRAC).
                windowing();

        // The spectrum shows the raw file samples before mixing or filtering.
        source.getOutWire().set(ConfigModel.spectrum.show());
    }
}
