/*
 * Pairs a wiring script of newline-separated lines with its description.
 */
package de.dalroTra.wiring.editor.declaration;

public class WiringDeclaration {

	public String script;
	public String description;
	
	public WiringDeclaration(String s, String d) { 
		script = s;
		description = d; 
	}

}
