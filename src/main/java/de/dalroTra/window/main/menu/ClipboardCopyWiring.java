package de.dalroTra.window.main.menu;

import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.args.AppParameters;
import de.dalroTra.launch.args.ApplicationStarterArguments;

import java.util.ArrayList;

/**
 * Class allows to build URL Strings/Code to copy e.g. to the clipboard.
 *
 * <p>1.) App: marker line, class name and the changed appParameters as query string
 *
 * <p>2.) Java code: setParameters("...");
 */
public class ClipboardCopyWiring {

  /**
   * Produces three lines joined by "\n": the marker "*dalroTra-app*", the class name and the query
   * string. ClipboardPasteWiring.main reads them back as lines 0, 1 and 2.
   */
  public static String creatUrlString() {

    ApplicationStarterArguments arguments = ApplicationStarter.getArguments();
    String type = arguments.getClassName();
    AppParameters appParameters = arguments.getAppParameters();
    appParameters.updateUserChangedParameters();

    String appQueryString = appParameters.getAppQueryString();

    ArrayList<String> urlStringList = new ArrayList<>();
    urlStringList.add("*dalroTra-app*");
    urlStringList.add(type);
    urlStringList.add(appQueryString);

    // Copy to clipboard (parameters changed by user:)
    String preparedString = String.join("\n", urlStringList);

    System.out.println(preparedString);
    return preparedString;
  }

  public static String getUserChangesJavaCode(String userChanges) {

    ArrayList<String> javaCodeStringList = new ArrayList<>();
    javaCodeStringList.add("setParameters(");
    javaCodeStringList.add(userChanges);
    javaCodeStringList.add(");");
    // Joining with a double quote wraps userChanges in quotes, giving setParameters("...");.
    String javaCodeString = String.join("\"", javaCodeStringList);
    // CRLF is reduced to LF first, so the next step sees each line break exactly once.
    String javaCodeStringFormat = javaCodeString.replaceAll("\r\n", "\n");
    // Each break becomes the literal text \r\n, closes the string, starts a new source line and
    // reopens it with + ". For example a<LF>b becomes a \r\n" then a new line with + "b.
    javaCodeStringFormat = javaCodeStringFormat.replaceAll("\n", " \\\\r\\\\n\"\r\n" + " + \"");

    System.out.println(javaCodeString);
    System.out.println(javaCodeStringFormat);

    return javaCodeStringFormat;
  }
}
