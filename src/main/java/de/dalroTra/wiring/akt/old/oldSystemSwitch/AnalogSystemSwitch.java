/*
 * Wraps several analog SISO systems behind one set of ports and lets one of them, the current
 * system, do the processing. Adding a system makes it use this switch's port sets and rebuilds a
 * select parameter that lists every system. notifyPropertyChanged reads that parameter back, sets
 * the current system, and moves port ownership and the first measure over to it. Each getSignal
 * call again points the ports and the first measure at the current system before it delegates to
 * that system.
 */
package de.dalroTra.wiring.akt.old.oldSystemSwitch;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.window.main.MainWindow;

/**
 * System switch. Systems can be added and switched via
 * parameter.
 */
public class AnalogSystemSwitch extends AnalogSISOSystem {

  protected AnalogSISOSystems systems = new AnalogSISOSystems();

  public AnalogSystemSwitch(String name) {
    super(name);
    // The receiver is given the same systems collection, so systems added later are also reached
    // by signaling.
    getImplementation().setSignalingReceiver(new SystemSwitchSignalingReceiver(getImplementation(), systems));
  }

  /**
   * Add system to be switchable. The first added system
   * becomes the current system.
   */
  public void addSystem(AnalogSISOSystem system) {
    systems.addSystem(system);
    overwriteSystemPorts(system);
    // The select parameter is rebuilt after every add so that its choice list includes the new
    // system; its selection is the current system, which is the first one added unless it was
    // changed.
    initParameters();
    system.hideSystemOnly();
  }

  public void setCurrentSystem(Class<? extends AnalogSISOSystem> analogSISOSystemClass) {
    systems.setCurrentSystem(analogSISOSystemClass);
    initParameters();
  }

  public void setCurrentSystem(AnalogSISOSystem system) {
    systems.setCurrentSystem(system);
    initParameters();
  }

  /**
   * Switches ports and default measure to the current system.
   */
  private void switch2CurrentSystem() {
    switchPorts2CurrentSystem();
    switchDefaultMeasure2CurrentSystem();
  }

  private void switchDefaultMeasure2CurrentSystem() {
        // Replaces the entry at index 0 instead of inserting one, so the measure list is expected
        // to already have a first entry.
        getImplementation().getMeasures().getMeasureList().getMeasures().set(0, getCurrentSystemMeasure());
  }


  private void addFirstMeasureOfCurrentSystem() {
    // Unlike the method above, this puts the current system's first measure in front of the list
    // instead of overwriting index 0.
    getImplementation().getMeasures().getMeasureList().addAsFirstMeasure(getCurrentSystemMeasure());
  }

  private Measure getCurrentSystemMeasure() {
    // Takes the first measure from the current system's own measure list.
    return systems.getCurrentSystem().getImplementation().getMeasures().getMeasureList().getFirstMeasure();
  }

  private void switchPorts2CurrentSystem() {
    switchOwnerOfPorts(systems.getCurrentSystem());
  }

  private void switchOwnerOfPorts(AnalogSISOSystem currentSystem) {
    getImplementation().getInPorts().switchOwner(currentSystem.getImplementation());
    getImplementation().getOutPorts().switchOwner(currentSystem.getImplementation());
  }

  private void overwriteSystemPorts(AnalogSISOSystem system) {
    // The added system uses this switch's port sets, so the connections wired to the switch reach
    // whichever system is active.
    system.getImplementation().setInPorts(this);
    system.getImplementation().setOutPorts(this);
  }

  @Override
  protected synchronized double getSignal(double in) {
    // Port ownership is moved before the current system's signal is computed, on every call.
    switchPorts2CurrentSystem();
    addFirstMeasureOfCurrentSystem();
    return super.getSignal(systems.getCurrentSystem(), in);
  }

  private void initParameters() {
    // The key CURRENT_SYSTEM must match the one that notifyPropertyChanged looks up.
    addSelectParameter("Aktives System", systems.getCurrentSystem(), systems.values().toArray(), "CURRENT_SYSTEM");
  }

  @Override
  public void notifyPropertyChanged() {
      SelectParameter sp = getMainParameters().getSelectParameter("CURRENT_SYSTEM");
      // The selected value is one of the systems passed as choices in initParameters, which is why
      // the cast holds.
      systems.setCurrentSystem((AnalogSISOSystem) sp.getValue());
      switch2CurrentSystem();
  }

  /**
   * Sets the parent window of all switchable systems.
   */
  @Override
  protected void build() {
    MainWindow mainWindow = getImplementation().getParent();

    // Loops over the map's values through AnalogSISOSystems.iterator, so every stored system gets
    // the parent window, not only the current one.
    for(AnalogSISOSystem system : systems)
      system.getImplementation().setParent(mainWindow);
  }

}
