/*
 * Applies display and simulation settings to the inherited Extended Pedestrian A setup and
 * launches it. The systems, wiring and measurements all come from ExtendedPedestrianAmodel.
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;
import de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.ExtendedPedestrianAmodel;

import java.lang.invoke.MethodHandles;

public class FastFading extends ExtendedPedestrianAmodel {
  private static final long serialVersionUID = 1001L;
  
	/**
	 * super.configure() is not called, so only the settings below are applied at this step.
	 */
	@Override public void configure() { 			  	
		CoreConfigModel.gui.wiringName = 
				"Fast fading demonstration - Extended Pedestrian A model";
		CoreConfigModel.gui.mainWindow.size = new Size(600, 220);

  	ConfigModel.xyMeter.width = RelativeWidth.BIG;

  	CoreConfigModel.simu.stepsPerSecond = 1000000;

  	configureDefaultXyMeter();    
	}  
	
  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
