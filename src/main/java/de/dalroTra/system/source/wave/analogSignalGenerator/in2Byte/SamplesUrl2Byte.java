package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Replay out a whole wav file from an url
 * 
 * 
 */
public class SamplesUrl2Byte extends WaveFile2Byte {

	public SamplesUrl2Byte(String fileUrl) {
		super(fileUrl);
		this.initBytesPerBlock(2); // depends bytes per signal value 2 or 4
		
	}

	@Override
	public void open() throws IOException {
		System.out.println("Read " + filePathName);
		URL url = new URL(filePathName);
		inputStream = url.openStream();
		inputStream = new BufferedInputStream(inputStream);
		// The whole stream is downloaded before open() returns.
		this.readAll();
	}
	
	int endOfFileExceptionCounter = 0;
	/**
	 * Reads a whole file into the buffer.
	 * 
	 * The file is read in via small blocks until the end of the file is reached.
	 */
	public synchronized void  readAll() throws IOException {
		// Ends when readBlock(byte[]) throws EndOfFileException. IOExceptions are printed
		// and rethrown inside readAvailable(), which ends the loop.
		try {
			while (true) {
				readAvailable();
			}
		} catch (EndOfFileException e) {
			endOfFileExceptionCounter++;
			System.out.println("komplett eingelesen");
		}
	}
	
    public synchronized  void readAvailable() throws IOException {
    	try {
    		// The first read waits for data and throws EndOfFileException at stream end.
    		// available() then sizes a second read of bytes already buffered.
    		add2ByteBuffer(readBlock(200));

    		int availableBytes =  inputStream.available();
    		ByteBuffer aBlock = readBlock(availableBytes);

    		add2ByteBuffer(aBlock);
		} catch (IOException e) {
			System.err.println(e.toString());
			throw e;
		}
	}
	

	private ByteBuffer byteBuffer;
	@Override
	public synchronized ByteBuffer readBlock() throws IOException {
		// Every caller gets the same buffer object, so all callers share one position.
		byteBuffer.position(0);
		return byteBuffer;
	}
	
	private void add2ByteBuffer(ByteBuffer next) {
		if (byteBuffer==null)
			byteBuffer = next;
		else {

			// Both sources are at position 0, so put() copies the bytes read into each. The result
			// is rewound for reading.
			ByteBuffer newByteBuffer = ByteBuffer.allocate(byteBuffer.remaining() + next.remaining())
            .order(ByteOrder.LITTLE_ENDIAN);
			newByteBuffer.put(byteBuffer);
			newByteBuffer.put(next);
			byteBuffer = newByteBuffer;
			byteBuffer.position(0);
		} 
	}

}
