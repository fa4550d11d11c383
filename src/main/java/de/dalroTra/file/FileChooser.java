/*
 * Opens modal Swing file dialogs with no parent window for wav, sample, UHD and png files; all but
 * the png dialog hide the all-files option and allow only a fixed set of endings. The open dialogs
 * start in a folder obtained from DirectoryCreator unless a previous path is given, which then
 * also becomes the preselected file. The approved selection is returned, and a RuntimeException is
 * thrown when the dialog ends any other way.
 */
package de.dalroTra.file;

import de.dalroTra.util.DirectoryCreator;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooser {
  public static String getWaveFilePath() {
    return getWaveFile().getAbsolutePath();
  }

  public static File getWaveFile() {
    JFileChooser chooser = new JFileChooser();
    chooser.setCurrentDirectory(new File(DirectoryCreator.createDirectoryAndGetPath("wav")));
    chooser.setDialogTitle("Select wav file...");
    chooser.setAcceptAllFileFilterUsed(false);
    FileFilter filter = new FileNameExtensionFilter("Wav audio files", "wav", "wave");
    chooser.addChoosableFileFilter(filter);
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile();
    }
    // Any result other than APPROVE_OPTION, such as cancel or a dialog error, ends up here.
    throw new RuntimeException("No file selected");
  }

  public static File openAnalogSamplesFile(String selectedFilePathName){
    JFileChooser chooser = new JFileChooser();
    if(selectedFilePathName != null){
      // For a file path JFileChooser opens its parent directory, and the same path is preselected
      // below.
      chooser.setCurrentDirectory(new File(selectedFilePathName));
    }
    else{
      chooser.setCurrentDirectory(new File(DirectoryCreator.createDirectoryAndGetPath("samples")));
    }
    chooser.setDialogTitle("Open..");
    chooser.setAcceptAllFileFilterUsed(false);
    // Accepts shorta, floata, doublea and wav here, whereas openComplexSamplesFile accepts shortc,
    // floatc and doublec but not wav.
    FileFilter filter = new FileNameExtensionFilter("Samples files", "shorta", "floata", "doublea", "wav");
    chooser.addChoosableFileFilter(filter);
    if(selectedFilePathName != null) {
      chooser.setSelectedFile(new File(selectedFilePathName));
    }
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile();
    }
    throw new RuntimeException("No file selected");
  }

  public static File openComplexSamplesFile(String selectedFilePathName){
    JFileChooser chooser = new JFileChooser();
    if(selectedFilePathName != null){
      chooser.setCurrentDirectory(new File(selectedFilePathName));
    }
    else{
      chooser.setCurrentDirectory(new File(DirectoryCreator.createDirectoryAndGetPath("samples")));
    }
    chooser.setDialogTitle("Open..");
    chooser.setAcceptAllFileFilterUsed(false);
    FileFilter filter = new FileNameExtensionFilter("Samples files", "shortc", "floatc", "doublec");
    chooser.addChoosableFileFilter(filter);
    if(selectedFilePathName != null) {
      chooser.setSelectedFile(new File(selectedFilePathName));
    }
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile();
    }
    throw new RuntimeException("No file selected");
  }

  public static File openUhdFile(String selectedFilePathName){
    JFileChooser chooser = new JFileChooser();

    if(selectedFilePathName != null){
      chooser.setCurrentDirectory(new File(selectedFilePathName));
    }
    else{
      chooser.setCurrentDirectory(new File(DirectoryCreator.createDirectoryAndGetPath("UHD")));
    }
    chooser.setDialogTitle("Select UHD file");
    chooser.setAcceptAllFileFilterUsed(false);
    FileFilter filter = new FileNameExtensionFilter("UHD files", "exe", "dll");
    chooser.addChoosableFileFilter(filter);
    if(selectedFilePathName != null) {
      chooser.setSelectedFile(new File(selectedFilePathName));
    }
    int result = chooser.showOpenDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile();
    }

    throw new RuntimeException("No file selected");
  }

  public static File saveAsSamplesFile(String selectedFilePathName) {
    JFileChooser chooser = new JFileChooser();
    // Unlike the open dialogs there is no fallback folder, so the path must not be null; new
    // File(null) throws a NullPointerException.
    chooser.setCurrentDirectory(new File(selectedFilePathName));
    chooser.setDialogTitle("Save As..");
    chooser.setAcceptAllFileFilterUsed(false);
    // Accepts every ending of both sample open dialogs, so either kind can be saved from this one
    // dialog.
    FileFilter filter = new FileNameExtensionFilter("Samples files",
							"shorta", "floata", "doublea",
							"shortc", "floatc", "doublec",
							"wav");
    chooser.addChoosableFileFilter(filter);
    chooser.setSelectedFile(new File(selectedFilePathName));
    int result = chooser.showSaveDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser.getSelectedFile();
    }
    throw new RuntimeException("No file selected");
  }

  /**
   * Returns the approved chooser itself, not its file; no extension filter is set, so any name is
   * accepted.
   */
  public static JFileChooser savePng(String filename) {
    JFileChooser chooser = new JFileChooser();
    chooser.setDialogTitle("Save As..");
    // The suggested file sits in the chooser's default directory, joined to the given name by the
    // platform separator.
    String currentPngDir = chooser.getCurrentDirectory().toString();

    File selectedFile = new File(currentPngDir+File.separator+filename);
    chooser.setSelectedFile(selectedFile);

    int result = chooser.showSaveDialog(null);
    if (result == JFileChooser.APPROVE_OPTION) {
      return chooser;
    }
    throw new RuntimeException("No file selected");
  }

  /**
   * An existing path is returned unchanged without a dialog; otherwise the UHD dialog opens at
   * that path and its absolute path is returned, or a RuntimeException escapes on cancel.
   */
  public static String fileExists(String fileNamePath){

    File rx_samples_to_file = new File(fileNamePath);
    if(rx_samples_to_file.exists()) return fileNamePath;

    rx_samples_to_file = openUhdFile(fileNamePath);
    return rx_samples_to_file.getAbsolutePath();
  }
}
