/*
 * Fluent, copy-on-write builder around a Parameters object. Each setter clones this Params, and
 * clone replaces the shared reference with a clone of the Parameters. The setter then changes that
 * clone and returns it. So the receiver keeps its own Parameters instance, and calls can be
 * chained from a shared default.
 */
package de.dalroTra.core.parameters.params;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.measure.Parameters;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.Size;
import de.dalroTra.util.windowSize.Width;

public abstract class Params<T extends Params<T,P>, P extends Parameters> implements Cloneable {

    private P parameters;

    public final P getParameters() {
        return parameters;
    }

    protected void setParameters(P parameters) {
        this.parameters = parameters;
    }

    public T size(Size explicitSize) {
        // Sets the manual size, which getSize in MeterSize ranks above every other size source.
        T clone = clone();
        clone.getParameters().getMeterSize().manualExplicitSize(explicitSize);
        return clone;
    }

    public T size(int width, int height) {
        return size(new Size(width, height));
    }

    public T size(Width width) {
        T clone = clone();
        clone.getParameters().getMeterSize().width(width);
        return clone;
    }

    public T size(AspectRatio aspectRatio) {
        T clone = clone();
        clone.getParameters().getMeterSize().aspectRatio(aspectRatio);
        return clone;
    }

    public T location(int x, int y) {
        T clone = clone();
        clone.getParameters().setLocation(x, y);
        return clone;
    }

    public T show() {
        T clone = clone();
        clone.getParameters().setAutoshow();
        return clone;
    }

    @Override
    public T clone() {
        try {
            // super.clone copies the parameters reference, so copy must swap it for a cloned
            // Parameters, or both objects would edit the same instance.
            T result = (T) super.clone();
            copy(this, result);
            return result;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    public void copy(Params<T, P> paramsFrom, T paramsTo) {
        // The unchecked cast relies on Parameters.clone returning the same concrete type P.
        P clonedParameters = (P) paramsFrom.getParameters().clone();
        paramsTo.setParameters(clonedParameters);
    }

    @Override
    public String toString() {
        // Assumes parameters is set, and lists autoshow and then each Parameter, each followed by
        // ", ".
        String result = "autoshow: " + parameters.isAutoshow() + ", ";
        for (Parameter parameter : parameters.values()) {
            result += parameter.toString() + ", ";
        }
        return result;
    }

}
