/*
 * Records stereo through LineIn: 4-byte frames make 4000-byte blocks.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import javax.sound.sampled.AudioFormat;

public class LineInStereo extends LineIn {

	public LineInStereo() {
		audioFormat = new AudioFormat(44100.0f, 16, 2, true, false);
	}
}
