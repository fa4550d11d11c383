/*
 * Lists wiring declarations in insertion order; the one-argument add stores an empty description,
 * which getActiveWiring never matches.
 */
package de.dalroTra.wiring.editor.declaration;

import java.util.ArrayList;

public class WiringDeclarations extends ArrayList<WiringDeclaration> {
	
	private static final long serialVersionUID = 1L;

	public void add(String s, String d) { add(new WiringDeclaration(s,d)); }
	
	public void add(String s) { add(new WiringDeclaration(s,"")); }
	
}
