/*
 * Implementation side of a system: it owns the in- and out-ports, a start delay and a built flag,
 * and works with the System facade, which it calls for step, build and property hooks. setNinNout
 * must run before any port query, since the port fields start null. Connecting draws on the wire
 * of the next free out port and falls back to the wire of port 0. Signaling messages pass through
 * processSignaling and then go forward through the out-ports or backward through the in-ports.
 */
package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.measure.base.measures.SystemMeasures;
import de.dalroTra.core.measure.initialize.SystemMeasureInitializer;
import de.dalroTra.core.port.GenericInPorts;
import de.dalroTra.core.port.GenericOutPorts;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.port.InPorts;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.port.OutPorts;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.startSystem.InitDelaySignaling;
import de.dalroTra.core.signaling.startSystem.SimulationParameterChangedSignaling;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiring.ConnectionErrorException;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.system.Wire;

import java.util.NoSuchElementException;

/**
 * Base implementation of a system with in and out ports.
 */
public class SystemImpl extends WiringComponentImpl {
  /**
   * Delay added to each InitDelaySignaling that passes initDelay.
   */
  private int t0;
  protected GenericInPorts<? extends InPort> inPorts;
  protected GenericOutPorts<? extends OutPort> outPorts;
  /**
   * Set by the first build and read by rebuild, so a rebuild before that does nothing.
   */
  private boolean isPostBuild = false;

  public SystemImpl() {
    // Every system starts with a symbol resolver and an empty SystemMeasures.
    setSymbolResolver(new SystemSymbolResolver());
    setMeasures(new SystemMeasures());
  }

  public void setNinNout(int nIn, int nOut) {
    allocInPorts(nIn);
    allocOutPorts(nOut);
  }

  /**
   * Protected so subclasses can allocate other port types, as SinkImpl does with termination
   * ports.
   */
  protected void allocInPorts(int nIn) {
    inPorts = new InPorts(this, nIn);
  }

  public void allocOutPorts(int nOut) {
    // Goes through setOutPorts so each new port gets its output wire.
    setOutPorts(new OutPorts(this, nOut));
  }

  public System getFacade() {
    return (System) wiringComponent;
  }

  public void setT0(int t0) {
    this.t0 = t0;
  }

  public int getT0() { return t0; }

  public GenericInPorts<? extends InPort> getInPorts() {
    return inPorts;
  }

  public void setInPorts(GenericInPorts<? extends InPort> inPorts) {
    this.inPorts = inPorts;
  }

  public GenericOutPorts<? extends OutPort> getOutPorts() {
    return outPorts;
  }

  public void setOutPorts(GenericOutPorts<? extends OutPort> outPorts) {
    this.outPorts = outPorts;
    createOutputWires();
  }

  private void createOutputWires() {
    for (OutPort outPort : outPorts.getPorts()) {
      // A port that already has a wire keeps it, so adopted ports retain their connections.
      if (outPort.getWire() == null) new Wire().getImplementation().connect(outPort);
    }
  }

  public WireImpl getFromWC(int input) {
    return inPorts.get(input).getWire();
  }

  @Override
  public WireImpl getToWC(int port) {
    return outPorts.get(port).getWire();
  }

  public WireImpl getFromWC() {
    return getFromWC(0);
  }

  public WireImpl getToWC() {
    return getToWC(0);
  }

  @Override
  public boolean isMux() {
    // A system counts as a multiplexer as soon as it has more than one out-port.
    if (outPorts.getPorts().size() > 1) return true;
    return false;
  }

  /**
   * @return true if object has no input port, so it must be a source. no matter if connected to sys or not.
   */
  public boolean isSource() {
    return inPorts.getPorts().isEmpty();
  }

  /**
   * @return true if object has no output port, so it must be a sink. no matter if connected to sys or not.
   */
  public boolean isSink() {
    return outPorts.getPorts().isEmpty();
  }

  public boolean isSiso() {
    int in = inPorts.getPorts().size();
    int out = outPorts.getPorts().size();
    if (in == 1 && out == 1) return true;
    return false;
  }

  public boolean isSingleInput() {
    if (inPorts.getPorts().size() == 1) return true;
    return false;
  }

  public boolean isStartOfBranch() {
    // A source has no in-port, so getFromWC(0) would fail.
    if (isSource()) return false;
    SystemImpl fromSystem = getFromWC(0).getFromWC();
    // A branch starts here when the upstream system has several outputs or the input wire itself
    // reports isMux.
    return fromSystem.isMux() || getFromWC().isMux();
  }

