/*
 * Component core that keeps its settings in the parameter set of its Measures object. Main
 * parameters, select parameters, sampling time, name and autoshow all go through
 * measures.getParameters(), so setMeasures must be called before any of them. Each simulation step
 * passes through stepPre: first the step interceptor, a VoidStepInterceptor by default, then
 * plotting of the measures, then the subclass step. Construction installs a
 * WiringComponentSignaling as the signaling receiver.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.core.measure.base.measures.Measures;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.parameters.params.ParamsSet;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.util.Math2;
import de.dalroTra.core.wiringComponent.stepInterceptor.StepInterceptor;
import de.dalroTra.core.wiringComponent.stepInterceptor.VoidStepInterceptor;
import de.dalroTra.measure.Parameters;

/**
 * Base of a wiring component implementation: holds the measures with their parameters,
 * the signal type and the step interceptor. The facade is available with getFacade().
 */
public abstract class BaseWiringComponent extends SignalingComponent {

    private Measures measures;
    private Signal signalType;
    private StepInterceptor stepInterceptor = new VoidStepInterceptor();

    public BaseWiringComponent() {
        init();
    }

    private void init() {
        setSignalingReceiver(new WiringComponentSignaling(this));
    }

    public Parameters getMainParameters() {
        return measures.getParameters().getMainParameters();
    }

    public void putParameters(Parameters parameters) {
        measures.getParameters().putParameters(parameters);
    }

    public void putParams(Params<?, ?> params) {
        // Stores the result of clone(), not the parameters object held by params.
        measures.getParameters().putParameters(params.getParameters().clone());
    }

    public void setParamsSet(ParamsSet paramsSet) {
        // Clears first, so the given set replaces the current parameters instead of merging; an
        // empty list leaves none.
        measures.getParameters().clearParameters();
        for (Params<?, ?> params : paramsSet.getParamsList()) {
            putParams(params);
        }
    }

    public ParametersSet getParameters() {
        return measures.getParameters();
    }

    public void setParametersSet(ParametersSet parametersSet) {
        measures.setParametersSet(parametersSet);
    }

    public void addSelectParameter(String label, Object selectedValue, Object[] selectableValues, String key) {
        Parameters mainParameters = getMainParameters();

        SelectParameter sp = new SelectParameter(label, selectedValue);
        sp.addOptions(selectableValues);
        mainParameters.put(key, sp);
    }

    public double getSamplingTime() {
        return getMainParameters().getSamplingTime();
    }

    public void setSamplingTime(double Ta) {
        checkSamplingTime(Ta);
        getMainParameters().setSamplingTime(Ta);
    }

    private void checkSamplingTime(double Ta) {
        // Sampling time can be set only once: if a positive value is already stored and
        // Math2.equals says Ta differs, this throws. For example, with 0.01 stored,
        // setSamplingTime(0.02) throws and setSamplingTime(0.01) passes.
        if (getSamplingTime() > 0 && !Math2.equals(getSamplingTime(), Ta)) {
            String msg = getClass().getName() + " " + toString() + " setTa(" + Ta + "): " +
                    "Cannot be done, Ta is already set to a different value: " + " "
                    + getSamplingTime();
            throw new RuntimeException(msg);
        }
        // Runs after the first test, so zero or negative Ta is rejected even when no sampling time
        // is set yet.
        if (Ta <= 0d) {
            throw new IllegalArgumentException("Not allowed value for SamplingTime: " + Ta);
        }
    }

    public Measures getMeasures() {
        return measures;
    }

    public void setMeasures(Measures measures) {
        this.measures = measures;
    }

    public Signal getSignalType() {
        return signalType;
    }

    public Signal setSignalType(Signal signalType) {
        this.signalType = signalType;
        return this.signalType;
    }

    public Signal initSignalType(Signal signalType) {
        // Only the first non-null type is kept; later calls return the stored type unchanged.
        if (this.signalType == null) this.signalType = signalType;
        return this.signalType;
    }

    public abstract void step(Signal sig);

    public void stepPre(Signal sig) {
        // The order is fixed: interceptor, then plotting, then the subclass step.
        interceptStep(sig);
        measures.plotStep(sig);
        step(sig);
    }

    public void interceptStep(Signal sig) {
        stepInterceptor.stepPre(sig);
    }

    public void setStepInterceptor(StepInterceptor stepInterceptor) {
        // The new interceptor is bound to this component before it replaces the current one.
        stepInterceptor.setWc(this);
        this.stepInterceptor = stepInterceptor;
    }

    public String getName() {
        return getParameters().getName().getName();
    }

    public void notifyBeforeParameterChange(Parameters changedParameters) {
        // Forwards to the facade set through setFacade.
        getFacade().notifyBeforeParameterChange(changedParameters);
    }

    public void notifyPropertyChangedPre() {
    }

    public abstract void createMeasures();

    public abstract void checkConnection();

  /*
      Enable autoshow and set the window location
  */
    public void setAutoshow(int xWindowLocation, int yWindowLocation) {
        // Autoshow is switched on together with the window position.
        getMainParameters().setAutoshow(true);
        getMainParameters().setLocation(xWindowLocation, yWindowLocation);
    }

    public void setAutoshow() {
        getMainParameters().setAutoshow(true);
    }
}
