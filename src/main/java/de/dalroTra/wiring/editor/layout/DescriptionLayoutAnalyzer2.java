package de.dalroTra.wiring.editor.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Recognises implicit layout lines with a full-line regex. Wiring that already has an explicit
 * layout line is left as it is.
 */
public class DescriptionLayoutAnalyzer2
{
	/**
	 * Layouttyp1:
	 * System < System
	 * System << System
	 * System w System
	 * 
	 * Layouttype2:
	 * layout "1 > 2"
	 * 
	 * 
	 * Bsp:
	 * sine > adder
	 */
	
	static Pattern implicitLayoutPattern = 
			Pattern.compile("\\h*"+
							"(([a-zA-Z0-9]+\\h+?(?![wasdv^<>]+))*([a-zA-Z0-9]+\\h+?(?=[wasdv^<>]+))+[wasdv^<>]+(?=\\h)\\h+)+"+ // Systemdescriptions, e.g. "adder >" or "none w none", These can be following each other Directions muss mindestens einmal mit System folgen 
							"([a-zA-Z0-9]+\\h+?(?![wasdv^<>]+))*[a-zA-Z0-9]+\\h*");
	/**
	 * Matches a whole line such as layout "1 > 2, 3 ^ 2": numbers separated by direction runs or
	 * commas, with at least one separator.
	 */
	static Pattern explicitLayoutPattern = 
			Pattern.compile("(\\h)*layout(\\h)*(\")"+
							"(\\h)*[0-9]+(((\\h)*[wasdv^<>]+(\\h)*[0-9]+)|((\\h)*(,)(\\h)*[0-9]+))+" +
							"(\\h)*(\")(\\h)*");
	/**
	 * Used with matches(), so a word counts as a direction only if it is made entirely of these
	 * characters.
	 */
	static Pattern directionPattern = Pattern.compile("[wasdv<>^]+");
	
	/**
	 * Static state shared by all calls: the counter is reset at the start of each number
	 * conversion, and the map is cleared after it.
	 */
	static HashMap<String,Integer> map = new HashMap<String,Integer>();
	static int systemCounterForHashMap;
	
	
	/**
	 * Translates combined wiring description (compact technical description) into explicit wiring description
	 */
	public static String combined2ExplicitWiringLayout(String wiring)
	{
		if (wiring.isEmpty())
		{
			// Empty input is returned unchanged.
			return wiring;
		}
		// check if String is composed of at least one layout part
		if(!checkIfLayout(wiring))
		{
			return wiring;
		}
		// Entfernt alle abenteuerlichen Formatierungen
		wiring = unifyString(wiring);
		
		// Only wiring that contains a layout is normalised; any other input is returned exactly as
		// given.
		return transformToExplicitLayout(wiring);
	}
	
	
	/**
     * Removes weired whitspacings in wiring Strings, not trimmed Strings will violate mathcing of Patterns (e.g. implicitLayoutPattern)
     * @param wiring
     * @return
     */
    private static String unifyString(String wiring)
	{
    	//transforms all horizontal whitespaces (e.g. tabulator and blanks) to single blanks, line breaks are kept
    	wiring = wiring.replaceAll("\\h+", " ");
    	// remove all leading and tailing whitespaces
		wiring = wiring.trim();
		return wiring;
	}

