/*
 * Sends a complex sine through a four-path Doppler multipath fading channel into a sink and sets
 * up impulse-response and transfer-function views of the received signal. createSystems fills the
 * shared channel field, which connect then places between sigGen and the sink. createSystems must
 * therefore run before connect, label and the adjust methods, which all use that field.
 * adjustImpulseResponseScopeTransferFunctionSpectrum reads the scope and spectrum left in
 * ConfigModel, so adjustScope and adjustSpectrum must run before it.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.nonPublic;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.channel.multipathFadingChannel.complex.DopplerMultipathFading;
import de.dalroTra.system.source.complex.ComplexSineGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

public class LoeschenFourRayChannelBasebandTargetSpot extends RunWiring {
    private static final long serialVersionUID = 1001L;

    /**
     * 5e-8 s between samples is 50 ns, a 20 MHz sample rate.
     */
    double samplingTime = 5e-8;

    double carrierFrequency = 1e9;
    double velocity = 0;

    /**
     * Java initializes fields top to bottom, so samplingTime must stay declared above this
     * generator. Otherwise the generator would read 0.0 instead of 5e-8. A 0 Hz tone of amplitude
     * 1 is a constant phasor, so the channel output shows each path's weight directly.
     */
    Source sigGen = new ComplexSineGenerator(PointerComplexSignal.getStaticZeroSignal())
            .amplitude(1).frequency(0.0).samplingTime(samplingTime);

    DopplerMultipathFading channel;

    public void configure() {
        CoreConfigModel.gui.wiringName = "Four-ray multipath propagation - baseband channel model";
        ConfigModel.xyMeter.width = RelativeWidth.BIG;
        CoreConfigModel.simu.stepsPerSecond = 1E5;
        CoreConfigModel.gui.mainWindow.size = new Size(500, 180);
        configureDefaultXyMeter();

    }

    public void createSystems() {
        channel = createSystems4Paths();
    }

    public DopplerMultipathFading createSystems4Paths() {
        DopplerMultipathFading channel = new DopplerMultipathFading();
        channel.carrierFrequency(carrierFrequency);
        channel.velocity(velocity);
        // Two paths share delay 0.2, so their contributions arrive together and add in the same
        // position of the response.
        channel.pathDelays(0.0, 0.2, 0.2, 0.4);
        // Each list holds four values in the same order as pathDelays, one per path, so all lists
        // must keep the same length.
        channel.relativePowers(0.0, -2, -3.0, -1).anglesOfIncidence(120.0, 180.0, 60.0, 310.0);
        channel.initialPhase(0.0, 0.0, 0.0, 0.0);
        return channel;
    }

    public Source connect() {
        connect(sigGen, channel, new Sink());
        return sigGen;
    }

    public void label() {
        sigGen.name("Transmitted signal");
        sigGen.getOutWire().name("t", "Transmitted signal");
        channel.getOutWire().name("r", "Received signal");
    }

    public void adjustScope() {
        ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
        // yMin(0) with Draw.DIRAC shows each path as a vertical line rising from zero.
        ConfigModel.scope = new Scope().amplitude(5).time(5e-8).yMin(0).
                display(LuminicanceOption.LUMINICENCE).draw(Draw.DIRAC).size(new Size(1500, 300));
    }

    public void adjustSpectrum() {
        // The window begins at -5 MHz and advances 1 MHz per division, so negative baseband
        // frequencies are visible.
        ConfigModel.spectrum = new Spectrum().amplitude(0.5).startFrequency(-5e6)
                .frequency(1e6).resolutionBandwidth(20000).normalize(SpectrumNormalization.PULSE);
    }

    /**
     * Shows the scope and spectrum already configured in ConfigModel as the two response views, so
     * their settings must be in place first.
     */
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        ConfigModel.transferFunctionSpectrum = ConfigModel.spectrum.show();
        ConfigModel.impulseResponseScope = ConfigModel.scope.show();
    }
}
