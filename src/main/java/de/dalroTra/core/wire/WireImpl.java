package de.dalroTra.core.wire;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.layout.symbolResolver.WireSymbolResolver;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.measure.base.measures.Measures;
import de.dalroTra.core.measure.initialize.WireMeasureInitializer;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.port.InPorts;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.RegularStopThisSignalingException;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.wiring.ConnectionErrorException;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.system.Wire;

/**
 * A wire connects the output port of one system to the input ports of one
 * or more systems. A wire connected to several input ports is a multiplexed wire.
 */
public class WireImpl extends WiringComponentImpl {
  /**
   * Null until connect(OutPort) runs; getFromWC, backwardSignaling and connectionDiagnose
   * dereference it.
   */
  private OutPort fromPort;
  private InPorts toPorts;
  
  public WireImpl() {
    initToPorts();
    setSymbolResolver(new WireSymbolResolver(this));
    setMeasures(new Measures());
  }
  
  public Wire getFacade() {
    return (Wire)super.getFacade();
  }
  
  @Override
  public String getFullLabel() {
    if (!"".equals(super.getFullLabel())) {
      return super.getFullLabel();
    } else {
      return getFromWC().getFullLabel();
    }
  }
  
  @Override
  public SystemImpl getFromWC() {
    return fromPort.getOwner();
  }
  
  @Override
  public SystemImpl getToWC() {
    return toPorts.get(0).getOwner();
  }

  @Override
  public SystemImpl getToWC(int port) {
    // The port index follows the order in which input ports were connected.
    return toPorts.get(port).getOwner();
  }

  @Override
  public boolean isMux() {
    // More than one input port makes this a multiplexed wire.
    if (toPorts.getPorts().size() > 1)
      return true;
    else
      return false;
  }

  public int toPorts() {
    return toPorts.getPorts().size();
  }
  
  public void name(String name) {
    name = addT(name);
    super.name(name);
  }
  
  // wire labels get "(t)" appended unless they already end with "t)" or "(i)" or are empty
  private String addT(String name) {
    if (!name.endsWith("t)") && !name.endsWith("(i)") && !name.equals(""))
      name += "(t)";
    return name;
  }
  
  public void name(String name, String longName) {
    name(name);
    setLongLabel(longName);
  }
  
  /*
   * Connect directly two Systems 
   */
  
  public void connect(final SystemImpl fromSys, final SystemImpl toSys) {
    connect((OutPort)fromSys.getOutPorts().getNextPortToConnect(), (InPort)toSys.getInPorts().getNextPortToConnect()); 
  }
  
  public void connect(final SystemImpl fromSys, final int fromPortIdNumber, 
                      final SystemImpl toSys, final int toPortIdNumber) {
    connect((OutPort)fromSys.getOutPorts().get(fromPortIdNumber), (InPort)toSys.getInPorts().get(toPortIdNumber)); 
  }
  
  /*
   * Connect this wire to the next free input port of the parameter System.
   */
  
  public WireImpl connect(SystemImpl toSys) {
    try {
      connect((InPort)toSys.getInPorts().getNextPortToConnect());
    } catch ( ConnectionErrorException e) {
      // Adds the connection details of this wire and of the target system to the error, then
      // rethrows it.
      ConnectionErrorException e1 = e.add(connectionDiagnose() + " " + toSys.connectionDiagnose());
      throw e1;
    } 
    return this;
  }
  
  /*
   * Connect two ports up
   */
  
  private void connect(OutPort fromPort, InPort toPort) {
    // Source side first, then the input port.
    connect(fromPort); 
    connect(toPort);
  }
  
  private void connect(InPort toPort) {
    // Input ports keep connection order; getToWC(port) and getSymbols(SystemImpl) rely on that
    // index.
    toPorts.add(toPort);
    toPort.connectWire(this);
  }

  public void initToPorts() {
    // Calling this again after connecting drops the input ports recorded by this wire.
    toPorts = new InPorts(null, 0);
  }

