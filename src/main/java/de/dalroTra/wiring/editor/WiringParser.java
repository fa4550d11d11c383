package de.dalroTra.wiring.editor;

import de.dalroTra.RunWiring;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.system.Source;
import de.dalroTra.wiring.editor.config.ConfigAdapter;
import de.dalroTra.wiring.editor.layout.DescriptionLayoutAnalyzer2;
import de.dalroTra.wiring.editor.line.Assignment;
import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.line.SystemChain;
import de.dalroTra.wiring.editor.parse.parts.NopeParser;
import de.dalroTra.wiring.editor.parse.parts.Parser;
import de.dalroTra.wiring.editor.parse.util.EscapeUtils;

import java.util.regex.Pattern;

/**
 * Parses text to system wiring. The first source of the parsed system chains
 * is kept for connecting the wiring.
 */
public class WiringParser     {
    String wiring;
    Source source;
    /** The first source made by a line that is no chain, e.g. "sine connect gain 1 connect sink". */
    Source objectLineSource;
    MyLab editorWiring; 
    boolean sinkExists;

    /**
     * @param wiringText wiring expressions separated by new line
     */
    public WiringParser(String wiringText, MyLab editorWiring) {
    	wiring = wiringText;
        this.editorWiring = editorWiring;
        parse();
    }

    /**
     * Parses line by line, connecting each chain as it is read and keeping the first source.
     */
    private void parse() {
    	
    	// All the checks below work on the rewritten text, not on the text handed in.
    	wiring = DescriptionLayoutAnalyzer2.combined2ExplicitWiringLayout(wiring);
    	
        // Any occurrence of "sink" counts, so no sink is appended to scripts that already name
        // one.
        if (wiring.contains("sink")) { sinkExists = true; }
            // "\r\n" becomes "\n" and double line breaks shrink to one. Split drops trailing empty
            // strings, so a script ending in "\n" yields no empty last line.
            for (String line: wiring.replace("\r\n","\n").replace("\n\n","\n").split("\n")) {                           
                if (line.trim().isEmpty()) { continue; }
                // True only for a script with neither "sink" nor a '-' that joins systems. Its first
                // line is then made a chain, e.g. "sine show" becomes "sine show-sink".
                if (!wiring.contains("sink") && !isSystemChain(wiring)) { 
                    line = checkSink(line);
                }
                parseLine(line);
            	// copy cached instances into CoreConfigModel and ConfigModel:
            	ConfigAdapter.writeConfigFields();
            } 
            if (source == null) { source = objectLineSource; }
    }

    /*
     * May contain drawing expressions and system construct and connect expressions
     */
    private void parseLine(String line) {
    	// A NopeParser is in place so the error message still has a parser to ask if a constructor
    	// below throws.
    	Parser currentLine = new NopeParser();
    	try {
    	    line = EscapeUtils.escape(line);
    	    // Checked before '=', so a line holding both is parsed as a chain. A '-' that starts a
    	    // number or an exponent, as in "scope time 1e-6 0.2V", does not count.
    	    if (isSystemChain(line)) {    	            	  
    	        line = checkSink(line);
    	        currentLine = parseConnectSystemChain(line);
    	    }
    	    else if (line.contains(ParsingConstants.ASSIGNMENT_DELIMITER)) {
    	        // Building the Assignment is the only step for this kind of line.
    	        currentLine = new Assignment(line);
    	        return;
    	    }
    	    else {    	            	
    	        ConstructorExpression c =  new ConstructorExpression(line);
                currentLine = c;	        
    	        try {
    	            c.createInvokeObject();
    	        } finally {
    	            // Also when a later item of the line fails, the source it made is kept.
    	            Object o = c.getObjectId().getObject();
    	            if (objectLineSource == null && o instanceof Source) { objectLineSource = (Source) o; }
    	        }
    	    }
    	} catch (Exception e) {
    		// A line that throws is not lost: it is unescaped and kept as a measure attribute
    		// line.
    		MeasureAttributeLines.addLine(EscapeUtils.unescape(line));
    		System.err.println("Execution failed - added to MeasureAttributeLines: " + line + " (" + e.getMessage() + currentLine.getParsingError().toString() + ")");
    	}
    }
  
    /*
     * True if the line holds a delimiter that joins systems, not only signs of numbers or exponents.
     */
    private static boolean isSystemChain(String line) {
        String d = Pattern.quote(ParsingConstants.SYSTEMCHAIN_DELIMITER);
        return line.replaceAll("(^|[\\s=(,])" + d + "(?=[0-9.])", "$1")
                   .replaceAll("(?<=[0-9.][eE])" + d + "(?=[0-9])", "")
                   .contains(ParsingConstants.SYSTEMCHAIN_DELIMITER);
    }

    /*
     * Appends a sink to the line unless a sink already exists.
     */
    private String checkSink(String line) {        
        // Needs a non-empty line; an empty one throws AssertionError, which parseLine does not
        // catch.
        if (null == line || "".equals(line)) {
            throw new AssertionError();
        }
        // Appends at most once per parser, so only the first chain line gets a sink.
        // "sine-lowpass-adder\nsquare-adder" gives "sine-lowpass-adder-sink" for the first line.
        if (!sinkExists) {
            line = line + ParsingConstants.SYSTEMCHAIN_DELIMITER + "sink";
            sinkExists = true;
        }
        return line;
    }

    /**
     * Sets the attribute source.
     * @param s like "sine-lowpass"
     */
    private Parser parseConnectSystemChain(String s) {
        SystemChain systemChain = new SystemChain(s);
        de.dalroTra.system.System[] sys = systemChain.parse();
        RunWiring.connect(sys);
        // Only the first chain line that gets this far sets the source. A first system that is not
        // a Source makes the cast throw, and the source stays null.
        if (source == null) {
            source = (Source)sys[0]; 
        }
        return systemChain;
    }

}
