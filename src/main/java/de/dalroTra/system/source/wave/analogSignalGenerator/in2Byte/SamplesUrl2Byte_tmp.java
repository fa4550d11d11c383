package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import de.dalroTra.signal.byte2Signal.ByteShort2AnalogSignal;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SamplesUrl2Byte_tmp extends WaveFile2Byte {

	public SamplesUrl2Byte_tmp(String fileUrl) {
		super(fileUrl);
		this.initBytesPerBlock(2); // depends bytes per signal value 2 or 4
	}

	@Override
	public void open() throws IOException {
		System.out.println("Read " + filePathName);
		URL url = new URL(filePathName);
		inputStream = url.openStream();
		inputStream = new BufferedInputStream(inputStream);
		this.readAll();
	}
	
	ByteBuffer byteBuffer;
	
	/**
	 * Stops after 1000 further chunks or at EndOfFileException, whichever comes first. Any
	 * remaining stream bytes are then left unread.
	 */
	public synchronized ByteBuffer readAll() throws IOException {
		// Read first block
		try {
			byteBuffer = readBlock2();

			for (int i=0;i<1000;i++) {
				ByteBuffer next = readBlock2();
				add2ByteBuffer(next);
				System.out.println("byteBuffer.capacity(): " + byteBuffer.capacity());
				checkBuffer(byteBuffer);
			}
		} catch (EndOfFileException e) {
			System.err.println(e.toString());
		}
		
		checkBuffer(byteBuffer);
		return byteBuffer;
	}

	public synchronized ByteBuffer readAllold() throws IOException {
		// Read first block
		try {
			byteBuffer = readBlock2();

			for (int i=0;i<1000;i++) {
				ByteBuffer next = readBlock2();
				add2ByteBuffer(next);
				System.out.println("byteBuffer.capacity(): " + byteBuffer.capacity());
								checkBuffer(byteBuffer);
			}
		} catch (EndOfFileException e) {
			System.err.println(e.toString());
		}
		
		checkBuffer(byteBuffer);
		return byteBuffer;
	}

	@Override
	public synchronized ByteBuffer readBlock() throws IOException {
		// Every caller gets this one shared buffer, rewound to 0, so they share its position.
		byteBuffer.position(0);
		return byteBuffer;
	}

	private void add2ByteBuffer(ByteBuffer next) {
		ByteBuffer newByteBuffer = ByteBuffer.allocate(byteBuffer.limit() + next.remaining());
		byteBuffer.position(0);
		newByteBuffer.put(byteBuffer);
		newByteBuffer.put(next);
		byteBuffer = newByteBuffer;
		byteBuffer.position(0);
	}
	
	
    /**
     * Joins a 200-byte read and a read of the bytes available() reports into one buffer. Rethrows
     * a caught IOException.
     */
    public synchronized ByteBuffer readBlock2() throws IOException {
		ByteBuffer availableBlock = null;
		
		try {
			int availableBytes = inputStream.available();
			ByteBuffer first = readBlock(200);
			checkBuffer(first);
			
			availableBytes = inputStream.available();
			// Sized from the second available() call, which is the same count the following read
			// uses.
			availableBlock = ByteBuffer.allocate(availableBytes + 200);
			availableBlock.put(first);
			checkBuffer(availableBlock);
			first = readBlock(availableBytes);
			checkBuffer(first);
			availableBlock.put(first);
			checkBuffer(availableBlock);
			// Flip so that callers read from the first byte and the unfilled tail is left out.
			availableBlock.flip();
			
		} catch (IOException e) {
			System.err.println(e.toString());
			throw e;
		}
		

		
		return availableBlock;
	}
    
    /**
     * Prints the buffer state and the next sample value of the buffer
     * @param newByteBuffer
     */
    public void checkBuffer(ByteBuffer newByteBuffer) {
		ByteShort2AnalogSignal byteShort = new ByteShort2AnalogSignal();
		byteShort.setByteBuffer(newByteBuffer);
		System.out.println(newByteBuffer.toString() + byteShort.getSignal().analogValue());
	}
    
	/**
	 * Reads a block of the given size as little endian ByteBuffer
	 * 
	 * @param capacity
	 * @return block read
	 * @throws IOException
	 */
	public synchronized ByteBuffer readBlock(int capacity) throws IOException {
		// Ignores bytesPerBlock. The result is at position 0 and holds only the bytes read.
		byte[] readBuffer = new byte[capacity];
		int bytesRead = readBlock(readBuffer);
		ByteBuffer byteBuffer = ByteBuffer.wrap(readBuffer, 0, bytesRead).order(
				ByteOrder.LITTLE_ENDIAN);
		return byteBuffer;
	}

}
