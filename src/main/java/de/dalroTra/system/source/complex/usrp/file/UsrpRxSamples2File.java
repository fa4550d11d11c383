/*
 * Launches the external receive tool to record samples into the model's next numbered file, using
 * the model's sample type, count, rate and frequency and the given gain.
 */
package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.file.FileChooser;
import de.dalroTra.system.source.complex.usrp.Command;
import de.dalroTra.system.source.complex.usrp.Usrp;
import de.dalroTra.system.source.complex.usrp.file.model.SamplesModel;

public class UsrpRxSamples2File {
    public static String path = Usrp.path;
    private static String fileNamePath = path + "rx_samples_to_file.exe";
    private String samplesFile;

    SamplesModel samplesModel;

    public UsrpRxSamples2File(SamplesModel samplesModel) {
        this.samplesModel = samplesModel;
    }

    public void startRx(double gain) {
        // Advancing the file name also updates the model's file-number property.
        samplesFile = samplesModel.getNextFileName();
        // The result of FileChooser.fileExists replaces the static path, so whatever it returns is
        // shared by all later instances.
        fileNamePath = FileChooser.fileExists(fileNamePath);

//		START Data collection to file.
        String[] command = {
                fileNamePath,
                "--args=\"addr=192.168.10.2\"",
                "--file", samplesFile,
                "--type", samplesModel.getSampleType().toString(),
                "--nsamps", (samplesModel.getNsamps()+""),
                "--rate", samplesModel.getRate()+"",
                "--freq", samplesModel.getFrequency()+"",
                "--gain", gain+""
        };
        Usrp.print(command);
        Command.exec(command);
    }


}
