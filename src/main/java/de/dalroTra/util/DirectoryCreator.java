package de.dalroTra.util;

import java.io.File;

public class DirectoryCreator {

  public static final String IMG = "img";
  public static final String SAMPLES = "samples";
  public static final String WAV = "wav";
  public static final String MYLABALIVE = "myDalroTra";
  public static final String UHD = "UHD";

  /**
   * The path has no trailing separator, for example <user.home>/dalroTra.
   */
  public static String getDalroTraHomePath() {
    String homeDir = System.getProperty("user.home");

    String path = homeDir + File.separatorChar + "dalroTra";

    return path;
  }

  public static String createDirectoryAndGetPath(String directory) {

    createDirectoryIfNotExists(directory);
    return getDirectoryPath(directory);
  }

  public static String getDirectoryPath(String directory) {
    // The result ends with a separator so a file name can be appended directly, for example "wav"
    // gives <user.home>/dalroTra/wav/.
    String path = getDalroTraHomePath() + File.separatorChar + directory + File.separatorChar;
    return path;
  }

  public static void createDalroTraHomePathIfNotExists() {
    File initPath = new File(getDalroTraHomePath());
    if (!initPath.exists()) {
      initPath.mkdirs();
    } // end if directory is not there
  }

  public static void createDirectoryIfNotExists(String directory) {

    // The home directory is ensured first, although mkdirs below would also create missing
    // parents.
    createDalroTraHomePathIfNotExists();

    // check if MyDalroTraDirectory (samples, img, wav) exists
    File initPath = new File(getDirectoryPath(directory));
    if (!initPath.exists()) {
      initPath.mkdirs();
    } // end if directory is not there
  }
}
