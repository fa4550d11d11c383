/*
 * Stereo audio settings. The implicit super() call first runs AudioPlayer's constructor with its
 * mono default or mono parameters, and this constructor then replaces that with
 * ConfigModel.audioPlayerStereo or new PlayAudioStereoParameters.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.playAudioStereo.PlayAudioStereoParameters;

public class AudioPlayerStereo extends AudioPlayer {


    public AudioPlayerStereo() {
        if (ConfigModel.audioPlayerStereo != null) {
            copy(ConfigModel.audioPlayerStereo, this);
        } else {
            setParameters(new PlayAudioStereoParameters());
        }
    }

    /**
     * Overridden so that chained calls keep the stereo type; the cast relies on clone() returning
     * this runtime class.
     */
    public AudioPlayerStereo signalsPerBlock(int signalsPerBlock) {
        AudioPlayerStereo clone = (AudioPlayerStereo)clone();
        clone.getParameters().getSignalsPerBlock().setValue(signalsPerBlock);
        return clone;
    }

    public AudioPlayerStereo maxAmplitude(double maxAmplitude) {
        AudioPlayerStereo clone = (AudioPlayerStereo) clone();
        clone.getParameters().getMaxAmplitude().setValue(maxAmplitude);
        return clone;
    }
}
