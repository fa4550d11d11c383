/*
 * Holds the characters that split script lines: '-' joins systems into a chain, space and comma
 * separate constructor arguments, and '=' marks an assignment.
 */
package de.dalroTra.wiring.editor;

/**
 * Constants : - for system chains seperated by '-' - expressions separated by '
 * ' 
 * - chars used by Measure constructors in script
 */
public class ParsingConstants {

	public static final char SYSTEMCHAIN_DELIMITER_CHAR = '-';
	public static final char CONSTRUCTOREXPRESSION_DELIMITER_CHAR = ' ';
	public static final char CONSTRUCTOREXPRESSION_DELIMITER_CHAR2 = ',';
	public static final char ASSIGNMENT_DELIMITER_CHAR = '=';

	public static final String SYSTEMCHAIN_DELIMITER = SYSTEMCHAIN_DELIMITER_CHAR + "";
	public static final String CONSTRUCTOREXPRESSION_DELIMITER = CONSTRUCTOREXPRESSION_DELIMITER_CHAR + "";
	public static final String ASSIGNMENT_DELIMITER = ASSIGNMENT_DELIMITER_CHAR + "";

	/**
	 * '=' is not in this set, so isDelimiter is true only for '-', ' ' and ','; any other char,
	 * the quote included, gives false.
	 */
	public static final char[] DELIMITER = { SYSTEMCHAIN_DELIMITER_CHAR, CONSTRUCTOREXPRESSION_DELIMITER_CHAR,
			CONSTRUCTOREXPRESSION_DELIMITER_CHAR2, };

	public static boolean isDelimiter(char c) {
		for (char d : DELIMITER) {
			if (c == d) {
				return true;
			}
		}
		return false;
	}

	public static final char MINUS = '-';

	public final static char QUOTES = '\"';

}
