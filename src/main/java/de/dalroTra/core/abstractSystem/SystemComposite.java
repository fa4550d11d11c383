package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.abstractSystem.systemComposite.SystemCompositeSignalingReceiver;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Provides a subsystem with internal structure.
 * Outside can be accessed by in- and output port(s).
 */
public abstract class SystemComposite extends System {

  /**
   * Ports and the signaling receiver exist before init builds the inner structure.
   */
  public SystemComposite(int nIn, int nOut) {
    getImplementation().setNinNout(nIn, nOut);
    getImplementation().setSignalingReceiver(new SystemCompositeSignalingReceiver(this));
  }

  @Override
  protected WiringComponentImpl createImplementation() {
    return new SystemCompositeImpl();
  }

  public SystemCompositeImpl getImplementation() {
    return (SystemCompositeImpl) wiringComponent;
  }

  /**
   * Create all internal systems of the macro.
   */
  public void init() {
    createSystems(); // Allocate all needed systems for the macro.
    createWires();
    connect(); // Connect the internal system.
    label();
    doWiringLayout();
    bondPorts();
  }

  public void createSystems() {
    // Allocate the internal systems here.
  }

  public void createWires() {
    // Or generate wires here.
  }

  /**
   * Connect all blocks.
   */
  public abstract void connect();

  public void label() {
    // label the wires
  }

  public void doWiringLayout() {
  }

  /**
   * Bond internal ports to the exterior ports.
   */
  protected abstract void bondPorts();

  /**
   * Appends the given system's out ports to this composite's own ports.
   */
  public void addOutPorts(de.dalroTra.system.System system) {
    for (OutPort outPort: system.getImplementation().getOutPorts().getPorts()) {
      getImplementation().getOutPorts().add(outPort);
    }
  }

  public void step(Signal sig) {
    // This object can never get a step Signal
  }

  /**
   * Connects neighbours pairwise, so (a, b, c) gives a->b and b->c. Zero or one system connects
   * nothing.
   */
  protected final void connect(de.dalroTra.system.System... systems) {
    de.dalroTra.system.System fromSystem = null;
    for (de.dalroTra.system.System system: systems) {
      if (fromSystem != null) fromSystem.connect(system);
      fromSystem = system;
    }
  }

  public void replaceInPorts(de.dalroTra.system.System system) {
    getImplementation().replaceInPorts(system);
  }

  public void replaceInPort(InPort inPort) {
    getImplementation().replaceInPort(inPort);
  }

  public void replaceOutPorts(de.dalroTra.system.System system) {
    getImplementation().replaceOutPorts(system);
  }
}
