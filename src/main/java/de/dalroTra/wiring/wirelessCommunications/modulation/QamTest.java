/*
 * Builds and runs a QAM transmission for bit error measurement. Random bits are mapped to symbols,
 * modulated, sent through a switchable AWGN channel, demodulated, detected and fed to a bit error
 * meter. The fields are created in declaration order during construction, with the constellation
 * fixed first. getModem, getChannel and configureSetup are the hooks a subclass overrides.
 * adjustMeasures attaches scopes, a spectrum and an eye pattern to wires of the modem, and control
 * runs the sequencer at one fixed Eb/N0 of 0 dB.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.QuadratureModem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.util.windowSize.RelativeWidth;

public class QamTest extends RunWiring {

    private static final long serialVersionUID = 1007l;

    {
        // Runs before the modem field below is initialized, so the modem uses this constellation.
        new SelectQamConstellation().setValue(QamConstellation.create(2));
    }

    /**
     * getModem is called from a field initializer, so a subclass override runs before that
     * subclass's own fields are set and must not rely on them.
     */
    protected Modem modem = getModem();
    /**
     * Must stay after modem: it reads the bit duration from the modem's rates, so the source's
     * sampling time equals the modem's bit duration, 0.8e-6 s.
     */
    protected Source digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.RANDOM).samplingTime(modem.rates().getBitDuration());
    protected SelectableChannel channel = new SelectableChannel(getChannel(), Switch.OFF);
    protected BitErrorRateMeter bitErrorMeter = new BitErrorRateMeter();

    public QamTest() {
    }

    protected Modem getModem() {
        // Runs before build, so the quadrature modem is already selected when the modem is
        // created.
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().bitDuration(0.8e-6).transmissionPower(1).samplesPerBit(20))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }

    protected Awgn getChannel() {
        return new Awgn();
    }

    protected void configureSetup() {
        new SelectModem().setValue(new QuadratureModem());
    }

    @Override
    public Source connect() {
        connect(digitalSource,
                modem.symbol().mapping(),
                modem.modulator(),
                channel.getValue(),
                modem.demodulator(),
                modem.symbol().detector(),
                bitErrorMeter);
        // The meter gets two inputs: the detected bits at the end of the chain and the source bits
        // directly.
        digitalSource.connect(bitErrorMeter);
        return digitalSource;
    }

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM";
        CoreConfigModel.simu.stepsPerSecond = 1e6;
    }

    @Override
    public void adjustMeasures() {
        CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;
        ConfigModel.digitalScope = new DigitalScope().time(modem.rates().getBitDuration());
        ConfigModel.scope = new Scope().amplitude(0.5).time(modem.rates().getBitDuration()).size(RelativeWidth.SMALL);
        ConfigModel.complexScope = new ComplexScope().amplitude(0.5);
        ConfigModel.spectrum = new Spectrum().amplitude(5e-9).frequency(5e5).resolutionBandwidth(2e4).normalize(SpectrumNormalization.POWER_DENSITY).averaging();

        // Applies amplitude 5, a logarithmic scale and a lower limit of -21 to the spectrum set
        // just above, after its amplitude of 5e-9.
        ConfigModel.spectrum = ConfigModel.spectrum
                    .amplitude(5)
                    .scale(Scale.LOG)
                    .yMin(-21)
                ;

        bitErrorMeter.show();
        // The mapper output gets its own spectrum up to 1e5, separate from ConfigModel.spectrum.
        modem.symbol().mapping().getOutWire().set(new Spectrum().frequency(1e5).yMin(-19));

        // Taken from the scope configured above, switched to eye pattern display over 5e-7 s and
        // shown big, then attached to the pulse shaper inside the demodulator.
        Scope eyePattern = ConfigModel.scope.display(LuminicanceOption.EYE_PATTERN).time(5e-7).size(RelativeWidth.BIG);
        modem.demodulator().getPulseShaper().getOutWire().set(eyePattern);
    }

    @Override
    protected Controller control(Sequencer sequencer) {
        // One million samples per setting, with a single setting of 0 dB Eb/N0.
        sequencer.samplesPerSetting(1000000);
        Eb2N0Controller controller = new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter);
        return controller.eb2N0Db(0);
    }

}
