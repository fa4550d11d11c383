package de.dalroTra.wiring.editor.layout;

import de.dalroTra.core.layout.auto.layout.Layout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts combined notation, where arrow words between system names give the layout, into
 * "-"-separated wiring lines followed by one layout line of system numbers.
 */
public class DescriptionLayoutAnalyzer {

    /**
     * Used with matches(), so a word counts as a direction only if it consists entirely of these
     * characters, e.g. ">w" or "^" but not "-" or "<-".
     */
    static Pattern directions = Pattern.compile("[wasdv^<>]+"); 

    /**
     * used for numbering systems within combined notation in ascending order
     */
    static LayoutHashtable system2NumberHash = new LayoutHashtable();
    
    /**
     * Prints the converted form of sample descriptions to standard output; it returns nothing and
     * asserts nothing.
     */
    public void test() {
    	
    	//multidimensional systemchain
    	String test = 	"sine > adder >w sink \n"+
    					"rect ^ adder";
    	new Layout("1 - 2 - 3, 4 - 2", "1 > 2 >w 3, 4 ^ 2");

    	//one dimensional systemchain
    	test = 	"sine - sink\n"+
    			"layout \"1 >v 2\"";
    	new Layout("1 - 2", "1 >v 2");
    	
    	//unkonwn phrase at the end
    	test = 	"sine 5kHz > adder >w sink \n"+
    			"rect ^ adder";
    	new Layout("1 - 2 - 3, 4 - 2", "1 > 2 >w 3, 4 ^ 2");
    	
    	
        String test0 = 	"sink 5kHZ \n"+
                        "sine < adder >w sink \n"+
        				"rect ^ adder";

        String test1 = 	"sine < adder < sink \n"+
        				"rect ww adder\n"+
        				"rekkt > square";
        
        String test2 = 	"sine - adder - sink \n"+
        				"rect - adder";
        
        String test3 = 	"sine   adder   sink \n"+
        				"rect   adder";

        String test4 = 	"sine < adder >sadasdsadw sink \n"+
        				"rect ^ adder";
    
        String test5 = 	"sine < adder >sadasdsadw keinWort \n"+
        				"rect ^ adder";
       
        String test6 = 	"sine < adder >sadasdsadw sink \n"+
        				"rect ^ adder \n"+
        				"square <- mult";
        
        String test7 = 	"sine < adder >sadasdsadw sink \n"+
        				"rect ^ adder \n"+
        				"square < sink < adder < sine";

        String test8 = 	"sine < adder >sadasdsadw sink \n"+
        				"rect ^ adder \n"+
        				"square < \n"+
        				"adder";
        
        String test9 = 	"sine 5kHz 3V \n"+
        				"lowpass cutofffrequency 4e3";
        
        String test10 = "sine vv lowpass \n"+
        				"sine 5kHz 3V \n"+
        				"lowpass cutofffrequency 4e3";
        
        String test11 = "sine > sink << squaer\n"+
        				"squart < sink";
           
        System.out.println("Test0");
        System.out.println(combined2ExplicitWiringLayout(test0));

        System.out.println("Test1");
        System.out.println(combined2ExplicitWiringLayout(test1));
    
        System.out.println("Test2");
        System.out.println(combined2ExplicitWiringLayout(test2));
        
        System.out.println("Test3");
        System.out.println(combined2ExplicitWiringLayout(test3));
        
        System.out.println("Test4");
        System.out.println(combined2ExplicitWiringLayout(test4));
             
        System.out.println("Test5");
        System.out.println(combined2ExplicitWiringLayout(test5));
        
        System.out.println("Test6");
        System.out.println(combined2ExplicitWiringLayout(test6));
        
        System.out.println("Test7");
        System.out.println(combined2ExplicitWiringLayout(test7));
        
        System.out.println("Test8");
        System.out.println(combined2ExplicitWiringLayout(test8));
        
        System.out.println("Test9");
        System.out.println(combined2ExplicitWiringLayout(test9));
        
        System.out.println("Test10");
        System.out.println(combined2ExplicitWiringLayout(test10));

        System.out.println("Test11");
        System.out.println(combined2ExplicitWiringLayout(test11));
        
    }


  
    /**
     * A description line contains a combined layout if it has more than one word and
     * every second word (starting with index 1) is a system direction indicated by arrows.
     */
    public static boolean lineContainsCombinedLayout(String[] lineItems) {
    	
    	// A single word cannot hold an arrow, so such lines pass through unchanged. An empty line
    	// splits to one empty word and is treated the same way.
    	// A line with an even word count such as "sine >" ends with an arrow and also passes through.
    	if (lineItems.length <= 1 || lineItems.length % 2 == 0) {
    		return false;
    	}
  
    	// Only odd indices are checked; lines with an even word count were rejected above.
    	for (int i = 1; i < lineItems.length ; i+=2 ) { //look at each second word (starting with index 1) within a description line, if there are arrows appearing instead of '-'
    		
            Matcher directionsMatcher = directions.matcher(lineItems[i]);
            if (!directionsMatcher.matches()) return false; //no arrow direction, so no combined layout in this line
            
    	}
    	
        return true;

    }

    
    //e.g. "syst1 < syst2 > syst2 \n syst3 < syst4"
    public static String createWiringDescription(String[] wordsOfLine) {
    	
    	String description = "";
        // Even indices are systems and odd indices are arrows, e.g. ["sine", ">", "sink"] gives
        // "sine - sink\n".
        for (int word = 0; word < wordsOfLine.length ; word++) {
            wordsOfLine[word].replaceAll("\\s+", "");

            if (word%2 == 0) { //systemnames/descriptions are needed, which are all at indices multiple of 2
                description += wordsOfLine[word];
            } else {
                description += " - "; //connections by arrows will be replaced by minus
            }
        }
    	description += "\n";  //line contains wiring
        return description;
    }
    
    
    /**
     * Translates combined wiring description (compact technical description) into explicit wiring description
     */
    public String combined2ExplicitWiringLayout(String wiring)  {
        
    	String description = "";
    	String layout = "layout \"";
    	boolean wiringContainsCombinedLayout = false;
    	system2NumberHash = new LayoutHashtable(); //numbering starts anew for each conversion
    	
        String[] lines = wiring.replace("\r\n", "\n").split("\n"); //use both unix/windows breakline
        String[][] wordsPerLine = new String[lines.length][]; //for splitting line into systems and arrow-directions
       
        //remove spaces in lines, e.g. "1  >   2   >   3" is transformed into "1 > 2 > 3"
        for (int line = 0; line < lines.length; line++) {
        	// A leading blank survives as one blank, and split(" ") then yields a leading empty
        	// word. This shifts every arrow to an even index, so an indented line is not
        	// recognised as combined.
        	lines[line] = lines[line].replaceAll("\\s+", " "); //from regex-library, substitutes multiple whitespaces by single whitespace
        	wordsPerLine[line] = lines[line].split(" "); 
        }
        
        //create wiring on words-level
        for (int line = 0; line < lines.length; line++) {
      
        	// Lines that fail the check are copied with their whitespace collapsed to single
        	// blanks.
        	if (lineContainsCombinedLayout(wordsPerLine[line])) { //line can contain wiring information or something else (comment or empty line)
        		wiringContainsCombinedLayout = true;
        		// The layout parts of all combined lines accumulate in one string, each part
        		// ending with ", ".
        		layout += createLayout(wordsPerLine[line]);
        		description += createWiringDescription(wordsPerLine[line]);
        	} else {
        		description += lines[line] + "\n";
        	}
        }
       
    	
    	// Example with an empty number table: "sine > adder >w sink\nrect ^ adder" gives "sine -
    	// adder - sink\nrect - adder\nlayout \"1 > 2 >w 3, 4 ^ 2\"".
    	if (wiringContainsCombinedLayout) {
    		//if combined layout present return description together with explicit layout part, otherwise don't append layout
    		return description + layout.substring(0,layout.length()-2) + "\"";  //overwrite last two characters (blank and komma) with quotation mark
    	}
    	
    	
        return description;
    }
    
    
    /**
     * Physical structure: Binary structure layout of input wiring/description
     * @return layout based on contained system information
     */
    public static String createLayout(String[] line) {
    	String layout = "";
        for (int word = 0; word < line.length ; word++) {
       
        	if (word%2 == 0) { //physical layout is built on DescriptorWords, which are all at indices multiple of 2
        		// Numbers come from the static table, so a name used twice gets one number, e.g.
        		// adder is 2 in both lines above. Numbers carry over to later calls within one
        		// conversion, because the table is cleared only when a conversion starts.
        		layout += system2NumberHash.getNumber(line[word])+" "; //number-wise representation of systems, e.g. (1 2 3 ,3 2 ...)
            
        	} else {
            	layout += line[word]+" "; //arrow directions are kept in the layout
            }
       
        }
        // Drops the trailing blank and appends ", " as a separator. The caller removes the final
        // separator.
        return layout.substring(0,layout.length()-1)+", "; //replace last character (leerzeichen) with ", "
    }
     

}
