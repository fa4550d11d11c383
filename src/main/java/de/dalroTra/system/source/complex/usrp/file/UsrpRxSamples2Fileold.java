/*
 * Launcher for the receive tool that resolves the executable in a per-instance directory, asking
 * the user with a file dialog when it is absent. It then runs the executable with the model's next
 * file name, sample type, count, rate and frequency. It passes no gain or device arguments. Two
 * private helpers build the same call as one command-line string.
 */
package de.dalroTra.system.source.complex.usrp.file;

import de.dalroTra.file.FileChooser;
import de.dalroTra.system.source.complex.usrp.Command;
import de.dalroTra.system.source.complex.usrp.file.model.SamplesModel;
import de.dalroTra.util.DirectoryCreator;

import java.io.File;

public class UsrpRxSamples2Fileold {
    private String path = DirectoryCreator.createDirectoryAndGetPath("UHD");
    private String samplesFile;

    SamplesModel samplesModel;

    public UsrpRxSamples2Fileold(SamplesModel samplesModel) {
        this.samplesModel = samplesModel;
    }

    /**
     * The executable is resolved once, possibly through a file dialog, and the same command
     * array is printed and run.
     */
    public void startRx() {
        samplesFile = samplesModel.getNextFileName();
        String executable = fileExists("rx_samples_to_file.exe");
//		START Data collection to file.
        String[] command = {
                executable,
                "--file", samplesFile,
                "--type", samplesModel.getSampleType().toString(),
                "--nsamps", (samplesModel.getNsamps()+""),
                "--rate", samplesModel.getRate()+"",
                "--freq", samplesModel.getFrequency()+"",};
        System.out.println(String.join(" ", command));
        Command.exec(command);
    }


    private String getCommandLineold() {
        String path = fileExists("rx_samples_to_file.exe");

        // Concatenates the resolved path with the program name and the options, separated by
        // single spaces; the string form of Command.exec splits at whitespace, so no value may
        // contain a space.
        String cmd = path + "rx_samples_to_file" +
                " --file " + samplesFile +
                " --type " + samplesModel.getSampleType() +
                " --nsamps " + samplesModel.getNsamps() +
                " --rate " + samplesModel.getRate() +
                " --freq " + samplesModel.getFrequency();
        return cmd;
    }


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
     * Returns the directory path plus file name when that file exists; otherwise returns whatever
     * file the user picks in the dialog.
     */
    private String fileExists(String fileName) {
        File rx_samples_to_file = new File(path + fileName);
        if (rx_samples_to_file.exists()) return path + fileName;
        rx_samples_to_file = FileChooser.openUhdFile(null);
        return rx_samples_to_file.getAbsolutePath();
    }
}
