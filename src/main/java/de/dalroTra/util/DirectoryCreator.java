package de.dalroTra.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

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

    return homeDir + File.separatorChar + "dalroTra";
  }

  public static String createDirectoryAndGetPath(String directory) {

    createDirectoryIfNotExists(directory);
    return getDirectoryPath(directory);
  }

  /**
   * Path of a file the program ships, for example "wav", "44100_mono_music.wav" gives
   * <user.home>/dalroTra/wav/44100_mono_music.wav. A missing file is copied there from the class
   * path (/dalroTra/wav/44100_mono_music.wav); a file the user put there is kept.
   */
  public static String createDirectoryAndGetShippedFilePath(String directory, String fileName) {
    File file = new File(createDirectoryAndGetPath(directory) + fileName);
    if (!file.exists()) {
      try (InputStream in = DirectoryCreator.class.getResourceAsStream("/dalroTra/" + directory + "/" + fileName)) {
        if (in != null) {
          Files.copy(in, file.toPath());
        }
      } catch (IOException e) {
        System.err.println("Could not install " + file + ": " + e);
      }
    }
    return file.getPath();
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
