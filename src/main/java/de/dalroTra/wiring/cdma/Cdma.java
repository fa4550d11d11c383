/*
 * Builds a CDMA simulation wiring of several parallel paths. Each path's coded signal goes into
 * one shared adder, and the sum is sent over one wire to every path's multiplier, then despread
 * into that path's sink. Each hook loops over the paths and hands the per-path work to one
 * CdmaPathInitializer, then handles the shared adder and sum wire itself. The paths array, the
 * adder and the sum wire are the state the hooks share. createSystems and createWires must run
 * before connect and doWiringLayout, which read the systems and wires they store.
 */
package de.dalroTra.wiring.cdma;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.layout.symbol.MuxWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Source;
import de.dalroTra.system.Wire;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.util.windowSize.RelativeSize;

public class Cdma extends RunWiring {

   protected static final long serialVersionUID = 1007L;
   /**
    * Returned by connect and set to the last path's digital source.
    */
   Source startSystem;
   
   protected PathConfigurator pathConfigurator = new PathConfigurator();
   /**
    * Sized from nbOfPath during field initialization, so pathConfigurator has to be declared above
    * this line; with seven paths the array holds indices 0 to 6.
    */
   protected CdmaPath[] paths = new CdmaPath[pathConfigurator.nbOfPath];
   protected CdmaPathInitializer pathInitializer = new CdmaPathInitializer();
   
   /**
    * One adder with one input per path; path n's coder feeds input n.
    */
   private Adder adder;
   /**
    * Sum wire s(t), which leaves the adder and reaches every path's multiplier.
    */
   private Wire muxW;

   public Cdma() {
      // Path numbers are zero-based; they pick each path's code and, through call order, its
      // layout row.
      for (int pathNumber = 0; pathNumber < paths.length; pathNumber++) {
         paths[pathNumber]= new CdmaPath(pathNumber);         
      }
      // Written to the static simulation config, so it applies to the whole run.
      CoreConfigModel.simu.stepsPerSecond = 20d;
   }

   @Override
   public void configure() {
      CoreConfigModel.gui.wiringName = "Cdma";
      CoreConfigModel.gui.mainWindow.size = new RelativeSize(60, 60);
   }

   @Override
   public void createSystems() {
      for (CdmaPath path : paths) {
         pathInitializer.createSystems(path);
      }
      // With seven paths this is index 6, the source named q7.
      startSystem = paths[pathConfigurator.nbOfPath-1].digSource;
      
      // The despreaders and the adder are built here as well, so they exist before connect joins
      // them.
      createSystemsMiddlePart();
   }
   
   public void createSystemsMiddlePart() {
      for (CdmaPath path : paths) {
         pathInitializer.createSystemsMiddlePart(path);
      }
      // The input count equals the path count, matching the adder input index used in
      // connectMiddlePart.
      adder = new Adder(pathConfigurator.nbOfPath);
      adder.name("+");
   }

   @Override
   public void adjustScope() {
      ConfigModel.digitalScope = new DigitalScope().time(0.5e-6).yRange(4);
      ConfigModel.scope = new Scope().amplitude(0.5).time(0.5e-6);
   }

   @Override
   public void adjustSpectrum() {
      ConfigModel.spectrum = new Spectrum().amplitude(0.02).frequency(2e6)
            .resolutionBandwidth(100e3);
   }

   @Override
   public void createWires() {
      for (CdmaPath path : paths) {
         pathInitializer.createWires(path);
      }
      // A single wire for the whole wiring, created after the per-path wires.
      muxW = new Wire("s(t)");
   }

   @Override
   public Source connect() {
      // Every path's internal wires are connected before any path is joined to the shared adder.
      for (CdmaPath path : paths) {
         pathInitializer.connectSystems(path);
      }
      connectMiddlePart();
      return startSystem;
   }
   
   public void connectMiddlePart() {
      for (CdmaPath path : paths) {
         // Paths run in index order, so path 0 attaches the adder to the sum wire before the
         // others add only their multipliers.
         pathInitializer.connectMiddlePart(path, adder, muxW);
      }
   }

   @Override
   public void doWiringLayout() {
      for (CdmaPath path : paths) {
         pathInitializer.defineLayout(path);
      }
      // Bus and adder are drawn after the paths, so they line up with the path rows 3, 5, …, 2n+1.
      defineLayoutMuxW();
      defineLayoutAdder();
   }
   
   // Draws the vertical bus that distributes the summed signal to all path multipliers
   protected void defineLayoutMuxW(){
      if(pathConfigurator.nbOfPath != 1){
         muxW.addSymbol(6, 3).hideName();
         muxW.setSymbol(WireSymbol.BOTTOM2RIGHT);
         // Upper half, rows 4 to n+1: even offsets, which land on the odd path rows 5, 7, …, get
         // LEFT_MISSING, and odd offsets get a plain vertical; with seven paths rows 4 to 8 are
         // vertical, LEFT_MISSING, vertical, LEFT_MISSING, vertical.
         for (int i = 1; i<pathConfigurator.nbOfPath-1; i++){
            muxW.addSymbol(6, 3+i);
            if(checkIfEven(i)) {
               muxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
            } else{
               muxW.setSymbol(WireSymbol.VERTICAL);
            }
         }
         muxW.addSymbol(6, pathConfigurator.nbOfPath+2);
         // Middle row n+2 is a path row only when n is odd (row 9 for seven paths), which gets
         // ALL; for even n it gets RIGHT_MISSING.
         if(checkIfEven(pathConfigurator.nbOfPath)) {
            muxW.setSymbol(MuxWireSymbol.RIGHT_MISSING);
            // For even n, row n+2+i is odd exactly when i is odd, so the parity test is swapped to
            // keep LEFT_MISSING on path rows.
            for (int i = 1; i<pathConfigurator.nbOfPath-1; i++){
               muxW.addSymbol(6, pathConfigurator.nbOfPath+2+i);
               if(checkIfEven(i)) {
                  muxW.setSymbol(WireSymbol.VERTICAL);
               } else{
                  muxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
               }
            }
         } else{
            muxW.setSymbol(MuxWireSymbol.ALL);
            // For odd n, row n+2+i is odd exactly when i is even, so the same rule as the upper
            // half applies.
            for (int i = 1; i<pathConfigurator.nbOfPath-1; i++){
               muxW.addSymbol(6, pathConfigurator.nbOfPath+2+i);
               if(checkIfEven(i)) {
                  muxW.setSymbol(MuxWireSymbol.LEFT_MISSING);
               } else{
                  muxW.setSymbol(WireSymbol.VERTICAL);
               }
            }
         }
         // The bottom end sits at row 2n+1, the last path's row (15 for seven paths).
         muxW.addSymbol(6, 2*pathConfigurator.nbOfPath+1);
         muxW.setSymbol(WireSymbol.TOP2RIGHT);
      } else{
         // A single path gets only one plain cell at row 3, its own row.
         muxW.addSymbol(6, 3);
      }
      
   }

   protected boolean checkIfEven(int i) {
      // A negative odd value gives -1 here, so it also counts as odd.
      if(i % 2 == 0){
         return true;
      } else{
         return false;
      }
   }
   
   private void defineLayoutAdder() {
      // Placed in column 5, next to the bus, starting at the first path row 3.
      Symbol pathAdderSymbol = adder.addSymbol(5, 3);
      // 2n+1 cells tall, 15 for seven paths.
      pathAdderSymbol.setSymbolSize(1, 2*pathConfigurator.nbOfPath+1);
      pathAdderSymbol.setSize(Symbol.PixelSize.TINY);
      adder.setSymbol(SystemSymbol.BOX);
   }
}
