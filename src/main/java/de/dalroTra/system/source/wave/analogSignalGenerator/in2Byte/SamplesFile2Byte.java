/*
 * Reads a file's raw bytes as one block, without AudioSystem parsing. open() sets the block size
 * to the file length, so one readBlock() requests them all.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a whole samples file as one block
 * 
 * 
 */
public class SamplesFile2Byte extends WaveFile2Byte {

	public SamplesFile2Byte(String filePathName) {
		super(filePathName);
	}
	
	public void open() throws IOException {
		System.out.println("Read " + filePathName);
		File file = new File(filePathName);
		inputStream = new FileInputStream(file);
		setBytesPerBlock((int)file.length());
	}
	

}
