/*
 * Holds the extra systems and wires of one analog CDMA path: D/A upsampler, two rectangular
 * filters, downsampler, decider and bit-error meter. The fields are left null here and are filled,
 * wired and laid out by AnalogCdmaPathInitializer.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.system.Wire;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.ToAnalogUpsample;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.siso.nonlinear.BinaryDecider;

public class AnalogCdmaPath extends CdmaPath {
 
    protected ToAnalogUpsample digital2AnalogUpSampler; 
    protected Rect gRect;
    
    protected Rect eRect;
    protected DownSample downSampler;   
    protected BinaryDecider decider;

    protected BitErrorRateMeter bitErrorMeter;
    
    protected Wire digital2AnalogUpSamplerW;
    protected Wire gRectW;
    protected Wire eRectW;
    protected Wire downSamplerW;
    protected Wire deciderW; 
    protected Wire bitErrorW;
        
    /**
     * The path number selects this path's input on the shared path adder and its own branch of the
     * shared wire.
     */
    public AnalogCdmaPath(int pathNumber) {
        super(pathNumber);
    }
}
