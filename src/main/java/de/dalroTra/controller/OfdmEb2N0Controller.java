/*
 * Specialises the Eb/N0 controller for OFDM runs. It replaces the inherited starting sequence with
 * the single value 1e80 and tells a sequencer how many samples to take per Eb/N0 step, derived
 * from the OFDM symbol size and the signal queue depth.
 */
package de.dalroTra.controller;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

public class OfdmEb2N0Controller extends Eb2N0Controller {

    public OfdmEb2N0Controller(GaussianNoise noise) {
        super(noise);
        startWithoutNoise();
    }
    public OfdmEb2N0Controller(SelectableChannel channel) {
        this(channel.getValue().getNoise());
    }

    private Eb2N0Controller startWithoutNoise() {
        eb2N0.set(1e80);
        return this;
    }

    public void initSequencer(Sequencer sequencer) {
        int bitsPerOfdmSymbol = (new FftLength().getValue() + new PrefixLength().getValue())*
                new SelectQamConstellation().getValue().getConstellation().getBitsPerSymbol();
        int nbOfQueuedSignalsPerSystemContainer = CoreConfigModel.simu.signalSynchronizer.getMaxDelayOfSignals();
        int nbOfSystemContainerBeforeNoise = 4;

        // set number of samples per Eb2N0-setting
        sequencer.samplesPerSetting(nbOfSystemContainerBeforeNoise*nbOfQueuedSignalsPerSystemContainer*bitsPerOfdmSymbol);
    }
}