  public void connect(OutPort outPort) {
    outPort.connectWire(this);
    fromPort = outPort;
  }
  
  // Replaces every occurrence of oldToPort among the connected input ports by newToPort.
  public void replaceInPort(InPort oldToPort, InPort newToPort) {
    for (int i = 0; i < toPorts.getPorts().size(); i++) {
      // Ports are compared by identity and every occurrence is replaced. newToPort is connected
      // even when oldToPort is not found.
      if (toPorts.get(i) == oldToPort) {
        toPorts.getPorts().set(i, newToPort);
      }
    }
    newToPort.connectWire(this);
  }

  public void initSystemContainer(SystemContainer sysContainer) {
    for (InPort toPort : toPorts.getPorts()) {
      toPort.initSystemContainer(sysContainer);
    }
  }

  public void step(Signal signal) {
    for (InPort toPort : toPorts.getPorts()) {
      // Each input port gets its own clone of the signal, so branches do not share one instance.
      toPort.step(signal.clone());
    }
  }

  /*
   * Send a signal through the whole system and process signal at the way
   * through a wire.
   * Example: A wire splits the signal into several branches.
   * at this branch point (where the signal is the same in every branch) 
   * each fwd signal is echoed to all branches. 
   */
  public void forwardSignaling(SignalingMessage sigMess) {
    // The wire processes the message once, then each branch receives its own clone.
    processSignaling(sigMess);
    for (InPort toPort : toPorts.getPorts()) {
      try {
        toPort.forwardSignaling(sigMess.clone());
      } catch (RegularStopThisSignalingException e) { // intended behaviour: signaling
                                             // is stopped in this branch only.
      }
    }
  }

  /*
   * Process a backward signal at this wire and pass it on to the
   * output port of the source system.
   */
  
  public void backwardSignaling(SignalingMessage sigMess) {
    processSignaling(sigMess);
    // Backward messages have a single source, so they are passed on without cloning.
    fromPort.backwardSignaling(sigMess); 
  }
  
  public void checkConnection() {
    // A wire with no input port is a connection error naming the wire and its source system.
    if (toPorts.getPorts().size() == 0) {
      throw new ConnectionErrorException("Dead wire end: No system connected" +
        " to wire '" + getFullLabel() + "' - output of system '" + getFromWC().getFullLabel() + "'.");
    }
  }
  
	public void createMeasures() {
		WireMeasureInitializer measureInitializer = new WireMeasureInitializer(this);
    measureInitializer.createWireMeasureSet(getSignalType().getClass());
	}

	public String connectionDiagnose() {
    String ret =  "Wire '" + getName() + "': From system '";
    ret += fromPort.getOwner().toString();
    ret += " to systems '";
    for (InPort inPort : toPorts.getPorts()) {
      ret += inPort.getOwner().toString() + "', '";
    }
    ret += "'.";
    return ret;
	}	
	
	/*
	 * Get Symbols for connection with an outSystem.
	 * Needed for a multiplexed wire: The Symbols must be differentiated by systems.
	 * This method takes only one argument (one source system).
	 * @see getSymbols() which needs no parameter.
	 */
	public Symbols getSymbols(SystemImpl outSystem) {
	  // The index of the first input port owned by the given system selects its symbol set. If the
	  // system owns none, a RuntimeException is thrown.
	  int muxWireOutPort = getOutPort(outSystem);
	  return getSymbolsByPort(muxWireOutPort);
	}
	
  private Symbols getSymbolsByPort(int muxWireOutPort) {
    return getSymbols().getSymbols(muxWireOutPort);
  }

  private int getOutPort(SystemImpl outSystem) {
	    int port = 0;
      for (InPort inPort : toPorts.getPorts()) {
        if (outSystem == inPort.getOwner()) {
	        return port;
        }
        port++;
      }
	  throw new RuntimeException("outSystem not connected to this wire:" + outSystem);
	}
}