  public boolean isNotEndOfBranch() {
    // Looks at the system fed by out-port 0 and checks that it has exactly one input.
    return getToWC().getToWC().isSingleInput();
  }

  public int getPort(WireImpl outWire) {
    for (OutPort outPort : outPorts.getPorts()) {
      // Matches by identity, not equals.
      if (outWire == outPort.getWire()) {
        return outPort.getPort();
      }
    }
    // Reached when no out-port holds the wire.
    throw new NoSuchElementException(outWire + " is not connected to " + this + "!");
  }

  public WireImpl connect(SystemImpl toSys) {
    // First tries the next free out-port; on ConnectionErrorException toSys is added to the wire
    // of out-port 0, so that one output can feed several systems.
    try {
      return singleConnect(toSys);
    } catch (ConnectionErrorException e) {
      return muxConnectToSys2ExistingWire(toSys);
    }
  }

  private WireImpl muxConnectToSys2ExistingWire(SystemImpl toSys) {
    return getToWC().connect(toSys);
  }

  /**
   * Connects the wire of the next free output port to the given system.
   */
  private WireImpl singleConnect(SystemImpl toSys) {
    WireImpl wire = outPorts.getNextPortToConnect().getWire();
    wire.connect(toSys);
    return wire;
  }

  public void setInPorts(de.dalroTra.system.System system) {
    // Shares the other system's in-port object rather than copying it, and no wires are moved.
    inPorts = system.getImplementation().getInPorts();
  }

  public void setOutPorts(de.dalroTra.system.System system) {
    setOutPorts(system.getImplementation().outPorts);
  }

  public void initSystemContainer(SystemContainer sysContainer) {
    outPorts.initSystemContainer(sysContainer);
  }

  protected void output(Signal signal) {
    ((OutPort) getOutPorts().get(0)).step(signal);
  }

  protected void output(int port, Signal signal) {
    ((OutPort) getOutPorts().get(port)).step(signal);
  }

  // Property / Signal notifying ----------------------------------------------------------------------------

  @Override
  public void notifyPropertyChangedPre() {
    // The facade's hook runs before the downstream notice, so this system has reacted before later
    // systems see the change.
    notifyPropertyChanged();
    forwardSimulationParameterChanged();
  }

  public void notifyPropertyChanged() {
    getFacade().notifyPropertyChanged();
  }

  public void forwardSignaling(SignalingMessage sigMess) {
    // processSignaling may return a different message, and only the returned one is forwarded.
    sigMess = processSignaling(sigMess);
    getOutPorts().forwardSignaling(sigMess);
  }

  public void forwardSimulationParameterChanged() {
    forwardSignaling(new SimulationParameterChangedSignaling());
  }

  public void backwardSignaling(SignalingMessage sigMess) {
    sigMess = processSignaling(sigMess);
    getInPorts().backwardSignaling(sigMess);
  }

  @Override
  public SignalingMessage initDelay(InitDelaySignaling initDelaySignaling) {
    initDelaySignaling.addDelay(t0);
    return initDelaySignaling;
  }

  // Port stuff ------------------------------------------------------------------------

  @Override
  public void checkConnection() {
    // In-ports are checked before out-ports.
    inPorts.checkConnection();
    outPorts.checkConnection();
  }

  /**
   * Processes the input signal by passing it to the facade.
   *
   * @param signal input signal.
   */
  public void step(Signal signal) {
    getFacade().step(signal);
  }

  // Building of the system ------------------------------------------------------------------------


  /**
   * Builds the system via its facade and marks it as built.
   */
  public final void build() {
    getFacade().build();
    // The flag is set only after the facade's build returns, so an exception in build leaves
    // rebuild disabled.
    isPostBuild = true;
  }

  public void rebuild() {
    if (isPostBuild) build();
  }


  /**
   * Called before build.
   */
  public final void notifyBeforeBuild() {
    getFacade().notifyBeforeBuild();
  }

  public String connectionDiagnose() {
    // Example: system "A" with two inputs on wires w1 and w2 gives "System 'A': Inports: 2 ( from
    // 'w1', 'w2', '')." using each wire's toString.
    String ret = "System '"+getName()+"': ";
    ret += "Inports: "+inPorts.getPorts().size();
    ret += " ( from '";
    for (InPort inPort: inPorts.getPorts()) {
      ret+= inPort.wire+"', '";
    }
    ret += "').";
    return ret;
  }

  @Override
  public void createMeasures() {
    // Builds the measure set for this system through a SystemMeasureInitializer.
    SystemMeasureInitializer measureInitializer = new SystemMeasureInitializer(this);
    measureInitializer.createSystemMeasureSet();
  }
}
