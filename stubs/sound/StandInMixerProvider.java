package sound;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Stand-in for the sound card (a device that can't be had here): offers Java Sound one mixer,
 * StandInMixer, whose output lines write the played PCM to WAV files and whose input lines record a
 * tone, both at the real rate. Registered in META-INF/services/javax.sound.sampled.spi.MixerProvider,
 * so AudioSystem finds it when that file is on the class path. A real sound card, if there is one,
 * is listed before it and is used first.
 */
public class StandInMixerProvider extends MixerProvider {

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { StandInMixer.INSTANCE.getMixerInfo() };
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (info == null || info.equals(StandInMixer.INSTANCE.getMixerInfo())) {
			return StandInMixer.INSTANCE;
		}
		throw new IllegalArgumentException("Not the stand-in mixer: " + info);
	}
}
