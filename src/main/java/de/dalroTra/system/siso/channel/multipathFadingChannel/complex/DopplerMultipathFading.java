/*
 * Implements a time-variant complex FIR channel whose taps come from Doppler-rotated paths. Fluent
 * setters forward configuration to a ComplexPaths instance, and buildInitial builds the paths and
 * passes them the sampling time. On every getSignal call, each path pointer first advances one
 * phase step. The taps are then rebuilt by summing the path pointers at their rounded delay
 * indices, and the base FIR filters the input. Two action properties let the user replot the
 * transfer function or restart all phases from their initial values.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel.complex;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.property.system.ActionProperty;
import de.dalroTra.system.siso.channel.multipathFadingChannel.Path;
import de.dalroTra.system.siso.fir.ComplexFir;

import java.awt.event.ActionEvent;

/*
 * Multipath Fading with Doppler effect
 * 
 * Based on time variant FIR filter.
 */
public class DopplerMultipathFading extends ComplexFir {

  private ComplexPaths paths;
  /**
   * Tap array; slot k sums the coefficients of all paths whose delay rounds to k sampling times.
   */
  private PointerComplexSignal[] h;

  public DopplerMultipathFading() {
    paths = new ComplexPaths(this);
    name("Doppler multipath \n channel");
    systemMeasuresPlot();
    addReinitializeAction();
    systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
  }

  // Setter

  public DopplerMultipathFading pathDelays(double... delays) {
    paths.pathDelays(delays);
    return this;
  }

  public DopplerMultipathFading relativePowers(double... dBs) {
    paths.relativePowers(dBs);
    return this;
  }

  public DopplerMultipathFading anglesOfIncidence(double... anglesInDegree) {
    paths.anglesOfIncidence(anglesInDegree);
    return this;
  }

  public DopplerMultipathFading initialPhase(double... initialPhase) {
    paths.initialPhase(initialPhase);
    return this;
  }  
  
  public DopplerMultipathFading velocity(double velocity) {
    paths.setVelocity(velocity);
    return this;
  }

  public DopplerMultipathFading carrierFrequency(double carrierFrequency) {
    paths.setCarrierFrequency(carrierFrequency);
    return this;
  }  

  @Override
  protected synchronized Signal getSignal(Signal input) {
    // Phases advance before the taps are rebuilt, so this sample already uses the new step.
    adaptPhase(); // a time-step
    buildFirFromPaths(); // the fir coefficients are also changing in time
    return super.getSignal(input);
  }

  private synchronized void adaptPhase() {
    for (Path path : paths) {
      ((ComplexTimeVariantPath)path).samplePhaseShiftPerSample();
    }
  }

  @Override
  protected synchronized void buildInitial() {
    paths.build();
    paths.setSamplingTime(getSamplingTime());
  }

  // Build coefficients h from paths

  @Override
  protected synchronized void buildFir() {
    buildFirFromPaths();
  }

  private void buildFirFromPaths() {
    createHFromPaths();
    setCoefficients(h);
  }

  private synchronized void createHFromPaths() {
    createZeroH();
    paths2H();
  }

  private synchronized void createZeroH() {
    // Example: max delay 0.41 with sampling time 0.01 gives round(41)+1 = 42 taps.
    int arrayLength = getIndex(paths.getMaxDelay()) + 1;
    h = new PointerComplexSignal[arrayLength];
    for (int i = 0; i < arrayLength; i++) {
      h[i] = PointerComplexSignal.getStaticZeroSignal();
    }
  }

  private void paths2H() {
    for (Path path : paths) { // h array is a set of paths
      int index = getIndex(path.getDelay());
      // Delays that round to the same index add up; for example, 0.09 and 0.11 with sampling time
      // 0.1 both land on tap 1.
      h[index] = h[index].plus(((ComplexTimeVariantPath)path).getComplexTimeVariantCoefficient());
    }
  }

  private synchronized int getIndex(double delay) {
    return (int) Math.round(delay / getSamplingTime());
  }

  @Override
  public synchronized void notifyFirPropertyChanged() {
    // Property edits refresh amplitudes and Doppler frequencies but keep each path's running
    // phase.
    paths.updateUsingNewProperyValues();
  }

  // Buttons / Action Properties

  private void addReinitializeAction() {
    ActionProperty reInit = new ActionProperty(getMainParameters(), "Reinitialize initial phase") {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Resets the phases to their configured initial values, rebuilds the taps so the plot
        // matches, then replots.
        paths.updateUsingNewProperyValuesIncludingPhase();
        buildFir();
        systemMeasures.plot();
      }
    };
    reInit.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
  }

  private void systemMeasuresPlot() {
    new ActionProperty(getMainParameters(), "Update transfer function") {
      @Override
      public void actionPerformed(ActionEvent e) {
        systemMeasures.plot();
      }
    };
  }
}
