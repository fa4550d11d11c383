/*
 * Holds a text and splits it at newline characters to count and measure its lines.
 */
package de.dalroTra.core.layout.canvas.parts;

public class MultiLineText {

	private String text;

	public MultiLineText(String text) {
		this.text = text;
	}
	
	public String[] lines(){
		// An empty text yields one empty line, and trailing empty lines are dropped.
		return text.split("\n");
	}
	
	public int countLines(){
		return lines().length;
	}

	public String getLongestLine() {
		
		String longestLine = "";
		
		for (String line : lines()) {
			// Using >= lets a later line of equal length win.
			if (line.length() >= longestLine.length()) {
				longestLine = line;
			}
		}
		return longestLine;
	}
	
	@Override
	public String toString() {
		return text;
	}
	
}
