package de.dalroTra.system.siso.modem.pulseShape;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.util.Logger;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;

/**Encapsulates a pulse shaper
 * for a modem to format the transmitted symbols.
 *
 * The pulse shaper is either a single pulse shaper or
 * a switch between all pulse shapes.
 */
public class PulseShaperWrapper {

    /**The wrapped pulse shaper. It is created by a factory.*/
    protected de.dalroTra.system.System pulseShaper;
    /**
     * Parameter to setup the pulse shaper
     */
    protected PulseSetting pulseSetting;
    /**
     * Factory to create the pulse shaper filter.
     *
     * You can overwrite transformPulsShaper() to modify a pulse shaper
     * like for example ComplexPulseShaperFactory.
     * */
    protected PulseShaperFactory pulseShaperFactory;
    /**The currently selected pulse shape*/
    private PulseShape pulseShape = new RectPulseShape();


    /**
     * pulseShaper stays null until createPulseShaperSwitch or setPulseShape runs. Subclasses
     * replace the factory in their own constructor.
     */
    public PulseShaperWrapper() {
        pulseSetting = new PulseSetting();
        pulseShaperFactory = new PulseShaperFactory();
    }

    /**
     * The symbol duration used for pulse shapers created afterwards
     */
    public void setSymbolDuration(double symbolDuration) {
        // Only affects filters created afterwards; an existing pulseShaper keeps its old duration.
        pulseSetting.symbolDuration(symbolDuration);
    }

    /**
     * The energy per symbol used for pulse shapers created afterwards
     */
    public void setEnergyPerSymbol(double energyPerSymbol) {
        pulseSetting.energyPerSymbol(energyPerSymbol);
    }

    /**
     * Creates a pulse shaper switch which can be parameterized to switch between
     * all pulse shapes.
     */
    public void createPulseShaperSwitch() {
        // Replaces any single shaper. The pulseShape field is not updated here.
        pulseShaper = new PulseShaperSwitch(pulseSetting, pulseShaperFactory);
    }

    /**
     * Sets the pulse shaper to a given pulse shaper (without switch)
     */
    public void setPulseShape(PulseShape pulseShape) {
        // The filter is built before the field changes, so pulseShape only changes once the filter
        // exists.
        pulseShaper = createPulseShaper(pulseShape);
        this.pulseShape = pulseShape;
    }

    /**Creates the given pulse shaper with current settings*/
    private SISOSystem createPulseShaper(PulseShape pulseShape) {
        return pulseShaperFactory.createPulseShaper(pulseShape, pulseSetting);
    }

    /**
     * Switches the pulse shaper switch to the given pulse shape,
     * if the switch has been created.
     */
    public void switch2PulseShape(PulseShape pulseShape) {
        // Works only after createPulseShaperSwitch. After setPulseShape, or before anything was
        // created, it just logs a warning.
        if (pulseShaper instanceof PulseShaperSwitch) {
            PulseShaperSwitch pulseShaperSwitch = (PulseShaperSwitch) pulseShaper;
            // A new filter is built with the current settings, so settings changed since the
            // switch was created apply to it. The pulseShape field follows the switch.
            pulseShaperSwitch.switch2System(createPulseShaper(pulseShape));
            this.pulseShape = pulseShape;
        } else {
            Logger.warning("Cannot set to " + pulseShape + ". PulseShaperSwitch is deactivated.");
        }
    }

    /**The currently used pulse shape filter*/
    public de.dalroTra.system.System getPulseShaper() {
        // Null until one of the create methods has run.
        return pulseShaper;
    }

    /**The currently selected pulse shape*/
    public PulseShape getPulseShape() {
        return pulseShape;
    }

}
