/*
 * Implementation of a composite system that hands its outer ports over to internal systems. The
 * wires attached to the composite's in-ports are moved onto an inner system's in-ports, and the
 * composite's output wires are connected to an inner system's out-ports. After that the composite
 * adopts those ports as its own, so signals travel straight from the outer wires to the inner
 * systems.
 */
package de.dalroTra.core.abstractSystem;

import de.dalroTra.core.port.GenericInPorts;
import de.dalroTra.core.port.GenericOutPorts;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.port.OutPort;

public class SystemCompositeImpl extends SystemImpl {

  public void replaceInPorts(de.dalroTra.system.System system) {
    // Wires are moved before inPorts is overwritten, because the move reads the old ports.
    transferInportWires(system.getImplementation().getInPorts());
    inPorts = system.getImplementation().getInPorts();
  }

  private void transferInportWires(GenericInPorts<? extends InPort> otherInPorts) {
    // The count comes from the composite's own in-ports, so the inner system needs at least as
    // many or get(i) throws.
    for(int i = 0; i < inPorts.getPorts().size(); i++) {
      InPort receiver = otherInPorts.getPorts().get(i);
      InPort donor = inPorts.getPorts().get(i);
      replaceInPort(donor, receiver);
    }
  }

  private void replaceInPort(InPort donor, InPort receiver) {
    // The donor's wire swaps its attachment from donor to receiver.
    donor.wire.replaceInPort(donor, receiver);
  }

  public void replaceInPort(InPort inPort) {
    // Only in-port 0 is handed over.
    replaceInPort(inPorts.get(0), inPort);
  }

  public void replaceOutPorts(de.dalroTra.system.System system) {
    // Output wires are reconnected first, while outPorts still holds the composite's ports, and
    // then the inner ports are adopted through setOutPorts.
    transferOutPortWires(system.getImplementation().getOutPorts());
    setOutPorts(system.getImplementation().outPorts);
  }

  private void transferOutPortWires(GenericOutPorts<? extends OutPort> otherOutPorts) {
    for(int i = 0; i < outPorts.getPorts().size(); i++) {
      OutPort donor = outPorts.getPorts().get(i);
      OutPort receiver = otherOutPorts.getPorts().get(i);
      donor.wire.connect(receiver);
    }
  }
}
