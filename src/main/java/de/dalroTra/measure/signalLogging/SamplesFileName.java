/*
 * Builds the output name either from a user-selected file, with its extension stripped and the
 * sample-type extension appended, or from the shared directory plus baseName_fileNo.extension.
 * setSampleType re-derives the extension, so the name follows the chosen sample type.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.signal.byte2Signal.SampleType;
import de.dalroTra.util.DirectoryCreator;

/**
 * save file is: path + baseName + "_" + no + "." + extension
 *
 */
public class SamplesFileName {

  /**
   * Static and reassigned by every constructor call, so all instances share one directory.
   */
  public static String path;
  private String baseName = "samples";
  /**
   * Stays in use until setSampleType replaces it.
   */
  private String extension = "shortc";
  private int fileNo = 0;
  private String userSelectedFile;

  public SamplesFileName() {
    path = DirectoryCreator.createDirectoryAndGetPath(baseName);
  }

  public void setSampleType(SampleType sampleType) {
    // The extension is the sample type's text followed by its postfix.
    extension = "" + sampleType.toString() + sampleType.getFileExtensionPostfix();
  }

  public String getFilePathName() {
    // A user selection overrides both the directory and the numbered name.
    if (userSelectedFile != null) {
      return userSelectedFile + "." + extension;
    } else {
      return path + getFileName();
    }
  }

  public String getFileName() {
    if (userSelectedFile != null) {
      return userSelectedFile + "." + extension;
    } else {
      return baseName + "_" + fileNo + "." + extension;
    }
  }

  public void setFileNo(int no) {
    fileNo = no;
  }

  public int getFileNo() {
    return fileNo;
  }

  public String getNextFileName() {
    // Increments before building the name, so with fileNo 3 this returns samples_4.<extension>;
    // back2LastFileName undoes the step.
    fileNo++;
    return getFileName();
  }

  public void back2LastFileName() {
    fileNo--;
  }

  public void setFilePath(String filepath) {
    // Cuts off a trailing current file name to keep only the directory part, then makes sure the
    // path ends with an underscore.
    if (filepath.endsWith(getFileName())) {
      filepath = filepath.substring(0, filepath.length() - getFileName().length());
    }
    path = filepath.endsWith("_") ? filepath : filepath + "_";
  }

  public void setSelectedFile(String userSelectedFile) {
    this.userSelectedFile = removeFileExtension(userSelectedFile);
  }

  private String removeFileExtension(String userSelectedFile) {
    // Only the last dot counts, so run.v2.wav becomes run.v2; a name with no dot is kept whole.
    if (!userSelectedFile.contains(".")) {
      return userSelectedFile;
    } else {
      return userSelectedFile.substring(0, userSelectedFile.lastIndexOf('.'));
    }
  }

}
