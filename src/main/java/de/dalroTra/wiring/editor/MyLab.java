package de.dalroTra.wiring.editor;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Source;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.editor.declaration.WiringCategories;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;

/**
 * The wiring created from a script. The systems, their connections and the measures
 * are parsed by the wiring parser.
 */
public class MyLab extends RunWiring {
    
	/**
	 * Parsing and connecting happen in createSystems; connect() returns the source the parser
	 * recorded, so createSystems must run first.
	 */
	static final long serialVersionUID = -3790L;   
    
    WiringParser wiringParser;
    
    /**
     * Some parameters to the system are set to special values. 
     */
    @Override public void configure() {
        // small xy meter:
        ConfigModel.xyMeter.width = RelativeWidth.MEDIUM;
        ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
        CoreConfigModel.simu.stepsPerSecond = 1e4;
    }

    /**
     * The parameter "t" (if existing) is taken as wiring name.
     * Otherwise the default name "My dalroTra" is used.
     */
    @Override public void beforeCreateSystems() {
    	// Stays the default only when the parameter lookup throws; any value the lookup returns
    	// replaces it.
    	String t = "My dalroTra";
    	try {
    		t =  this.getAppletParameter("t");   	
    	} catch (Exception e) {}
    	CoreConfigModel.gui.wiringName = t;
    }
    
    /**
     * The dalroTra simulation starts with this method.
     */
    @Override public void createSystems() {
        createWiring();         
    }
    
    /*
     * The first source created by the script is used.
     */
    @Override public Source connect() { return wiringParser.source; }
    
    @Override public void label() {}
    @Override public void adjustMeasures() {}
    
    /*
     * Create the wiring specified in the script.
     * The parameter "w" (if existing) is taken as wiring expression.
     * Otherwise the active wiring expression is taken from the declaration list.
     */
    private void createWiring() { 
        String w;
    	String u = "Empty userToken";
    	try {
    		w =  this.getAppletParameter("w");    		
    	} catch (Exception e) {
    		// Used only when looking up "w" throws, which gives the script of
    		// WiringCategories.getActiveWiring().
    		w = WiringCategories.getActiveWiring().script;
    	}
        System.out.println(""+w+"\n");
        // Cleared before the parser is built, so this parse and ConfigAdapter.writeConfigFields
        // see only instances made from this script.
        InstanceCache.reset(); 
        
        // The constructor does all the parsing and connecting, so wiringParser.source is set once
        // this line returns.
        wiringParser = new WiringParser(w,this);
           	
    	try {
    		u =  this.getAppletParameter("u");   		
    	} catch (Exception e) {}    	
    	System.out.println(""+u+"\n");
    }

    /*
     * Entry point
     */
    public static void main(String arg[]) {
        ApplicationStarter.main(arg);
    }

   
}
