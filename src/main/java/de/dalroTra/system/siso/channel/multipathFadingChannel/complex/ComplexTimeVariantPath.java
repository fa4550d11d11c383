/*
 * Models one fading path as a complex pointer that rotates by a fixed phase step per sample. The
 * step is 2π times the Doppler frequency times the sampling time. setAngle must come before
 * setDopplerFrequency, and setPhase before finalizeBuild, because both read those properties.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel.complex;

import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.system.siso.channel.multipathFadingChannel.Path;

public class ComplexTimeVariantPath extends Path {

  private DoubleProperty angle;
  private DoubleProperty phase;
  private double dopplerFrequency;
  private double samplingTime;
  private double phaseShiftPerSample;
  private PointerComplexSignal complexTimeVariantCoefficient;
  // Speed of light
  public static final double c = 3.0e8;

  public ComplexTimeVariantPath(DoubleProperty delay) {
    super(delay);
  }

  public void setAngle(DoubleProperty angle) {
    this.angle = angle;
  }

  public void setPhase(DoubleProperty phase) {
    this.phase = phase;
  }

  public void setDopplerFrequency(double velocity, double carrierFrequency) {
    // Example: 30 m/s at 9e8 Hz with angle 0 gives 30·9e8/3e8 = 90 Hz; angle 90 gives 0 Hz.
    dopplerFrequency = velocity * carrierFrequency * Math.cos(angle.value() * Math.PI / 180.0) / c;
    // Both setters recompute the step, so the sampling time and the Doppler frequency can be set
    // in either order.
    setPhaseShiftPerSample();
  }

  public void setSamplingTime(double samplingTime) {
    this.samplingTime = samplingTime;
    setPhaseShiftPerSample();
  }

  private void setPhaseShiftPerSample() {
    // Example: 90 Hz with sampling time 1e-3 gives about 0.565 rad per sample.
    phaseShiftPerSample = 2 * Math.PI * dopplerFrequency * samplingTime;
  }

  public void samplePhaseShiftPerSample() {
    complexTimeVariantCoefficient.addPhase(phaseShiftPerSample);
  }

  @Override
  public void finalizeBuild() {
    complexTimeVariantCoefficient = new PointerComplexSignal(getAmplitude(), phase.value() * Math.PI / 180.0);
  }

  public void setComplexTimeVariantCoefficientAmplitudeAndInitialPhase() {
    complexTimeVariantCoefficient = new PointerComplexSignal(getAmplitude(), phase.value() * Math.PI / 180.0);
  }

  public void setComplexTimeVariantCoefficientAmplitudeKeepPhase() {
    // Needs an existing coefficient; only the amplitude changes.
    complexTimeVariantCoefficient = new PointerComplexSignal(getAmplitude(), complexTimeVariantCoefficient.phase());
  }

  public PointerComplexSignal getComplexTimeVariantCoefficient() {
    return complexTimeVariantCoefficient;
  }
}
