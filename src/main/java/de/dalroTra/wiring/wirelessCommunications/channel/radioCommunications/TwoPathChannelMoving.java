/*
 * Runs the two-path baseband wiring unchanged except for its name, a step rate of 20000 per second
 * and a nonzero velocity.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.lang.invoke.MethodHandles;

// LOS with mobile transmitter/receiver (here: velocity = 12)
public class TwoPathChannelMoving extends TwoPathChannelBaseband {
    private static final long serialVersionUID = 1001L;


    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Two-path channel - moving car";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 20000;
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        // Set before super.createSystems because velocity is passed by value while the channel is
        // built, so changing the field afterwards would not reach the existing channel.
        velocity = 12;
        super.createSystems();
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }



}
