package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Provides read out of data from an underlying data source. The bytes can be read in
 * easily by using a byte[] or via ByteBuffer.
 */
public abstract class In2Byte {

	/** Defines the block size. Defines the number of samples per block */
	protected int SIGNALS_PER_BLOCK = 100;

	/** number of bytes equal to <code>SIGNALS_PER_BLOCK</code> x sampeSize (bytes/sample)*/
	protected int bytesPerBlock;

	
	/**
	 * File and line sources set bytesPerBlock here; until then it stays 0.
	 */
	public abstract void open() throws IOException, UnsupportedAudioFileException;

	/**
	 * Read out a block of samples. The number of samples is defined by
	 * <code>SIGNALS_PER_BLOCK</code>. If the underlying source is an wave file
	 * each sample is represents 2 or 4 byte. The buffer result as a ByteBuffer
	 * allowing to read out the values either as Byte, Short or Integer.
	 * 
	 * @return samples block
	 * @throws IOException
	 */
	public synchronized  ByteBuffer readBlock() throws IOException {
	    return readBlock(bytesPerBlock);
	}
	
	/**
	 * On a short read, e.g. the last block of a file, the buffer holds only the bytes read. Little
	 * endian matches the sample byte order of WAV PCM data and of the LineIn formats.
	 */
	public synchronized ByteBuffer readBlock(int bytesPerBlock) throws IOException {
		byte[] readBuffer = new byte[bytesPerBlock];
		int bytesRead = readBlock(readBuffer);
		ByteBuffer byteBuffer = ByteBuffer.wrap(readBuffer, 0, bytesRead).order(
				ByteOrder.LITTLE_ENDIAN);
		return byteBuffer;
	}

	/**
	 * Read out bytes from an underlying implemented source
	 * 
	 * @param readBuffer
	 * @return bytes read
	 * @throws IOException
	 */
	public abstract int readBlock(byte[] readBuffer) throws IOException;

	/**
	 * Closes the underlying source
	 */
	public abstract void close();
	

	/**
	 * Debug utility function to print out the first positive Short of a byte buffer
	 * 
	 * @param byteBuffer
	 */
	public static void toString(ByteBuffer byteBuffer) {
		// Scans pairs of bytes from the start and rewinds again after printing, so the caller's
		// position ends at 0 rather than where it was.
		byteBuffer.position(0);
		short aSignal;
		do {
			if (!byteBuffer.hasRemaining()) {
				System.out.println("byteBuffer.getShort(): all 0!");
				return;
			}
			aSignal = byteBuffer.getShort();
		} while (aSignal <= 0);
		System.out.print(aSignal + ", ");
		byteBuffer.position(0);
	}
	




	
	/**
	 * e.g. 100 signals of 2-byte frames give 200 bytes; LineIn's 1000 signals give 2000.
	 */
	protected void initBytesPerBlock(int bytesPerSignal) {
		this.bytesPerBlock = SIGNALS_PER_BLOCK * bytesPerSignal;
	}

	protected void setBytesPerBlock(int bytesPerBlock) {
		this.bytesPerBlock = bytesPerBlock;
	}


}
