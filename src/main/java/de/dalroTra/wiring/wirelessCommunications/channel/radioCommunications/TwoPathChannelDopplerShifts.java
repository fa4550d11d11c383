/*
 * Reuses the two-path baseband wiring with a moving receiver and a higher step rate, and also
 * hands the shown spectrum to the channel. The velocity is set before the inherited createSystems
 * so that createSystems2Paths builds the channel with it.
 */
package de.dalroTra.wiring.wirelessCommunications.channel.radioCommunications;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.util.windowSize.RelativeWidth;

import java.lang.invoke.MethodHandles;

public class TwoPathChannelDopplerShifts extends TwoPathChannelBaseband {
    private static final long serialVersionUID = 1001L;


    @Override
    public void configure() {
        // Configuration of Labs:
        CoreConfigModel.gui.wiringName = "Doppler shifts for two-path channel";

        // Configuration of gui:
        ConfigModel.xyMeter.width = RelativeWidth.BIG;

        // Configuration of simulation:
        CoreConfigModel.simu.stepsPerSecond = 2e6;
        configureDefaultXyMeter();
    }

    @Override
    public void createSystems() {
        // Must come before super.createSystems, which reads velocity while building the channel.
        velocity = 12;
        super.createSystems();
    }

    @Override
    public void adjustImpulseResponseScopeTransferFunctionSpectrum() {
        super.adjustImpulseResponseScopeTransferFunctionSpectrum();
        // Runs after the inherited setup, so the spectrum passed to the channel already has Dirac
        // drawing, windowing and downsampling applied.
        channel.set(ConfigModel.spectrum.show());
    }


    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }



}
