/*
 * Demodulates a complex signal recorded in a file. The file source feeds an FMComplexDemod, and
 * the demodulator's real output goes to a Sink. That output wire is also attached to the audio
 * player, the scope and the spectrum analyser. configure sets the simulation rate and
 * synchronizer, and connect builds the chain. The adjust methods set up measures on the
 * demodulator output, and label names the received and demodulated wires.
 */
package de.dalroTra.wiring.telecommunications.fm.demod;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;

/**
 * Complex frequency demodulator with PLL.
 */
public class FmDemod extends RunWiring {
    private static final long serialVersionUID = 1L;

    FileSignalSource source = new FileSignalSource(this).frequency(100e6).rate(264600);

    protected  double ft = 0;
    protected  double km = 75000;  // peak frequency deviation
    /**
     * Field initializers run in declaration order, so ft and km are already 0 and 75000 here. The
     * deviation is passed negated, -75000, which is the opposite sign to an FMComplexModulator
     * built with km.
     */
    de.dalroTra.system.System demod = new FMComplexDemod("FM demodulator ", ft, -km, 1);


    @Override
    public void configure() {
        super.configure();
        CoreConfigModel.gui.wiringName = "FM demodulator using PLL";
        CoreConfigModel.simu.stepsPerSecond = 5e6;
        CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(100, 5000);
    }


    @Override
    public Source connect() {
        // todo use downconverter?
        connect(source, demod, new Sink());
        return source;
    }


    @Override
    public void adjustMeasures() {
        ConfigModel.audioPlayer=ConfigModel.audioPlayer.signalsPerBlock(10000);

        demod.getOutWire().set(ConfigModel.audioPlayer.maxAmplitude(1.0).show());
    }


    @Override
    public void adjustScope() {

        ConfigModel.scope = new Scope().amplitude(0.2).time(1e-3);
        demod.getOutWire().set(ConfigModel.scope.show());


        ConfigModel.complexScope = new ComplexScope()
                .amplitude(0.5)
                .time(1e-3)
                .drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);


    }


    @Override
    public void adjustSpectrum() {

        // Both assignments build on the existing ConfigModel.spectrum rather than a new Spectrum,
        // so any settings these calls don't touch stay as they were.
        ConfigModel.spectrum = ConfigModel.spectrum
                .amplitude(1e-3)
                .frequency(1000)
                .centerFrequency(0)
                .resolutionBandwidth(100);

        ConfigModel.spectrum = ConfigModel.spectrum
                .xDivisions(20)
                .draw(Draw.CONTINUOUS)
                .windowing();
        demod.getOutWire().set(ConfigModel.spectrum.show());
    }



    @Override
    public void label() {

        source.getOutWire().name("r", "Received signal");
        demod.getOutWire().name("v", "Demodulated signal");

        source.show();
    }
}
