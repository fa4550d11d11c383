/*
 * Builds each sample as a PointerComplexSignal from the amplitude and the simulation time's
 * current phase.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.PointerComplexSignal;

public class ComplexSineGenerator extends ComplexWaveformGenerator {

  @Override
  protected ComplexSignal getComplexOutSignal() {
    double phase = simulationTime.getPhase();
    return new PointerComplexSignal(amplitude, phase);
  }
}
