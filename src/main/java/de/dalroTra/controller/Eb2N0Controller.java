/*
 * Drives a Gaussian noise source so that a chosen Eb/N0 ratio holds, either by stepping through a
 * sequence of ratios for a sequencer or by following user edits of an Eb/N0 setting. An
 * Eb2N0Sequence holds the ratios and the energy per bit and yields the matching noise power N0,
 * which is written to the noise source. Changes are forwarded to the simulation as parameter
 * changes. A logger records pairs of ratio and noise power and supplies the meter the sequencer
 * asks for.
 */
package de.dalroTra.controller;

import de.dalroTra.controller.logger.BerLogger;
import de.dalroTra.controller.logger.Eb2N0Logger;
import de.dalroTra.controller.sequence.Eb2N0Sequence;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.setting.linearDb.eb2N0.Eb2N0LinearDbSetting;
import de.dalroTra.setup.doublevalue.BitrateSetup;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

/*
* Controllt welche Rauschleistung (n0) einem festgelegtem Eb/N0 zugeordnet wird
* */
public class Eb2N0Controller implements Controller {
    private GaussianNoise noise;
    /**
     * Starts as the sequence built from 1e80 and 2.0; builder methods such as eb2N0Sequence, eb2N0
     * and add change it later.
     */
    protected Eb2N0Sequence eb2N0 = new Eb2N0Sequence().set(1e80, 2.0);
    private Eb2N0LinearDbSetting eb2N0Setting;

    private Eb2N0Logger logger = new Eb2N0Logger();
    /**
     * Sampling time reported to the sequencer; it comes from the noise source unless bitErrorMeter
     * supplies a positive one.
     */
    private double relevantSamplingTime;

    public Eb2N0Controller(GaussianNoise noise) {
        this.noise = noise;
        relevantSamplingTime = noise.getImplementation().getSamplingTime();
        // The setting is built only after noise is assigned, and initEnergyPerBit runs last so the
        // sequence carries an energy per bit from the start.
        eb2N0Setting = new Eb2N0LinearDbSetting(this);
        initEnergyPerBit();
    }
    public Eb2N0Controller(SelectableChannel channel) {
        this(channel.getValue().getNoise());
    }

    public Eb2N0Controller bitErrorMeter(BitErrorRateMeter bitErrorMeter) {
        logger = new BerLogger(bitErrorMeter);
        // A meter sampling time of zero or below keeps the noise source's sampling time.
        double relevantSamplingTime = bitErrorMeter.getImplementation().getSamplingTime();
        if(relevantSamplingTime>0) this.relevantSamplingTime = relevantSamplingTime;
        return this;
    }

    public Eb2N0Controller eb2N0Sequence(double... eb2N0s) {
        this.eb2N0.set(eb2N0s);
        return this;
    }
    public Eb2N0Controller eb2N0DbSequence(double... eb2N0Dbs) {
        double[] eb2N0s = new double[eb2N0Dbs.length];
        for (int i = 0; i < eb2N0Dbs.length; i++) {
            // Each dB entry passes through Math2.getPower, so the stored sequence receives the
            // converted ratios rather than dB values.
            eb2N0s[i] = Math2.getPower(eb2N0Dbs[i]);
        }
        return eb2N0Sequence(eb2N0s);
    }

    public Eb2N0Controller add(double eb2N0) {
        this.eb2N0.add(eb2N0);
        return this;
    }

    @Override
    public boolean nextSetting() {
        return eb2N0.nextSetting();
    }

    @Override
    public void setSetting() {
        // Noise power is set first, then the setting is overruled to show this step's ratio, and
        // finally resetMeasures forwards the change to the simulation.
        noise.power(eb2N0.getN0());
        eb2N0Setting.setValueOverruleUser(eb2N0.getEb2N0());
        resetMeasures();
    }

    public void userChangedEb2N0() {
        userChangedEb2N0(eb2N0Setting.value());
    }

    private void userChangedEb2N0(double adHocEb2N0) {
        double noisePower = adjustNoisePower(adHocEb2N0);
        // Unlike eb2N0 and applyEb2N0Settings, a user edit also forwards the change to the
        // simulation and logs the ratio together with its noise power.
        noise.getImplementation().forwardSimulationParameterChanged();
        logger.log(adHocEb2N0, noisePower);
    }

    public Eb2N0Controller eb2N0Db(double eb2N0Db) {
        return eb2N0(Math2.getPower(eb2N0Db));
    }

    public Eb2N0Controller eb2N0(double linearEb2N0) {
        // The sequence is set from the setting's value rather than from the argument, while the
        // noise power is derived from the argument directly.
        eb2N0Setting.setValue(linearEb2N0);
        eb2N0.set(eb2N0Setting.value());
        adjustNoisePower(linearEb2N0);
        return this;
    }

    public void applyEb2N0Settings() {
        eb2N0.set(eb2N0Setting.value());
        adjustNoisePower(eb2N0Setting.value());
    }

    private double adjustNoisePower(double linearEb2N0) {
        // The sequence derives N0 from the given ratio and its stored energy per bit, and the
        // result goes to the noise source and its property window.
        double noisePower = eb2N0.getN0(linearEb2N0);
        noise.power(noisePower);
        noise.refreshPropertyWindow();
        return noisePower;
    }

    public double getCurrentEb2N0() {
        return eb2N0.getEb2N0();
    }

    @Override
    public void resetMeasures() {
        noise.getImplementation().forwardSimulationParameterChanged();
    }

    public Eb2N0Controller energyPerBit(double energyPerBit) {
        eb2N0.setEb(energyPerBit);
        return this;
    }

    public Eb2N0Controller initEnergyPerBit() {
        double ofdmTransmissionPower = new TransmissionPower().value();

        // Energy per bit is transmission power times bit duration; for example, power 2.0 and a
        // bit duration of 0.5e-6 s give 1e-6.
        double energyPerBit = ofdmTransmissionPower*new BitrateSetup().getBitDuration();
        eb2N0.setEb(energyPerBit);


        return this;
    }

    @Override
    public double getRelevantSamplingTime() {
        return relevantSamplingTime;
    }

    @Override
    public void log() {
        // Logs the current step's ratio together with the N0 the sequence derives for it.
        logger.log(eb2N0.getEb2N0(),
                eb2N0.getN0());
    }

    @Override
    public String toString() {
        return eb2N0.toString();
    }

    @Override
    public Meter getMeter() {
        return logger.getMeter();
    }

    @Override
    public boolean hasSettingSequence() {
        return eb2N0.hasSettingSequence();
    }

    public Eb2N0LinearDbSetting getEb2N0Setting() {
        return eb2N0Setting;
    }
}
