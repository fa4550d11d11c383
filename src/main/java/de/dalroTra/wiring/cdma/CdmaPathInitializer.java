/*
 * Creates, connects and places the systems and wires of one CDMA path, with one call per path at
 * each stage. Most stages first reset the shared PathConfigurator from the path number, so the
 * code, bit time and output flag match that path before they are read. The layout row comes from a
 * static counter that grows by two on each defineLayout call, so paths get rows 3, 5, 7 and so on,
 * in call order.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.core.abstractSystem.source.TriggerTypeEnum;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.symbol.AdderSymbol;
import de.dalroTra.layout.symbol.MultiplierSymbol;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.wiring.cdma.coder.Coder;
import de.dalroTra.wiring.cdma.decoder.Decoder;
import de.dalroTra.wiring.cdma.despreader.Despreader;

public class CdmaPathInitializer {

   /**
    * One configurator is reused for all paths; its fields hold the values of whichever path was
    * set last.
    */
   protected PathConfigurator pathConfigurator = new PathConfigurator();
   /**
    * Static, so every instance shares the counter, and nothing here resets it.
    */
   private static int yPosition = 1; 
   
   protected Source createSystems(CdmaPath path) {
      pathConfigurator.setPathConfigurator(path);
      path.digSource = getDigitalSignalGenerator(path);
      // Built from the same code length as the coder, so both match this path's code.
      path.upSampler = new Upsample(pathConfigurator.code.getCodeLength());
      path.upSampler.name(getSystemName("Upsampler ", path.pathNumber));
      getCoderDecoder(path, pathConfigurator.code.getCodeLength());
      path.multiplier = new Multiplier(
            "Multiplizierer");
      path.sink = new Sink("");
      // Cdma ignores this return value and takes the last path's source itself.
      return path.digSource;
      
   }

   private DigitalSignalGenerator getDigitalSignalGenerator(CdmaPath path) {
      DigitalSignalGenerator digSource = new DigitalSignalGenerator(
            pathConfigurator.startsequence);
      // Sampling time is tBit, the chip time multiplied by the code length.
      digSource.samplingTime(pathConfigurator.tBit);
      digSource.name(getSystemName("q", path.pathNumber));
      digSource.bitPattern(DigitalSignalGenerator.BitPattern.RANDOM);
      // Of all the path numbers, only path 2 gets outputOn set to true by the configurator.
      digSource.outputOn(pathConfigurator.outPutOn);
      digSource.longName("Digitales Quellensignal");
      digSource.getTriggerManager().setTriggerType(TriggerTypeEnum.INTERNAL);
      return digSource;
   }

   protected void getCoderDecoder(CdmaPath path, final int codeLength) {
      path.coder = new Coder(codeLength + "-Bit Coder",
            pathConfigurator.code);

      path.decoder = new Decoder(codeLength + "-Bit Decoder",
                  pathConfigurator.tChip, pathConfigurator.code);

      path.decoder.longName("Digitales Decodersignal");
      // The source uses an internal trigger, but the decoder's internal trigger is switched off.
      path.decoder.getTriggerManager().disableInternalTrigger();
   }

   protected String getSystemName(final String name, final int pathNumber) {
      // Numbers shown one-based: "Upsampler " for path 0 becomes "Upsampler 1".
      return name + (pathNumber + 1);
   }
   
   public void createSystemsMiddlePart(CdmaPath path) {
      pathConfigurator.setPathConfigurator(path);
      // Gets the code length and the length minus one, for example 4 and 3 for a code of length 4.
      path.despreader = new Despreader("Entspreizer",
            pathConfigurator.code.getCodeLength(),
            pathConfigurator.code.getCodeLength() - 1);
   }
   
   protected void createWires(CdmaPath path) {
      // Path 0 gets q1(t), n1(t), s1(t), c1(t), d1(t) and v1(t).
      path.sourceW = new Wire(getWireName("q", path.pathNumber));
      path.codeW = new Wire(getWireName("n", path.pathNumber));
      path.adderW = new Wire(getWireName("s", path.pathNumber));
      path.decodeSourceW = new Wire(getWireName("c", path.pathNumber));
      path.multiW = new Wire(getWireName("d", path.pathNumber));
      path.downW = new Wire(getWireName("v", path.pathNumber));
   }
   
   protected String getWireName(final String name1, final int pathNumber){
      return name1 + (pathNumber + 1) + "(t)";
   }
   
   protected void connectSystems(CdmaPath path) {
      // Joins objects from createSystems, createSystemsMiddlePart (the despreader) and
      // createWires, so those must have run for this path first.
      pathConfigurator.setPathConfigurator(path);
      
      path.codeW.connect(path.upSampler, path.coder);
      // Decoder output 0 goes to multiplier input 1; the sum wire is attached to the multiplier
      // later, in connectMuxW.
      path.decodeSourceW.connect(path.decoder, 0, path.multiplier, 1);
      path.multiW.connect(path.multiplier, path.despreader);
   }

   protected void connectMiddlePart(CdmaPath path, Adder adder, Wire muxW) {
      pathConfigurator.setPathConfigurator(path);
      
      path.sourceW.connect(path.digSource, path.upSampler);
      // Coder output goes to the adder input numbered by the path, so the adder needs at least as
      // many inputs as there are paths.
      path.adderW.connect(path.coder, 0, adder, path.pathNumber);
      connectMuxW(path, adder, muxW);
      path.downW.connect(path.despreader, path.sink);
   }

   private void connectMuxW(CdmaPath path, Adder adder, Wire muxW) {
      // Path 0 attaches the adder together with its multiplier, and later paths only add their
      // multiplier, so path 0 has to be connected first.
      if(path.pathNumber == 0){
         muxW.connect(adder, path.multiplier);
      } else{
         muxW.connect(path.multiplier);
      }
   }
   
   protected void defineLayout(CdmaPath path) {
      // Read before anything is placed; each call moves the counter, so calling this twice for one
      // path would shift every later path.
      int yPosition = getLayoutPositionY(path);
      pathConfigurator.setPathConfigurator(path);
      path.digSource.addSymbol(1, yPosition).hideName();
      // The wire from the source runs straight into the coder; the upsampler has no place of its own.
      path.upSampler.hide();
      path.sourceW.addSymbol(2, yPosition);
      path.coder.addSymbol(3, yPosition);
      path.adderW.addSymbol(4, yPosition); path.adderW.setSymbol(WireSymbol.HORIZONTAL);
      // Column 8 sits to the right of the sum bus in column 6, whose cells line up with this row.
      path.multiplier.addSymbol(8, yPosition);
      path.multiplier.setSymbol(new MultiplierSymbol(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING, Direction4.RIGHT));
      // The decoder sits one row above its multiplier, on the even row between two paths.
      path.decoder.addSymbol(8, yPosition-1);
      path.despreader.addSymbol(10, yPosition);
      path.sink.addSymbol(12, yPosition);
   }

   protected int getLayoutPositionY(CdmaPath path) {
      // The first call returns 3 and the seventh returns 15, the rows Cdma's bus expects for seven
      // paths.
      return yPosition += 2;
   }
}
