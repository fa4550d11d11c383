/*
 * Holds one path's systems and wires. They start as null and are filled in by CdmaPathInitializer,
 * which sets the protected fields directly from the same package.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.system.Sink;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.wiring.cdma.coder.Coder;
import de.dalroTra.wiring.cdma.decoder.Decoder;
import de.dalroTra.wiring.cdma.despreader.Despreader;

public class CdmaPath {
   
   protected DigitalSignalGenerator digSource;
   protected Decoder decoder;
   protected Sink sink;
   protected Upsample upSampler;
   protected Coder coder;
   protected Multiplier multiplier;
   protected Despreader despreader;
   
   protected Wire sourceW;
   protected Wire codeW;
   protected Wire adderW;
   protected Wire decodeSourceW;
   protected Wire multiW;
   protected Wire downW;
   
   /**
    * Zero-based index that selects the path's code and its adder input; names add one to it, so
    * path 0 is q1.
    */
   protected int pathNumber;
   
   public CdmaPath(final int pathNumber){
      this.pathNumber = pathNumber;
   }

}
