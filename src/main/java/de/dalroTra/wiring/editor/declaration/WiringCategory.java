/*
 * Names the groups of example wirings; each constant carries a display label returned by getName,
 * and WiringCategories orders them as its constructor opens them.
 */
package de.dalroTra.wiring.editor.declaration;

public enum WiringCategory {
	
	    HELLO_WORLD("Hello World!"),
	
		SYSTEM_CHAIN("System chain"), 
		
		INITIALIZATION("Initialization"),
			
		MEASURES("Measures"),
		
		LAYOUT("Define individual layout"),
					
		// only one in this category is used:		
        ACTIVE("Active"), 
            
        DEMO("Demonstration"), 

	    TESTCASES("Further"),

	    TESTCASES_OPEN("Issues");

		
	    private WiringCategory(String n) { name = n;}
	    
	    private String name;
		
		public String getName() {
			return name;
		}

}
