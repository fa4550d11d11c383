/*
 * Simulates a QAM link: random bits pass through symbol mapping, a modulator, a switchable channel
 * (AWGN by default), a demodulator and a detector into a bit error rate meter. The meter also
 * receives the original bits for comparison. The constructor sets a default constellation, and
 * beforeCreateSystems may replace it from a "modulation" URL parameter. createSystems then builds
 * the modem, channel, source and Eb/N0 controller into fields that connect, adjustMeasures and
 * control use. Subclasses vary the link by overriding getModem, getChannel, configureSetup and
 * control.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.launch.ApplicationStarter;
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
import de.dalroTra.setup.select.QamConstellations;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.QuadratureModem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;

import java.lang.invoke.MethodHandles;

public class Qam extends RunWiring {
    private static final long serialVersionUID = 1007L;

    /**
     * modem, digitalSource and channel stay null until createSystems runs. bitErrorMeter exists
     * from construction.
     */
    protected Modem modem;
    protected Source digitalSource;
    protected SelectableChannel channel;
    protected BitErrorRateMeter bitErrorMeter = new BitErrorRateMeter();

    public Qam() {
        // Default constellation, used whenever no valid "modulation" parameter replaces it.
        new SelectQamConstellation().setValue(QamConstellation.create(2));
    }

    /**
     * Creates each setup object once without keeping it. Only SelectModem receives a value, a
     * QuadratureModem under INITIAL_CODE privilege.
     */
    protected void initialValuesAllUsedSetupParameters() {
        new TransmissionPower();
        new SelectableChannel();

        new SelectModem().setValue(ChangePrivilege.INITIAL_CODE, new QuadratureModem());

        new QamMapping();

        new PulseShapeSetup();
    }

    @Override
    public void beforeCreateSystems () {
        // Runs before createSystems, so a constellation taken from the URL is in place before the
        // modem is built.
        tryTakeUrlParameter();
    }

    public void createSystems() {
        modem = getModem();
        // Wraps the channel from getChannel, switched on; subclasses change the channel type by
        // overriding getChannel.
        channel = new SelectableChannel(getChannel(), Switch.ON);
        // The source's sample time equals the modem's bit duration, so each generated sample is
        // one bit.
        digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.RANDOM).samplingTime(modem.rates().getBitDuration());

        // Signal to noise
        createEb2n0Setting();
    }

    protected Modem getModem() {
        // configureSetup runs before the builder is made. No modem(...) is passed here, unlike
        // QamBer's override.
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates().transmissionPower(1).samplesPerBit(50))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }

    protected Awgn getChannel() {
        return new Awgn();
    }

    protected void configureSetup() {
        new SelectModem().setValue(ChangePrivilege.INITIAL_CODE, new QuadratureModem());
    }

    public Source connect() {
        // The order follows the signal path from bits to symbols, waveform, channel, demodulated
        // waveform, detected bits and meter.
        connect(digitalSource, modem.symbol().mapping(), modem.modulator(),
                channel.getValue(), modem.demodulator(),
                modem.symbol().detector(), bitErrorMeter);
        // A second connection gives the meter the transmitted bits to compare with the detected
        // ones.
        digitalSource.connect(bitErrorMeter);
        return digitalSource;
    }

    public void configure() {
        CoreConfigModel.gui.wiringName = "QAM";
        CoreConfigModel.simu.stepsPerSecond = 1E6;
    }

    public void adjustMeasures() {
        CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;
        // Both scopes span one bit duration taken from the modem rates.
        ConfigModel.digitalScope =
                new DigitalScope().time(modem.rates().getBitDuration());
        ConfigModel.scope =
                new Scope().amplitude(0.5).time(modem.rates().getBitDuration());
        ConfigModel.complexScope = new ComplexScope().amplitude(0.5);
        ConfigModel.spectrum = new Spectrum()
                .amplitude(5e-9).frequency(1_000_000).resolutionBandwidth(20_000)
                .normalize(SpectrumNormalization.POWER_DENSITY).averaging();
        // Replaces the linear setup above with amplitude 5, a log scale and yMin -21.
        ConfigModel.spectrum =
                        ConfigModel.spectrum.amplitude(5).scale(Scale.LOG).yMin(-21);

        bitErrorMeter.show();
        // The mapper's output gets its own spectrum at 100 kHz per division.
        modem.symbol().mapping().getOutWire().set(
                new Spectrum().frequency(100_000).yMin(-19));
        // Derived from ConfigModel.scope, so it must follow that assignment. The eye pattern is
        // shown over 0.5 µs at the pulse shaper output.
        Scope eyePattern = ConfigModel.scope.display(LuminicanceOption.EYE_PATTERN).time(0.5e-6);
        modem.demodulator().getPulseShaper().getOutWire().set(eyePattern);
    }

    /**
     * 0 dB unless an "eb2n0dB" URL parameter overrides it.
     */
    double eb2n0dB = 0;
    Eb2N0Controller signal2Noise;

    private void createEb2n0Setting() {
        // Reads the parameter first so the controller below receives its value.
        tryTakeEbN0FromUrlParameter();

        signal2Noise = new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter);
        signal2Noise.eb2N0Db(eb2n0dB);
    }

    // Return controller if some controlling should happen.
    // Return signal2Noise for setting the SNR.
    protected Controller control(Sequencer sequencer) {
        // Each Eb/N0 setting is run for 1,000,000 samples, and the settings are applied again
        // before the controller is returned.
        sequencer.samplesPerSetting(1_000_000);
        signal2Noise.applyEb2N0Settings();
        return signal2Noise;
    }

    private void tryTakeUrlParameter() {
        // Any exception, such as a missing parameter or an unknown constellation name, is
        // discarded, leaving the constructor's default.
        try {setModulation();} catch (Exception e) {}
    }

    private void setModulation() {
        // A value such as "16" is looked up as "16-QAM".
        String m = getAppletParameter("modulation");
        System.out.println("Set modulation to " + m + "-QAM");
        new SelectQamConstellation().setValue(QamConstellations.valuesOf(m + "-QAM"));
    }

    private void tryTakeEbN0FromUrlParameter() {
        try {
            // If the parameter is missing or not a number, the exception skips the print and
            // eb2n0dB keeps 0.
            eb2n0dB = getAppletParameterDouble("eb2n0dB");
            System.out.println("Set eb2n0dB = " + eb2n0dB + " dB");
        } catch (Exception e) {}
    }

    public static void main(String args[]) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }
}
