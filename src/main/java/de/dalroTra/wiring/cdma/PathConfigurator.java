/*
 * Gives each path number its code, bit time and output flag. setPathConfigurator must be called
 * for a path before these fields are read; until then they still hold the previous path's values.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.wiring.cdma.coder.codes.Code;
import de.dalroTra.wiring.cdma.coder.codes.Code_Length1;
import de.dalroTra.wiring.cdma.coder.codes.Code_Length2;
import de.dalroTra.wiring.cdma.coder.codes.Code_Length4;
import de.dalroTra.wiring.cdma.coder.codes.Code_Length8;

public class PathConfigurator {
   
   protected int[] startsequence = { -1, 1, -1, -1, 1, -1, -1, 1, -1, -1, 1,  -1 };
   protected Code code;
   protected boolean outPutOn;
   protected double tBit;
   protected final double tChip = 1.25e-7;
   /**
    * The path count Cdma uses for the array size, the adder inputs and the bus layout.
    */
   protected int nbOfPath = 7;

   protected void setPathConfigurator(CdmaPath path) {
      // Output is off by default, so only the path 2 branch turns it on.
      outPutOn = false;
      if (path.pathNumber == 0) {
         // Paths 0 and 1 use Length8 codes, 2 and 3 Length4, and 4 and 5 Length2; any other
         // number, here path 6, falls through to the Length1 code.
         code = Code_Length8.CODE_0;
      } else if (path.pathNumber == 1) {
         code = Code_Length8.CODE_1;
      } else if (path.pathNumber == 2) {
         code = Code_Length4.CODE_10;
         outPutOn = true;
      } else if (path.pathNumber == 3) {
         code = Code_Length4.CODE_12;
      } else if (path.pathNumber == 4) {
         code = Code_Length2.CODE_3;
      } else if (path.pathNumber == 5) {
         code = Code_Length2.CODE_2;
      } else {
         code = Code_Length1.CODE_1;
      }
      // The chip time stays fixed, so bit time grows with code length: a code of length 4 gives 4
      // × 1.25e-7 = 5e-7 s.
      tBit = tChip * code.getCodeLength();
   }
   
}
