/*
 * Runs the same QAM bit error chain as the other QAM wirings, but lets the constellation and the
 * Eb/N0 come from applet parameters. The constructor sets a default constellation,
 * beforeCreateSystems may replace it from the modulation parameter, and createSystems then builds
 * the modem and the random bit source. Until createSystems has run, both of those fields are null.
 * control reads an optional eb2n0dB parameter into its field before it builds the Eb/N0
 * controller. When that read throws for any reason, the value stays at 0 dB.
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
import de.dalroTra.setup.select.QamConstellations;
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

public class Qam_siko_20220522 extends RunWiring {

    private static final long serialVersionUID = 1007l;

    /**
     * Left null until createSystems, unlike a wiring that builds its modem in a field initializer,
     * so the constellation can still change before the modem is built.
     */
    protected Modem modem;
    protected Source digitalSource;
    /**
     * Field initializers run before the constructor body, so the channel and meter exist before
     * the default constellation is set; an overriding getChannel runs before subclass fields are
     * set.
     */
    protected SelectableChannel channel = new SelectableChannel(getChannel(), Switch.ON);
    protected BitErrorRateMeter bitErrorMeter = new BitErrorRateMeter();

    public Qam_siko_20220522() {
        // Runs after the field initializers above but before any method, so createSystems always
        // finds at least this constellation.
        new SelectQamConstellation().setValue(QamConstellation.create(2));
    }

    @Override
    public void beforeCreateSystems() {
        tryTakeUrlParameter();
    }

    @Override
    public void createSystems() {
        modem = getModem();
        // Must follow the modem assignment, because the source's sampling time is read from the
        // modem's bit duration.
        digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.RANDOM).samplingTime(modem.rates().getBitDuration());
    }

    protected Modem getModem() {
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        // No bitDuration is set here, so the default rates' bit duration applies, with 50 samples
        // per bit.
        modemBuilder
                .rates(RfModemRates.createDefaultRates()
                        .transmissionPower(1).samplesPerBit(50))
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
        ConfigModel.scope = new Scope().amplitude(0.5).time(modem.rates().getBitDuration());
        ConfigModel.complexScope = new ComplexScope().amplitude(0.5);
        ConfigModel.spectrum = new Spectrum().amplitude(5e-9).frequency(1e6).resolutionBandwidth(2e4).normalize(SpectrumNormalization.POWER_DENSITY).averaging();

        // Adds amplitude 5, a logarithmic scale and a lower limit of -21 to the spectrum created
        // on the line above.
        ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).scale(Scale.LOG).yMin(-21);

        bitErrorMeter.show();
        modem.symbol().mapping().getOutWire().set(new Spectrum().frequency(1e5).yMin(-19));

        Scope eyePattern = ConfigModel.scope.display(LuminicanceOption.EYE_PATTERN).time(5e-7);
        modem.demodulator().getPulseShaper().getOutWire().set(eyePattern);
    }

    /**
     * Eb/N0 in dB used by control; replaced only when the eb2n0dB parameter is read without an
     * exception.
     */
    double eb2n0dB = 0;

    @Override
    protected Controller control(Sequencer sequencer) {
        sequencer.samplesPerSetting(1000000);
        // Must come before the controller is built, because eb2N0Db receives the field's value at
        // that call.
        tryTakeEbN0FromUrlParameter();
        Eb2N0Controller signal2Noise = new Eb2N0Controller(channel).bitErrorMeter(bitErrorMeter);
        return signal2Noise.eb2N0Db(eb2n0dB);
    }

    /**
     * Any exception thrown while reading or applying the parameter is swallowed, which leaves the
     * constructor's constellation in place.
     */
    private void tryTakeUrlParameter() {
        try {
            setModulation();
        } catch (Exception e) {
            // no modulation parameter given; keep the default constellation
        }
    }

    private void setModulation() {
        String m = getAppletParameter("modulation");
        System.out.println("Set modulation to " + m + "-QAM");
        // The parameter value gets the suffix -QAM to form the constellation name, so a value of
        // 16 looks up 16-QAM.
        new SelectQamConstellation().setValue(QamConstellations.valuesOf(m + "-QAM"));
    }

    /**
     * A missing or unparsable parameter ends in the catch with eb2n0dB unchanged; the message is
     * printed only after a successful read.
     */
    private void tryTakeEbN0FromUrlParameter() {
        try {
            eb2n0dB = getAppletParameterDouble("eb2n0dB");
            System.out.println("Set eb2n0dB = " + eb2n0dB + " dB");
        } catch (Exception e) {
            // no eb2n0dB parameter given; keep the default value
        }
    }
}
