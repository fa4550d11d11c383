/*
 * Chainable audio-playback settings. The constructor copies ConfigModel.audioPlayer when it is
 * set, otherwise it starts from new PlayAudioParameters. Each setter writes its value on clone()
 * and returns that clone.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.measure.playAudio.PlayAudioParameters;

public class AudioPlayer extends Params<AudioPlayer, PlayAudioParameters> {

    public AudioPlayer() {
        if (ConfigModel.audioPlayer != null) {
            copy(ConfigModel.audioPlayer, this);
        } else {
            setParameters(new PlayAudioParameters());
        }
    }

    public AudioPlayer signalsPerBlock(int signalsPerBlock) {
        AudioPlayer clone = clone();
        clone.getParameters().getSignalsPerBlock().setValue(signalsPerBlock);
        return clone;
    }

    public AudioPlayer maxAmplitude(double maxAmplitude) {
        AudioPlayer clone = clone();
        clone.getParameters().getMaxAmplitude().setValue(maxAmplitude);
        return clone;
    }

}
