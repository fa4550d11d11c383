/*
 * Launches the external transmit tool to send the model's current samples file, using its sample
 * type, rate and frequency and the given gain; the call returns without waiting.
 */
package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.file.FileChooser;
import de.dalroTra.system.source.complex.usrp.Command;
import de.dalroTra.system.source.complex.usrp.Usrp;
import de.dalroTra.system.source.complex.usrp.file.model.SamplesModel;

public class UsrpTxSamplesFromFile {
	/**
	 * Built from the receive launcher's static path, so loading this class also initialises that
	 * class and creates the directory.
	 */
	private static String fileNamePath = UsrpRxSamples2File.path+ "tx_samples_from_file.exe";
	private String samplesFile;

	SamplesModel samplesModel;

	public UsrpTxSamplesFromFile(SamplesModel samplesModel) {
		this.samplesModel = samplesModel;
	}

	public void startTx(double gain) {
		samplesFile = samplesModel.fileName.getFileName(); //todo current file, no next file!
		fileNamePath = FileChooser.fileExists(fileNamePath);
      
      // START Data transmission from file.
		String[] command = { 
			fileNamePath, 
			"--args=\"addr=192.168.10.2\"",
			"--file", samplesFile, 
			"--type", samplesModel.getSampleType().toString(),
			"--rate", samplesModel.getRate() + "",
			"--freq", samplesModel.getFrequency() + "", 
			"--gain",gain+""};
      
		Usrp.print(command);
		
		Command.exec(command);

	}
}
