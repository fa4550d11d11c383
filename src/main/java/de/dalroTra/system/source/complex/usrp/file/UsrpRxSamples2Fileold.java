package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.file.FileChooser;
import de.dalroTra.system.source.complex.usrp.Command;
import de.dalroTra.system.source.complex.usrp.file.model.SamplesModel;
import de.dalroTra.util.DirectoryCreator;

import java.io.File;

/**
 * Launches rx_samples_to_file with the model's settings, but with no device argument and no gain.
 */
public class UsrpRxSamples2Fileold {
    /**
     * Resolved per instance, unlike the static path in UsrpRxSamples2File.
     */
    private String path = DirectoryCreator.createDirectoryAndGetPath("UHD");
    private String samplesFile;

    SamplesModel samplesModel;

    public UsrpRxSamples2Fileold(SamplesModel samplesModel) {
        this.samplesModel = samplesModel;
    }

    /**
     * The printed line comes from getCommandLine, which may open a file dialog; the array that
     * runs uses path plus the name without ".exe" and skips that check.
     */
    public void startRx() {
        samplesFile = samplesModel.getNextFileName();
        System.out.println(getCommandLine());
//		START Data collection to file.
        String[] command = {
                path + "rx_samples_to_file",
                "--file", samplesFile,
                "--type", samplesModel.getSampleType().toString(),
                "--nsamps", (samplesModel.getNsamps()+""),
                "--rate", samplesModel.getRate()+"",
                "--freq", samplesModel.getFrequency()+"",};
        Command.exec(command);
    }


    private String getCommandLineold() {
        String path = fileExists("rx_samples_to_file.exe");

        String cmd = path + "rx_samples_to_file" +
                " --file " + samplesFile +
                " --type " + samplesModel.getSampleType() +
                " --nsamps " + samplesModel.getNsamps() +
                " --rate " + samplesModel.getRate() +
                " --freq " + samplesModel.getFrequency();
        return cmd;
    }


    /**
     * Builds a one-line form of the command that is only printed, never executed.
     */
    private String getCommandLine() {
        String fileNamePath = fileExists("rx_samples_to_file.exe");

        String cmd = fileNamePath +
                " --file " + samplesFile +
                " --type " + samplesModel.getSampleType() +
                " --nsamps " + samplesModel.getNsamps() +
                " --rate " + samplesModel.getRate() +
                " --freq " + samplesModel.getFrequency();
        return cmd;
    }


    /**
     * Returns path plus fileName if that file exists; otherwise the user picks the executable in a
     * dialog.
     */
    private String fileExists(String fileName) {
        File rx_samples_to_file = new File(path + fileName);
        if (rx_samples_to_file.exists()) return path + fileName;
        rx_samples_to_file = FileChooser.openUhdFile(null);
        return rx_samples_to_file.getAbsolutePath();
    }
}
