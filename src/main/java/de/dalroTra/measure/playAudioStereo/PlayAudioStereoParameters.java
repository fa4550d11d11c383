/*
 * Inherits every mono audio player setting unchanged, including the measure type name, but creates
 * a PlayAudioStereo meter.
 */
package de.dalroTra.measure.playAudioStereo;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.playAudio.PlayAudioParameters;

public class PlayAudioStereoParameters extends PlayAudioParameters {

	private static final long serialVersionUID = 2111;

	public PlayAudioStereoParameters() {
	}

	@Override
	protected MeterI createMeter(Measure measure) {
		return new PlayAudioStereo(measure);
	}
}
