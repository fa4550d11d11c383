package de.dalroTra.system.source.wave.analogSignalGenerator.waveform;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.EndOfFileException;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.In2Byte;

import java.io.IOException;
import java.nio.BufferUnderflowException;

import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Plays audio samples that are read block by block from a source.
 * <p>
 * 
 * <b>Uses:</b>
 * <p>
 * 
 * 1) Plays a wave file
 * 
 * 2) ...or plays a samples file
 * 
 * 3) ...or plays the line input
 * <p>
 * 
 * At the end of the source, the source is reopened and playing starts again
 * at the first sample.
 */
public abstract class AudioGenerator extends WaveformGenerator{

	protected In2Byte source;
	protected Byte2Signal audioSignal;

	/**
	 * Order matters: open the source, then let a subclass choose the converter from the opened
	 * source, then fill the first block. Checked failures become WaveformInitializationException.
	 */
	protected void init() {
		try {
			source.open();
			initAudioSignal();
			readBlock();
		} catch (IOException | UnsupportedAudioFileException | EndOfFileException e1) {
			throw new WaveformInitializationException("Wave file access failed.");
		}
	}

	/**
	 * Hook that does nothing, so audioSignal stays as the constructor set it.
	 */
	protected void initAudioSignal() {	} 

	/**
	 * fill the buffer
	 * 
	 * @throws IOException
	 */
	private void readBlock() throws IOException {
		audioSignal.setByteBuffer(source.readBlock());
	}

	/**
	 * Samples come only from getOutSignal, so this override always throws.
	 */
	@Override
	protected double getOut() {
		throw new IllegalStateException();
	}


	@Override	
	public Signal getOutSignal() {		
		updateTPeriodAmplitude();

		return readNextSample();
	} 


	/**
	 * When the block is used up, read the next one and retry. At end of source, reopen and start
	 * again at the first sample. A read error yields a zero sample.
	 */
	private Signal readNextSample() {
		try {
			return audioSignal.getSignal().times(amplitude);

		} catch (BufferUnderflowException e) {

			// read again if buffer underflow
			try {
				readBlock();
			} catch (EndOfFileException e1) {
				// reset the source and return to 1st sample
				source.close();
				// Reopens the source and refills the first block, so the retry below returns the
				// first sample and marks it with the audio trigger.
				init(); 
				Signal out = readNextSample();
				out.setAudioTrigger();
				return out;

			} catch (IOException e1) {
				e1.printStackTrace();
				System.err.println("dummy signal");
				return AnalogSignal.zero();
			}
			return readNextSample();
		}
	}

	public void close() {
		source.close();		
	}
}
