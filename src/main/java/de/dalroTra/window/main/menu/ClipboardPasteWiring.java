/*
 * Reads text from the system clipboard, splits it into lines and picks a content kind from the
 * first line. main then turns app or user content into an argument array. App content is returned
 * only when its query string differs from the parameters of the running app. The three-line app
 * format matches what ClipboardCopyWiring.creatUrlString produces.
 */
package de.dalroTra.window.main.menu;

import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.args.AppParameters;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Methods to read and interpret ClipboardContent (regarding dalroTra)
 *
 * <p>The first line of the clipboard content is a keyword that tells the kind of dalroTra content.
 */
public class ClipboardPasteWiring {

  /**
   * Returns {className, queryString} for an app entry with changed parameters and {queryString}
   * for a user entry. It returns null in every other case: unchanged app parameters, too few
   * lines, IGNORE, and the properties, spectrum, oszi and probDensity kinds, which all fall
   * through.
   */
  public static String[] main() {

    String clipboardContent = getClipboardStringContent();

    String[] clipboardLine = splitClipboardContent(clipboardContent);

    ClipboardContentType clipboardContentType = checkClipboardContent(clipboardLine);

    String[] args;
    switch (clipboardContentType) {
      case DALROTRA_APP:
        // An app entry needs at least three lines; fewer are ignored.
        if (clipboardLine.length < 3)
          break;
        String classnameApp = clipboardLine[1];
        String stringURLApp = clipboardLine[2];
        String[] argsApp = {classnameApp, stringURLApp};
        args = argsApp;

        // only return the arguments if they differ from the running app
        if (checkIfDifferentAppParametersFromClipboard(stringURLApp))
          return args;

        break;

      case DALROTRA_USER:
        // A user entry needs two lines: the marker and the query string.
        if (clipboardLine.length < 2)
          break;
        String stringURL = clipboardLine[1];
        String[] args2 = {stringURL};
        return args2;

      case DALROTRA_PROPERTIES:
        break;
      case DALROTRA_SPECTRUM:
        break;
      case DALROTRA_OSZI:
        break;

      case DALROTRA_PROBDENSITY:
        break;
      case IGNORE:
        break;
    }
    return null;
  }

  /**
   * Parses the clipboard query string into AppParameters and compares it with those of the running
   * app using Utils.hashtablesEqual; true means the two differ.
   */
  public static Boolean checkIfDifferentAppParametersFromClipboard(String wiringQueryStringFromClipboard) {
    AppParameters clipboardAppParameters = AppParameters.createHashtableFromAppQueryString(wiringQueryStringFromClipboard);
    AppParameters activeAppParameters = ApplicationStarter.getArguments().getAppParameters();

    // Check if appParameters from clipboard are different from the appParameters
    // currently in use.
    // return true if they are different.
    return !Utils.hashtablesEqual(activeAppParameters, clipboardAppParameters);
  }

  /**
   * Returns "" when the clipboard holds no text or reading fails, because every exception is
   * swallowed. That "" splits into a single empty line, which is classified as IGNORE.
   */
  public static String getClipboardStringContent() {
    String clipboardContentString = "";
    Clipboard clipboardcontent = Toolkit.getDefaultToolkit().getSystemClipboard();
    Transferable content = clipboardcontent.getContents(clipboardcontent);
    try {
      clipboardContentString = (String) content.getTransferData(DataFlavor.stringFlavor);
    } catch (Exception e) {
      // do nothing
    }
    return clipboardContentString;
  }

  /**
   * Turns "\r\n" and lone "\r" into "\n" before splitting, so "a\r\nb\rc" gives ["a", "b", "c"];
   * String.split also drops trailing empty lines, so "a\n\n" gives ["a"].
   */
  public static String[] splitClipboardContent(String clipboardContent) {
    clipboardContent = clipboardContent.replace("\r\n", "\n");
    clipboardContent = clipboardContent.replace("\r", "\n");
    clipboardContent = clipboardContent.replace("\n\r", "\n");

    String[] clipboardLine = clipboardContent.split("\n");
    return clipboardLine;
  }

  /**
   * One constant for each recognised first-line marker, plus IGNORE for any other text.
   */
  public enum ClipboardContentType {
    DALROTRA_APP,
    DALROTRA_USER,
    DALROTRA_PROPERTIES,
    DALROTRA_SPECTRUM,
    DALROTRA_OSZI,
    DALROTRA_PROBDENSITY,
    IGNORE,
  }

  public static ClipboardContentType checkClipboardContent(String[] clipboardLine) {
    // Index 0 always exists because String.split returns at least one element. Only an exact match
    // counts: a marker with surrounding spaces or different casing gives IGNORE.
    String firstLine = clipboardLine[0];
    switch (firstLine) {
      case "*dalroTra-properties*":
        return ClipboardContentType.DALROTRA_PROPERTIES;

      case "*dalroTra-app*":
        return ClipboardContentType.DALROTRA_APP;

      case "*dalroTra-user*":
        return ClipboardContentType.DALROTRA_USER;

      case "*dalroTra-spectrum*":
        return ClipboardContentType.DALROTRA_SPECTRUM;

      case "*dalroTra-oszi*":
        return ClipboardContentType.DALROTRA_OSZI;

      case "*dalroTra-probDensity*":
        return ClipboardContentType.DALROTRA_PROBDENSITY;

      default:
        return ClipboardContentType.IGNORE;
    }
  }
}
