package de.dalroTra.system.siso.systemSwitch;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.wiringComponent.WiringComponentSignaling;
import de.dalroTra.property.system.SelectProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds alternative SISO systems of which one, the current system, processes the signal. The
 * current system is chosen in the property window ("Active system") or with setCurrentSystem.
 * The held systems are hidden; they share the ports of the switch and receive every signaling
 * the switch receives, so each of them gets its sampling time and is built.
 */
public class SystemSwitch extends SISOSystem {

	protected List<SISOSystem> systems = new ArrayList<SISOSystem>();
	private volatile SISOSystem currentSystem;
	private SelectProperty<SISOSystem> activeSystem;

	public SystemSwitch(String name) {
		name(name);
		getImplementation().setSignalingReceiver(new WiringComponentSignaling(getImplementation()) {
			@Override
			public SignalingMessage processSignaling(SignalingMessage sigMess) {
				SignalingMessage ret = super.processSignaling(sigMess);
				// Each held system gets its own copy, so that it cannot change what is forwarded.
				for (SISOSystem system : systems)
					system.getImplementation().processSignaling(sigMess.clone());
				return ret;
			}
		});
	}

	/**
	 * Adds a system to switch to; the first system added becomes the current one.
	 */
	public void addSystem(SISOSystem system) {
		systems.add(system);
		takeOver(system);
		if (currentSystem == null)
			currentSystem = system;
		initProperty();
	}

	/**
	 * Makes the held system of this name current.
	 *
	 * @throws IllegalArgumentException if no held system has this name
	 */
	public void setCurrentSystem(String systemName) {
		for (SISOSystem system : systems) {
			if (system.getName().equals(systemName)) {
				currentSystem = system;
				initProperty();
				return;
			}
		}
		throw new IllegalArgumentException(getName() + " holds no system named " + systemName);
	}

	/**
	 * Makes the given (newly built) system current. It replaces the held system of the same class,
	 * or is added if there is none.
	 */
	public void switch2System(SISOSystem system) {
		int index = -1;
		for (int i = 0; i < systems.size(); i++)
			if (systems.get(i).getClass() == system.getClass())
				index = i;
		if (index < 0)
			systems.add(system);
		else
			systems.set(index, system);
		takeOver(system);
		// A switch that already runs hands its sampling time on and builds the new system.
		if (getSamplingTime() > 0) {
			system.getImplementation().setSamplingTime(getSamplingTime());
			system.getImplementation().build();
		}
		currentSystem = system;
		initProperty();
	}

	/**
	 * The held system shares the ports of the switch, so connection checks pass, and is not shown
	 * on its own.
	 */
	private void takeOver(SISOSystem system) {
		system.getImplementation().setInPorts(this);
		system.getImplementation().setOutPorts(this);
		system.hideSystemOnly();
	}

	private void initProperty() {
		activeSystem = selectProperty("Active system", currentSystem, systems.toArray());
	}

	@Override
	public void notifyPropertyChanged() {
		currentSystem = activeSystem.getValue();
	}

	/**
	 * Gives the held systems the main window as parent for their measures.
	 */
	@Override
	protected void build() {
		MainWindow mainWindow = getImplementation().getParent();
		for (SISOSystem system : systems)
			system.getImplementation().setParent(mainWindow);
	}

	@Override
	protected Signal getSignal(Signal input) {
		return getSignal(currentSystem, input);
	}
}
