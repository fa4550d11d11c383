/*
 * Public facade of a system that wraps a SystemImpl held in wiringComponent. Most calls are
 * delegated to that implementation, while the implementation calls back into the facade through
 * the empty hooks step, build, notifyBeforeBuild and notifyPropertyChanged, which subclasses
 * override to process signals and set themselves up. Connecting goes through the implementations
 * and then calls notifyAfterConnect on the facade. The property factories bind each new parameter
 * to getMainParameters(), and the wire helpers act on output port 0 unless a port number is given.
 */
package de.dalroTra.core.abstractSystem;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.port.GenericInPorts;
import de.dalroTra.core.port.InPort;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponent;
import de.dalroTra.property.system.DoubleAttenuationProperty;
import de.dalroTra.property.system.DoubleGainDbProperty;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.system.Wire;

/**
 * Base class of all systems.
 */
public abstract class System extends WiringComponent implements de.dalroTra.system.System {

  public SystemImpl getImplementation() {
    // The cast relies on wiringComponent holding a SystemImpl; SystemComposite narrows it further
    // to SystemCompositeImpl.
    return (SystemImpl) wiringComponent;
  }

  protected void setInPorts(GenericInPorts<? extends InPort> inPorts) {
    getImplementation().setInPorts(inPorts);
  }

  @MyDalrotra
  public System name(String name) {
    super.name(name);
    return this;
  }

  /**
   * Set the output(!!!) wire's name
   * @param name of wire
   * @return this system for chaining
   */
  @MyDalrotra
  public System label(String name) {
    // Renames the wire on output port 0, not the system; use name for the system.
    getOutWire().name(name);
    return this;
  }

  public Wire connect(de.dalroTra.system.System toSys) {
    // The target is cast to this class, so only systems built on it can be connected; the returned
    // wire is the facade of the implementation wire.
    Wire wire = getImplementation().connect(((System) toSys).getImplementation()).getFacade();
    // Runs after the wire exists, so overrides can already reach their output wire.
    notifyAfterConnect();
    return wire;
  }

  /**
   * Empty hook for subclasses that must react once they are connected.
   */
  protected void notifyAfterConnect() {

  }

  public Wire getOutWire() {
    return getImplementation().getToWC().getFacade();
  }

  public Wire getInWire() {
    return getImplementation().getFromWC().getFacade();
  }

  public Wire getOutWire(int output) {
    return getImplementation().getToWC(output).getFacade();
  }

  @Override
  public void hide() {
    super.hide();
  }

  /**
   * Calls WiringComponent.hide directly, so a subclass override of hide() has no effect here.
   */
  public void hideSystemOnly() {
    super.hide();
  }

  protected void allocOutPorts(int nOut) {
    getImplementation().allocOutPorts(nOut);
  }

  /**
   * Steps the signal on output port 0 only; SystemImpl.output(int, Signal) addresses other ports.
   */
  protected void output(Signal signal) {
    ((OutPort) getImplementation().getOutPorts().get(0)).step(signal);
  }

  /**
   * Empty default; SystemImpl.step forwards each incoming signal here.
   */
  protected void step(Signal signal) {
  }

  protected void forwardSignaling(SignalingMessage sigMess) {
    getImplementation().forwardSignaling(sigMess);
  }

  protected void notifyPropertyChanged() {
  }

  /**
   * To be implemented by system.
   */
  protected void build() {
  }

  public void rebuild() {
    // The implementation rebuilds only if build has already run once.
    getImplementation().rebuild();
  }

  protected void notifyBeforeBuild() {
  }

  /**
   * The double-based factories wrap the value in a new DoubleParameter and pass it to the matching
   * parameter overload.
   */
  public DoubleGainDbProperty doubleDbProperty(double value, String name, String baseUnit) {
    DoubleParameter parameter = new DoubleParameter(name, baseUnit, value);
    return doubleDbProperty(parameter);
  }

  public DoubleGainDbProperty doubleDbProperty(DoubleParameter parameter) {
    return  (DoubleGainDbProperty) new DoubleGainDbProperty()
      .setParameters(getMainParameters())
      .setParameter(parameter);
  }

  public DoubleAttenuationProperty doubleAttenuationProperty(double value, String name, String baseUnit) {
    DoubleParameter parameter = new DoubleParameter(name, baseUnit, value);
    return doubleAttenuationProperty(parameter);
  }

  public DoubleAttenuationProperty doubleAttenuationProperty(DoubleParameter parameter) {
    return  (DoubleAttenuationProperty) new DoubleAttenuationProperty()
      .setParameters(getMainParameters())
      .setParameter(parameter);
  }

  public DoubleProperty doubleProperty(double value, String name, String baseUnit) {
    DoubleParameter parameter = new DoubleParameter(name, baseUnit, value);
    return doubleProperty(parameter);
  }

  public DoubleProperty doubleProperty(DoubleParameter parameter) {
    return  new DoubleProperty()
      .setParameters(getMainParameters())
      .setParameter(parameter);
  }

  protected IntProperty intProperty(int value, String name, String baseUnit) {
    // Unlike the double factories, the int parameter gets a DynamicMinMaxIncr built from 0.0 and
    // 1E06, and its base unit is set on the parameter afterwards.
    IntParameter intParameter = new IntParameter(name, value, new DynamicMinMaxIncr(0.0, 1E06)).baseUnit(baseUnit);
    IntProperty intProperty = new IntProperty()
      .setParameters(getMainParameters())
      .setParameter(intParameter);
    return intProperty;
  }

  protected <T> SelectProperty<T> selectProperty(String name, T selectedOption, Object[] options) {
    return new SelectProperty<T>()
      .setParameters(getMainParameters())
      .setParameter(name, selectedOption, options);
  }

  @MyDalrotra
  public void set(Params<?, ?> params) {
    // The params are applied to the output wire of port 0.
    getOutWire().set(params);
  }

  @MyDalrotra
  public void show(Params<?, ?> params) {
    // The result of params.show() is applied to the output wire instead of the params themselves.
    getOutWire().set(params.show());
  }
}
