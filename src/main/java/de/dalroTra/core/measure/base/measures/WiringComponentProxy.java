package de.dalroTra.core.measure.base.measures;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.measure.Parameters;

/**
 * The part of a wiring component a measure may see: its name for window titles, the main window
 * as parent, and the notifications about changed parameters.
 */
public class WiringComponentProxy {

	private final WiringComponentImpl wiringComponent;

	public WiringComponentProxy(WiringComponentImpl wiringComponent) {
		this.wiringComponent = wiringComponent;
	}

	public String getWcName() {
		return wiringComponent.getFullLabel();
	}

	public MainWindow getParent() {
		return wiringComponent.getParent();
	}

	public void notifyBeforeParameterChange(Parameters changedParameters) {
		wiringComponent.notifyBeforeParameterChange(changedParameters);
	}

	/**
	 * A system passes this on to its facade and forwards a SimulationParameterChangedSignaling.
	 */
	public void notifyParameterChanged() {
		wiringComponent.notifyPropertyChangedPre();
	}
}
