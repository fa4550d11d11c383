/*
 * Reuses DopplerEffect's source, wiring and spectrum but builds the one-path channel instead of
 * the two-path one. It sets its own title, meter width, step rate and window size without calling
 * super.configure().
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

public class DopplerShift extends 
    DopplerEffect 
  {
  private static final long serialVersionUID = 1001L;
  
  @Override
  public void configure() { 
    CoreConfigModel.gui
    .wiringName = "Doppler shift in wireless communications";
     ConfigModel.xyMeter.width = RelativeWidth.BIG;
     
     CoreConfigModel.simu
    .stepsPerSecond = 1e5;
     
     CoreConfigModel.gui.mainWindow.size = new Size(500, 180);
   }
  
	@Override public void createSystems() {	  
	  channel = createSystemsOnePath(); 
  	// createSystemsOnePath does not show the channel, so it is shown here.
  	channel.show();
  	}  
}
