/*
 * Gives the inherited two-path channel wiring its own title, a wide XY meter, a step rate of 1e6
 * and the default XY meter setup, replacing the superclass configure without calling it.
 */
package de.dalroTra.wiring.wirelessCommunications.channel;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications.TwoPathChannel;

public class MultipathPropagation extends TwoPathChannel {
  private static final long serialVersionUID = 1001L;
  
	@Override 
	public void configure() { 			  	
		CoreConfigModel.gui.wiringName = "Two-ray multipath propagation";
  	ConfigModel.xyMeter.width = RelativeWidth.BIG;
		CoreConfigModel.simu.stepsPerSecond = 1000000;
  	configureDefaultXyMeter();    
	}  
}
