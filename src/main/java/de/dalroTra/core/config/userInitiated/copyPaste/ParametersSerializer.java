/*
 * Copies a Parameters object to the system clipboard as two lines: a fixed marker line, then the
 * line built by Parameters2String. Pasting reads such text back and applies its second line
 * through ApplyMeasureAttributeLine. Each copied or pasted line is also kept in an in-memory map
 * keyed by the Parameters name. pasteAll replays every kept line against
 * AllParametersSets.INSTANCE.
 */
package de.dalroTra.core.config.userInitiated.copyPaste;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.ApplyMeasureAttributeLine;
import de.dalroTra.measure.Parameters;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParametersSerializer {

    /**
     * Holds one line per Parameters name; a later copy or paste under the same name replaces the
     * earlier line.
     */
    private static final Map<String, String> paramsClipboard = new HashMap<>();


    private static String combineStringForClipboard(String header, String input) {
        ArrayList<String> stringList = new ArrayList<String>();
        stringList.add(header);
        stringList.add(input);
        return String.join("\n", stringList);
    }


    private static void stringPasteToClipboard(String str) {
        StringSelection ss = new StringSelection(str);
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        cb.setContents(ss, ss);
    }


    /**
     * @return Returns a string, if the clipboard's content is text
     */
    public static String getClipboardStringContent() {
        String clipboardCotentString = "";
        Clipboard clipboardcontent = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable content = clipboardcontent.getContents(clipboardcontent);
        // Non-text clipboard content, or any failure while reading it, leaves the empty string as
        // the result.
        try {
            clipboardCotentString = (String) content.getTransferData(DataFlavor.stringFlavor);
        } catch (Exception ignored) {
        }
        return clipboardCotentString;
    }


    /**
     * Carriage-return line endings, alone or followed by a line feed, become single line feeds
     * before the split, so text from different platforms yields the same lines.
     */
    public static String[] splitClipboardContent(String clipboardContent) {
        clipboardContent = clipboardContent.replace("\r\n", "\n");
        clipboardContent = clipboardContent.replace("\r", "\n");
        clipboardContent = clipboardContent.replace("\n\r", "\n");
        String[] clipboardLine = clipboardContent.split("\n");
        return clipboardLine;
    }


    public static void copy(Parameters parameters) {
        String parameterStr = Parameters2String.getParametersString(parameters);
        String preparedString = combineStringForClipboard("*dalroTra-properties*", parameterStr);
        paramsClipboard.put(Parameters2String.getParametersName(parameters), parameterStr);
        stringPasteToClipboard(preparedString);
    }


    public static void paste(Parameters parameters) {
        String clipboardContent = getClipboardStringContent();
        String[] clipboardLine = splitClipboardContent(clipboardContent);
        // At least two lines with the marker first are required, otherwise nothing happens; only
        // the second line is stored and applied, and any further lines are ignored.
        if(clipboardLine.length > 1 && clipboardLine[0].equals("*dalroTra-properties*")){
            paramsClipboard.put(Parameters2String.getParametersName(parameters), clipboardLine[1]);
            String parameterStr = paramsClipboard.get(Parameters2String.getParametersName(parameters));
            new ApplyMeasureAttributeLine(parameterStr, parameters);
        }
    }


    public static void pasteAll() {
        for (String parameterStr : paramsClipboard.values()) {
            new ApplyMeasureAttributeLine(parameterStr, AllParametersSets.INSTANCE);
        }
    }


}