	/**
	 * Checks if requestString contains at least one line with an implicit or explicit layout.
	 * @return true if requestString contains layout-wise information
	 */
	private static boolean checkIfLayout(String requestString)
	{
		if(requestString.isEmpty())
		{
			return false;
		}
		// A layout of either kind in any single line is enough.
		if(isImplicit(requestString) || isExplicit(requestString))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checks if there is even a one line which matches to the pattern implicitLayoutPattern
	 * @param wiring
	 * @return
	 */
	private static boolean isImplicit(String wiring)
	{
		// split wiring by lines and check if match for each single line
		String[] lines = getLines(wiring);
		for (String line : lines)
		{
			//check every line to contain implicit layout (can be multiple)
			Matcher implicitMatcher = implicitLayoutPattern.matcher(line);
			if (implicitMatcher.matches())
			{
				//wiring contains implicit layout at least one-wise
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks if there is even a one line which matches to the pattern explicitLayoutPattern
	 * @param wiring
	 * @return
	 */
	private static boolean isExplicit(String wiring)
	{
		// split wiring by lines and check if match for each single line
		String[] lines = getLines(wiring);
		for (String line : lines)
		{
			//check every line to contain explicit layout (can be multiple)
			Matcher explicitMatcher = explicitLayoutPattern.matcher(line);
			if (explicitMatcher.matches())
			{
				// wiring contains explicite layout at least one-wise
				return true;
			}
		}
		return false;
	}

	/**
	 * Splits wiring in order to check every single line and returns an String[] of lines.
	 * Takes unix and windows break line bytes into account.
	 * @param input
	 * @return
	 */
	private static String[] getLines(String input)
    {
    	//use both unix/windows breakline
        return input.replace("\r\n", "\n").split("\n"); 
    }

	/**
	 * Returns the wiring unchanged if it already contains an explicit layout, otherwise transforms the implicit layout.
	 * @return explizit layout of requestString
	 */
	private static String transformToExplicitLayout(String wiring)
	{
		// One explicit layout line anywhere means the implicit lines are not converted either.
		if(isExplicit(wiring))
		{
			return wiring;
		}
		return transformImplicitToExplicitLayout(wiring);
	}
	

	private static String transformImplicitToExplicitLayout(String wiring)
	{
		String minusSeperated = transformImplicitToMinusSeperated(wiring);
		String numberSeperated = transformImplicitToSystemToNumbers(wiring);
		// Clearing the map after use makes the next call number its systems from 1 again.
		map.clear();
		// Example: "sine > adder\nrect ^ adder" gives "sine - adder\nrect - adder\nlayout \"1 >
		// 2,3 ^ 2\"".
		return minusSeperated + "\n" + "layout \"" + numberSeperated + "\"";
	}
	
	private static String transformImplicitToMinusSeperated(String wiring)
	{
		String[] lines = getLines(wiring);
		String[] linesMinusSeperated = new String[lines.length];
		for (int i = 0; i < lines.length; i++)
		{
			if(isImplicit(lines[i]))
			{
				// Lines reach this point with single blanks, so "a > b" becomes "a - b". Lines
				// that are not implicit are kept verbatim.
				linesMinusSeperated[i] = lines[i].replaceAll("(?<!\\S)[wasdv<>^]+(?=\\h)", "-");	// match all Directions which follow by a whitespace
			}
			else
			{
				linesMinusSeperated[i] = lines[i];
			}
		}
		return String.join("\n", linesMinusSeperated);
	}
	
	private static String transformImplicitToSystemToNumbers(String wiring)
	{
		
		String[] lines = getLines(wiring);
		List<String> systemAsNumbers = new ArrayList<String>();
		// Numbers run consecutively across all lines of one wiring. The per-line results are
		// joined by "," with no blank.
		systemCounterForHashMap = 0;
		for (String line : lines)
		{
			if(isImplicit(line))
			{
				systemAsNumbers.add(systemToNumbers(line));
			}
		}
		return systemAsNumbers.stream().map(Object::toString).collect(Collectors.joining(","));
	}

	private static String systemToNumbers(String line)
	{
		String[] words = line.trim().split("[!\\h+]");			// split at each single '!', '+' or horizontal whitespace
		List<String> systemAsNumbers = new ArrayList<String>();
		for (int i = 0; i < words.length; i++)
		{
			// A word is a system if it is first in the line or directly follows a direction that
			// is not itself taken as a system. Any
			// other word that is not a direction is dropped, e.g. "sine 5kHz > adder" gives "1 >
			// 2".
			if(isSystem(i, words))
			{
				if(map.containsKey(words[i]))
				{
					systemAsNumbers.add(Integer.toString(map.get(words[i])));
				}
				else
				{
					// number = count of distinct systems so far
					map.put(words[i], ++systemCounterForHashMap);
					systemAsNumbers.add(Integer.toString(map.get(words[i])));
				}
			}
			else if(isDirection(i, words))
			{
				systemAsNumbers.add(words[i]);
			}
		}
		return systemAsNumbers.stream().map(Object::toString).collect(Collectors.joining(" "));
	}
	
	private static boolean isSystem(int word, String[] words)
	{
		if(word == 0)
		{
			return true;
		}
		Matcher directionMatcher = directionPattern.matcher(words[word-1]);
		return directionMatcher.matches() && !isSystem(word-1, words);
	}
	
	private static boolean isDirection(int word, String[] words)
	{
		Matcher directionMatcher = directionPattern.matcher(words[word]);
		return directionMatcher.matches();
	}

}
