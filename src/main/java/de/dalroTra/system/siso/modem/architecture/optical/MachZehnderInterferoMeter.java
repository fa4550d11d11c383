package de.dalroTra.system.siso.modem.architecture.optical;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.port.terminationInPort.TerminationInPort;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;

import java.util.List;

/**
 * Simple Model of an optical Mach-Zehnder-Interferometer
 *
 */
public class MachZehnderInterferoMeter extends MisoSystem {

  public MachZehnderInterferoMeter() {
    super(3);
    getImplementation().setSignalType(AnalogSignal.zero());
    name("Mach-Zehnder-Interferometer");
    setSymbolResolver(new ImageSymbolResolver("mach-zehnder-interferometer"));
  }

  @Override
  public Signal getSignal() {
    List<TerminationInPort> ports = getTerminationInPorts().getPorts();

    // Normierte optische Leistung der Laserquelle in Port 0:
    ComplexSignal laser = (ComplexSignal) ports.get(0).getSignal();
    // Input 0 must carry a ComplexSignal, or the cast above throws a ClassCastException.
    double laserInpase = laser.re();
    double laserQuadrature = laser.im();

    // Einheitsamplituden in Port 1 und 2:
    Signal inphaseBaseSignal = ports.get(1).getSignal();
    double inphaseBase = inphaseBaseSignal.analogValue();
    double quadratureBase = ports.get(2).getSignal().analogValue();

    double inphase = inphaseBase * laserInpase;
    double quadrature = quadratureBase * laserQuadrature;

    // The output is (I·re − Q·im)/√2, so laser 1+1i with I 1 and Q −1 gives 2/√2 ≈ 1.414.
    double outValue = (inphase - quadrature) / Math.sqrt(2);
    Signal out = new AnalogSignal(outValue);
    out.takeTrigger(inphaseBaseSignal);
    return  out;
  }
}
