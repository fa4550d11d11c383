/*
 * Builds, wires and places the per-path parts of the analog CDMA: the source bits are coded,
 * upsampled by 20, shaped by a rectangular filter and handed to the shared path adder; on the
 * receive side the shared noisy signal passes a matching rectangular filter, is downsampled by 20
 * and fed to the multiplier, and the despreader's output is decided and compared with the sent
 * bits. Each method takes one path and is called once per path by AnalogCdma; the methods that use
 * pathConfigurator call setPathConfigurator first so they see this path's settings.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.symbol.AdderSymbol;
import de.dalroTra.layout.symbol.MultiplierSymbol;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.nonlinear.BinaryDecider;
import de.dalroTra.wiring.cdma.despreader.AnalogDespreader;

public class AnalogCdmaPathInitializer extends CdmaPathInitializer {
	 
    /** 
     * Initialize the additional middle part systems. 
     */
    protected void createSystemsMiddlePart(AnalogCdmaPath path) {
        // Must come first: the despreader below takes its code length from the configurator's
        // current path.
        pathConfigurator.setPathConfigurator(path);

        // Factor 20 matches DownSample(20) on the receive side, so the receiver undoes this
        // factor.
        path.digital2AnalogUpSampler = new ToAnalogUpsample(20);
        
        path.gRect = new Rect("D/A Wandler", 1.25e-07);
        
        path.eRect = new Rect("Detektor", 1.25e-07);
        // Sync sample 19 is one below the factor 20, just as the despreader below uses code length
        // minus one.
        path.downSampler = new DownSample(20).setSyncSample(19);
        path.downSampler.name("Entspreizer");
        path.decider = new BinaryDecider("Entscheider");
        path.despreader = new AnalogDespreader("Entspreizer", pathConfigurator.code.getCodeLength(), pathConfigurator.code.getCodeLength()-1);
        path.bitErrorMeter = new BitErrorRateMeter();              
    }
    
    /**
     * Create wires. 
     */
    protected void createWires(AnalogCdmaPath path) {
        path.digital2AnalogUpSamplerW = new Wire(getWireName("n", path.pathNumber));
        path.gRectW = new Wire(getWireName("s", path.pathNumber));
        path.eRectW = new Wire(getWireName("n", path.pathNumber));
        path.deciderW = new Wire(getWireName("d", path.pathNumber)); 
        path.bitErrorW= new Wire(getWireName("q", path.pathNumber));        
        path.downSamplerW= new Wire(getWireName("dc", path.pathNumber));
        path.adderW = new Wire(getWireName("qc", path.pathNumber));
        path.multiW= new Wire(getWireName("d'", path.pathNumber));
    }
      
    /**
     * Connect the middle part systems with the wires.
     */
    protected void connectMiddlePart(AnalogCdmaPath path, Adder pathAdder, Adder noiseAdder, Wire analogMuxW) {
        pathConfigurator.setPathConfigurator(path);       
        // The source bits go both to the upsampler and to the bit-error meter, which compares them
        // with the decided bits arriving on downW.
        path.bitErrorW.connect(path.digSource, path.upSampler);
        path.bitErrorW.connect(path.bitErrorMeter);     
        path.adderW.connect(path.coder, path.digital2AnalogUpSampler);
        path.digital2AnalogUpSamplerW.connect(path.digital2AnalogUpSampler, path.gRect);
        // Each path feeds the adder input equal to its path number, so path numbers have to stay
        // below nbOfPath.
        path.gRectW.connect(path.gRect, 0, pathAdder, path.pathNumber);
        connectMuxW(path, noiseAdder, analogMuxW);
        path.eRectW.connect(path.eRect,path.downSampler);
        path.downSamplerW.connect(path.downSampler, 0, path.multiplier, 0);                                     
        path.deciderW.connect(path.despreader, path.decider);
        path.downW.connect(path.decider, path.bitErrorMeter);
    }
   
    private void connectMuxW(AnalogCdmaPath path, Adder noiseAdder, Wire analogMuxW) {
        // Only path 0 attaches the noise adder as the driver of the shared wire; the other paths
        // only add their detector as a further destination, so one noisy sum reaches every path.
        if(path.pathNumber == 0) {
            analogMuxW.connect(noiseAdder, path.eRect);
        }
        else
            analogMuxW.connect(path.eRect);        
    }

    /** 
     * Define graphical layout.
     */
    protected void defineLayout(AnalogCdmaPath path) {     
        // This path's row; columns 7 to 11 stay free here, and AnalogCdma draws the shared adders
        // and wire in columns 7 to 10.
        int yPosition = getLayoutPositionY(path);
        
        pathConfigurator.setPathConfigurator(path);
        
        path.digSource.addSymbol(1, yPosition);
        // The wires run straight on past the up- and downsamplers, which have no place of their own.
        path.upSampler.hide();
        path.digital2AnalogUpSampler.hide();
        path.downSampler.hide();
        path.bitErrorW.addSymbol(2, yPosition).hideName();
        path.coder.addSymbol(3, yPosition);
        path.adderW.addSymbol(4, yPosition);
        path.gRect.addSymbol(5, yPosition);
        path.gRectW.addSymbol(6, yPosition);
        path.eRect.addSymbol(12, yPosition);
        path.downSamplerW.addSymbol(13, yPosition);
        path.multiplier.addSymbol(14, yPosition);
        path.multiplier.setSymbol(new MultiplierSymbol(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING, Direction4.RIGHT));
        // The decoder sits one row above the multiplier, whose symbol has its bottom input
        // missing.
        path.decoder.addSymbol(14, yPosition-1); 
        path.despreader.addSymbol(16, yPosition); 
        path.decider.addSymbol(18, yPosition);
        path.bitErrorMeter.addSymbol(20, yPosition);
    }
}
