/*
 * Seconds display for the stereo player; its constructor only passes the meter to
 * AudioMeterWindow.
 */
package de.dalroTra.measure.playAudioStereo;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.playAudio.AudioMeterWindow;

public class AudioStereoMeterWindow extends AudioMeterWindow {

	private static final long serialVersionUID = 8678768372280162396L;

	public AudioStereoMeterWindow(MeterI meter) {
		super(meter);
	}
	
	
}
