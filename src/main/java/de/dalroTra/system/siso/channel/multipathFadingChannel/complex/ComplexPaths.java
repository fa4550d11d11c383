/*
 * Holds the per-path settings of a complex fading channel and copies them onto the
 * ComplexTimeVariantPath objects that createPath supplies to the base class. The setters store
 * plain values as DoubleProperty objects. The overridden apply methods then give every path its
 * own angle and initial-phase property, and they require exactly one configured value per path.
 * Velocity and carrier frequency must be set before initDopplerFrequency runs, because it reads
 * both for each path. The synchronized update methods rebuild each path's complex coefficient,
 * either keeping its running phase or restarting from the initial phase, and then recompute the
 * Doppler frequencies.
 */
package de.dalroTra.system.siso.channel.multipathFadingChannel.complex;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.system.siso.channel.multipathFadingChannel.Path;
import de.dalroTra.system.siso.channel.multipathFadingChannel.Paths;

public class ComplexPaths extends Paths {

  private DoubleProperty velocity;
  private DoubleProperty carrierFrequency;
  /**
   * Configured angles in degrees; index k belongs to path k+1, and the field stays null until
   * anglesOfIncidence is called.
   */
  DoubleProperty[] anglesProperties;
  /**
   * Configured initial phases; entries may be null, and relativePowers allocates a null-filled
   * array when initialPhase has not been called.
   */
  DoubleProperty[] initialPhaseProperties;  

  public ComplexPaths(de.dalroTra.core.abstractSystem.System owner) {
    super(owner);
  }

  @Override
  protected ComplexTimeVariantPath createPath(DoubleProperty delayProperty) {
    return new ComplexTimeVariantPath(delayProperty);
  }

  // Parameters velocity + carrierFrequency

  public void setVelocity(double velocity) {
    this.velocity = createDoubleProperty(velocity, "Velocity", "m/s");
  }

  public void setCarrierFrequency(double carrierFrequency) {
    this.carrierFrequency = createDoubleProperty(carrierFrequency, "Carrier frequency", "Hz");
  }
  
  // Parameters angleOfIncidence

  public void anglesOfIncidence(double[] anglesInDegree) {
    anglesProperties = new DoubleProperty[anglesInDegree.length];
    // Labels are 1-based ("1. Angle"), so the array index is i - 1.
    int i = 1;
    for (double angle : anglesInDegree) {
      anglesProperties[i - 1] = createAngleProperty(i, angle);
      i++;
    }
  }

  @Override
  public void applyAnglesOfIncidence() {
    if (anglesProperties.length != paths.size())
      throw new IllegalArgumentException("Size of angles is not the same as number of paths.");
    int i = 0;
    for (Path path : paths) {
      // Each path receives a fresh property carrying the refreshed value, not the configured
      // object itself.
      anglesProperties[i].updateValue(); // provide new angle value
      DoubleProperty angle = createAngleProperty(i+1, anglesProperties[i].value()); // use sub-angle for a path
      ((ComplexTimeVariantPath)path).setAngle(angle);
      i++;
    }
    // Angles enter the Doppler formula, so the frequencies are recomputed here.
    initDopplerFrequency();
  }
  
  @Override
  protected void finalizeBuild() {
    for (Path path : paths) {
      path.finalizeBuild();
    }
  }

  private DoubleProperty createAngleProperty(int i, double angle) {
    return createDoubleProperty(angle, i + ". Angle", "\ufffd");
  }

  // Parameters InitialPhase

  public void initialPhase(double[] initialPhases) {
    this.initialPhaseProperties = new DoubleProperty[initialPhases.length];
    int i = 1;
    for (double initialPhase : initialPhases) {
      initialPhaseProperties[i - 1] = createPhaseProperty(i, initialPhase);
      i++;
    }
  }
  
  @Override
  public void relativePowers(double... dBs) {
    super.relativePowers(dBs);
    // Allocating only when the array is missing keeps explicit phases, so applyInitialPhase's
    // length check still matches and each path defaults to phase 0.
    if (initialPhaseProperties == null)
      initialPhaseProperties = new DoubleProperty[dBs.length];
  }

  @Override
  public void applyInitialPhase() {
    if (initialPhaseProperties.length != paths.size())
      throw new IllegalArgumentException("Size of initialPhase is not the same as number of paths.");
    int i = 0;
    for (Path path : paths) {
      double initialPhase = 0;
      // A null entry leaves the path at phase 0.
      if (initialPhaseProperties != null && initialPhaseProperties[i] != null) {
        initialPhaseProperties[i].updateValue();
        initialPhase = initialPhaseProperties[i].value();
      }
      DoubleProperty phase = createPhaseProperty(i + 1, initialPhase);
      ((ComplexTimeVariantPath) path).setPhase(phase);
      phase.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
      i++;
    }
  }

  private DoubleProperty createPhaseProperty(int i, double initialPhase) {
    return createDoubleProperty(initialPhase, i + ". Initial phase", "\ufffd");
  }

  /**
   * Paths must already exist; a path created later keeps sampling time 0 and therefore a zero
   * phase step.
   */
  public void setSamplingTime(double samplingTime) {
    for (Path path : paths) {
      ((ComplexTimeVariantPath) path).setSamplingTime(samplingTime);
    }
  }

  @Override
  protected void applyRelativePowers() {
    super.applyRelativePowers();
    // New powers change each path's amplitude, so every coefficient is rebuilt from its amplitude
    // and initial phase.
    initComplexTimeVariantCoefficientAmplitudeAndInitialPhase();
  }

  public synchronized void initComplexTimeVariantCoefficientAmplitudeAndInitialPhase() {
    for (Path path : paths) {
      ((ComplexTimeVariantPath) path).setComplexTimeVariantCoefficientAmplitudeAndInitialPhase();
    }
  }

  public synchronized void setComplexTimeVariantCoefficientAmplitudeKeepPhase() {
    for (Path path : paths) {
      ((ComplexTimeVariantPath) path).setComplexTimeVariantCoefficientAmplitudeKeepPhase();
    }
  }

  public synchronized void initDopplerFrequency() {
    for (Path path : paths) {
      ((ComplexTimeVariantPath) path).setDopplerFrequency(velocity.value(), carrierFrequency.value());
    }
  }

  public synchronized void updateUsingNewProperyValues() {
    // Rebuilds amplitudes while keeping each path's current rotated phase, so a property edit
    // causes no phase jump.
    setComplexTimeVariantCoefficientAmplitudeKeepPhase();
    initDopplerFrequency();
  }

  public synchronized void updateUsingNewProperyValuesIncludingPhase() {
    initComplexTimeVariantCoefficientAmplitudeAndInitialPhase();
    initDopplerFrequency();
  }
}
