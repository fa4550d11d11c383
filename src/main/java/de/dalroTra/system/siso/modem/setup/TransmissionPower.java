package de.dalroTra.system.siso.modem.setup;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

/**Transmission power setup.
 * The power can be reduced using ofdm configuration {@link SelectOfdmConfig}.
 * In this case {@link #setFullTransmissionPower(double)} sets the reduced value
 * derived from the full transmission power.
 *
 * @see #setFullTransmissionPower(double)
 * */
public class TransmissionPower extends DoubleSetup {

    @Override
    protected DoubleParameter createParameter() {
        double defaultValue = 1d;
        return new DoubleParameter("Transmission power", "V²", defaultValue);
    }

    /**Sets the value to fullTransmissionPower multiplied by the power reduction
     * of the selected ofdm configuration.
     *
     * This is the opposite of {@link #getFullTransmissionPower()}.
     * @param fullTransmissionPower
     * @see SelectOfdmConfig#powerReduction()*/
    public TransmissionPower setFullTransmissionPower(double fullTransmissionPower){
        double realTransmissionPower = getRealTransmissionPower(fullTransmissionPower);
        // Uses INITIAL_CODE privilege, unlike the overrule variant, which enforces the value as a
        // dependency.
        setValue(ChangePrivilege.INITIAL_CODE, realTransmissionPower);
        return this;
    }

    /**The same as {@link #setFullTransmissionPower(double)} but overrules the user
     * by enforcing the value as a dependency and updating the display.*/
    public TransmissionPower setFullTransmissionPowerOverruleUser(double fullTransmissionPower){
        double realTransmissionPower = getRealTransmissionPower(fullTransmissionPower);
        setValueParamAndDisplay(ChangePrivilege.ENFORCE_DEPENDENCY, realTransmissionPower);
        return this;
    }

    private double getRealTransmissionPower(double fullTransmissionPower) {
        // Reads the currently selected ofdm configuration on every call. For example, full power 2
        // with reduction 0.5 gives 1.
        double realTransmissionPower = fullTransmissionPower * SelectOfdmConfig.INSTANCE.getValue().powerReduction();
        return realTransmissionPower;
    }

    /**Returns the value divided by the power reduction of the selected
     * ofdm configuration.
     *
     * This is the opposite of {@link #setFullTransmissionPower(double)}.
     * @see #setFullTransmissionPower(double)
     * @see SelectOfdmConfig#powerReduction()*/
    public double getFullTransmissionPower() {
        // Inverse of getRealTransmissionPower: value 1 with reduction 0.5 gives 2. The round trip
        // holds only if the selected configuration has not changed in between. A reduction of zero
        // yields infinity or NaN.
        double fullTransmissionPower = value() / SelectOfdmConfig.INSTANCE.getValue()
                .powerReduction();
        return fullTransmissionPower;
    }


    /**
     * Sets the value as is, without applying the power reduction
     * (not like {@link #setFullTransmissionPower(double)}).*/
    @Override
    public DoubleSetup setValue(double value) {
        // Stores the value without reduction, yet getFullTransmissionPower still divides it by the
        // reduction.
        super.setValue(value);
        return this;
    }


}
