/*
 * Extends the CDMA wiring with an analog channel: each path's coded signal is turned into an
 * analog signal, all paths are summed by one adder, Gaussian noise is added, and the noisy sum is
 * fanned out over one shared wire to every path's detector. Per-path systems, wires, connections
 * and layout are delegated to an AnalogCdmaPathInitializer, while this class owns the shared
 * adders, noise source and wires. createSystemsMiddlePart and createWires must both run before
 * connectMiddlePart and doWiringLayout, which use the objects they build.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.core.layout.symbol.MuxWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

/**
 * This CDMA shows the analog signals, generated and received by the paths.
 */
public class AnalogCdma extends Cdma {

    private static final long serialVersionUID = 1L;

    protected Adder pathAdder;
    protected Adder noiseAdder;
    protected GaussianNoise noiseSource;
    
    protected Wire pathAdderW;
    protected Wire noiseW;
    protected Wire analogMuxW;
    
    protected AnalogCdmaPathInitializer pathInitializer;
    
    public AnalogCdma() {
        // Each slot of the inherited paths array is replaced by an AnalogCdmaPath, which the casts
        // in the later hooks rely on.
        pathInitializer = new AnalogCdmaPathInitializer();
        
        for(int i = 0; i < paths.length; i++) {
            paths[i] = new AnalogCdmaPath(i); 
        }
    }

    
    /** Additional systems: Adder, noise source */
    public void createSystemsMiddlePart() {

        for(CdmaPath path : paths)
            pathInitializer.createSystemsMiddlePart((AnalogCdmaPath) path);

        // One input per path; each path feeds the input given by its path number.
        pathAdder = new Adder(pathConfigurator.nbOfPath);
        pathAdder.name("+");
        
        // Input 0 takes the path sum, input 1 the noise.
        noiseAdder = new Adder(2);
        noiseSource = new GaussianNoise(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY);
        noiseSource.outputOn(false);
    }
    
    @Override
    public void createWires() {
    	super.createWires();
        for(CdmaPath path : paths) {
            pathInitializer.createWires((AnalogCdmaPath) path);
        }
        pathAdderW = new Wire("s(t)"); 
        noiseW = new Wire("n(t)"); 
        analogMuxW = new Wire("e(t)"); 
    }
    
    public void connectMiddlePart() {
    	for(CdmaPath path : paths) {
    		pathInitializer.connectMiddlePart((AnalogCdmaPath) path, pathAdder, noiseAdder, analogMuxW);
    	}
    	pathAdderW.connect(pathAdder, 0, noiseAdder, 0);
    	noiseW.connect(noiseSource, 0, noiseAdder, 1);
    }

    /** Define the wiring layout. */
   
    public void doWiringLayout() {
    	for(CdmaPath path : paths) {
    		pathInitializer.defineLayout((AnalogCdmaPath)path);
    	}
        
    	defineLayoutAnalogMuxW();
        defineLayoutAdder();  
    }
    
    private void defineLayoutAnalogMuxW() {
        // With more than one path the shared wire is drawn in column 10 from row 3 to row 2n+1 for
        // n paths, with its middle junction at row n+2, the row of the noise adder; e.g. n = 3
        // gives cells at rows 3 to 7 with the junction at row 5.
        if(pathConfigurator.nbOfPath != 1) { 	
	        analogMuxW.addSymbol(10,3).hideName();
	        analogMuxW.setSymbol(WireSymbol.BOTTOM2RIGHT);
	        for(int i = 1; i < pathConfigurator.nbOfPath-1; i++) {
	            analogMuxW.addSymbol(10,3+i);
	            if(checkIfEven(i))
	                analogMuxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
	            else
	                analogMuxW.setSymbol(WireSymbol.VERTICAL);
	        }
	        analogMuxW.addSymbol(10,pathConfigurator.nbOfPath+2);
	        // The junction symbol and the pattern of branch symbols below it depend on whether
	        // checkIfEven holds for the path count.
	        if(checkIfEven(pathConfigurator.nbOfPath)) {
	            analogMuxW.setSymbol(MuxWireSymbol.RIGHT_MISSING);
	            for(int i = 1; i < pathConfigurator.nbOfPath-1; i++) {
	                analogMuxW.addSymbol(10,pathConfigurator.nbOfPath+2+i);
	                if(checkIfEven(i))
	                    analogMuxW.setSymbol(WireSymbol.VERTICAL);
	                else
	                    analogMuxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
	            }           
	        }
	        else {
	            analogMuxW.setSymbol(MuxWireSymbol.ALL);
	            for(int i = 1; i < pathConfigurator.nbOfPath-1; i++) {
	                analogMuxW.addSymbol(10,pathConfigurator.nbOfPath+2+i);
	                if(checkIfEven(i))
	                    analogMuxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
	                else
	                    analogMuxW.setSymbol(WireSymbol.VERTICAL);
	            }            
	        }
	        analogMuxW.addSymbol(10,2*pathConfigurator.nbOfPath+1);
	        analogMuxW.setSymbol(WireSymbol.TOP2RIGHT);
        }
        else {
        	// A single path needs only one wire cell, level with the adder at row 3.
        	analogMuxW.addSymbol(10,3);	
        }
    }


	private void defineLayoutAdder() {
		Symbol pathAdderSymbol = pathAdder.addSymbol(7,3);
        // The adder symbol is one column wide and 2n+1 rows high, e.g. 5 rows for two paths.
        pathAdderSymbol.setSymbolSize(1, 2*pathConfigurator.nbOfPath+1);
        pathAdderSymbol.setSize(Symbol.PixelSize.TINY);
        pathAdder.setSymbol(SystemSymbol.BOX);
        // Row n+2 matches the junction row of the shared wire, so the sum wire, noise adder and
        // fan-out line up horizontally in columns 8 to 10.
        pathAdderW.addSymbol(8,pathConfigurator.nbOfPath+2);
        
        noiseAdder.addSymbol(9,pathConfigurator.nbOfPath+2);
        noiseSource.addSymbol(9,pathConfigurator.nbOfPath+4);
	}
}
