/*
 * Binds the simulation speed in steps per second to the timer thread manager through one double
 * property. addProperties must run first: it builds the property from the configured speed, with a
 * range of 1 to 1000000. Until then the other two methods would dereference a null field. A user
 * change pushes the property value into the manager and resumes it; updateParameters goes the
 * other way and writes the manager's current speed back into the property and its display.
 */
package de.dalroTra.core.window.main.properties.simulationSpeed;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.core.thread.TimerThreadManager;
import de.dalroTra.core.window.main.properties.SubPropertyControllerImpl;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.DoubleProperty;

public class SimulationSpeedController extends SubPropertyControllerImpl {

    private DoubleProperty stepsPerSecond;
    private final TimerThreadManager timerThreadManager;

    public SimulationSpeedController(TimerThreadManager timerThreadManager) {
        this.timerThreadManager = timerThreadManager;
    }

    @Override
    public void notifyParameterChanged() {
        // The speed is set before resume is called, so the manager resumes with the new value
        // already in place.
        timerThreadManager.setSpeed(stepsPerSecond.value());
        timerThreadManager.resume();
    }

    @Override
    public void addProperties(Parameters parameters) {
        addSimulationSpeed(parameters);
    }

                    /*
                        Simulation Speed
                      */

    private void addSimulationSpeed(Parameters parameters) {
        double speed = CoreConfigModel.simu.stepsPerSecond;
        DoubleParameter parameter = new DoubleParameter("Speed", "steps/s", speed, new MinMaxIncrOsci(1d, 1000000d));
        stepsPerSecond = new DoubleProperty().setParameters(parameters).setParameter(parameter);
    }

    @Override
    public void updateParameters() {
        double newSpeed = timerThreadManager.getSpeed();
        stepsPerSecond.setValueParamAndDisplay(ChangePrivilege.CURRENT_USER_CHANGE, newSpeed);
    }

}
