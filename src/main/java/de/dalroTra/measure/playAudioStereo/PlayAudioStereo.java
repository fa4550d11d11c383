/*
 * Plays complex signals as two-channel 16-bit audio, with the real part on the left and the
 * imaginary part on the right, each scaled like the mono player.
 */
package de.dalroTra.measure.playAudioStereo;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.playAudio.PlayAudio;

import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

public class PlayAudioStereo extends PlayAudio {

	public PlayAudioStereo(Measure measure) {
		super(measure);
		// The superclass constructor already ran init with 2 bytes per signal. Running it again
		// after setting 4 sizes the buffer for the two shorts writeSignal puts per signal.
		BYTES_PER_SIGAL = 4;
		init();
	}

	@Override
	protected AudioFormat getAudioFormat() {
		return new AudioFormat(setDownsamplingGetSampleRate(), 16, 2, true, false);
	}
	
	@Override
	protected void writeSignal(ByteBuffer byteBuffer, Signal signal) {
		// Every signal must be a ComplexSignal, or the cast throws ClassCastException.
		ComplexSignal complexSignal = (ComplexSignal)signal;
		short left = getNormalizedShortValue(complexSignal.re());
		short right = getNormalizedShortValue(complexSignal.im());
		byteBuffer.putShort(left);
		byteBuffer.putShort(right);
	}
	
}
