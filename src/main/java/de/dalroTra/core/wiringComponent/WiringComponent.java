/*
 * Public facade of a wiring component. The constructor calls the abstract createImplementation and
 * links the returned implementation back to this facade, and most methods then delegate to that
 * implementation. Fluent methods return this, so calls chain, e.g. name(..).longName(..).show().
 * Select parameters live in the main parameters under a key. The three-argument overload and
 * getSelectParameter both use the simple class name of a value as that key, so they find each
 * other only for values of the same class.
 */
package de.dalroTra.core.wiringComponent;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.GenericSymbolResolver;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.util.Label;
import de.dalroTra.core.wiringComponent.stepInterceptor.StepInterceptor;
import de.dalroTra.measure.Parameters;

/**
 * Base class of every wiring component (WC).
 * Facade for the implementation created by createImplementation().
 */
public abstract class WiringComponent {

    protected WiringComponentImpl wiringComponent;

    public WiringComponent() {
        // Called from the constructor before any subclass field initialisers run, so
        // createImplementation cannot rely on subclass fields.
        wiringComponent = createImplementation();
        // The back link lets SignalingComponent.getFacade and resetSimulation reach this facade.
        wiringComponent.setFacade(this);
    }

    abstract protected WiringComponentImpl createImplementation();

    public WiringComponentImpl getImplementation() {
        return wiringComponent;
    }

    protected double getSamplingTime() {
        return wiringComponent.getSamplingTime();
    }

    public Parameters getMainParameters() {
        return wiringComponent.getMainParameters();
    }

    /**
     * Empty hook; SignalingComponent.resetSimulation calls it on the facade, so subclasses
     * override it to clear their state.
     */
    protected void resetSimulation() {
    }

    //-------------------------------------------
    // SelectParameters
    //-------------------------------------------

    protected void addSelectParameter(String label, Object selectedValue, Object[] selectableValues, String key) {
        wiringComponent.addSelectParameter(label, selectedValue, selectableValues, key);
    }

    protected final void addSelectParameter(String label, Object selectedValue, Object[] selectableValues) {
        // The key is the selected value's simple class name, e.g. an Integer value gives the key
        // Integer, so two select parameters whose values share a class share one key.
        wiringComponent.addSelectParameter(label, selectedValue, selectableValues,
                selectedValue.getClass().getSimpleName());
    }

    protected <T> T getSelectParameter(T sampleType) {
        // sampleType only supplies the key through its simple class name; its own value is not
        // used.
        SelectParameter sp = getMainParameters().getSelectParameter(sampleType.getClass().getSimpleName());
        // Unchecked cast: the stored value is returned typed as the sample's type.
        return (T) sp.getValue();
    }

    //-------------------------------------------
    // Properties
    //-------------------------------------------

    public void notifyBeforeParameterChange(Parameters changedParameters) {
    }

    @MyDalrotra
    public WiringComponent name(String name) {
        wiringComponent.name(name);
        return this;
    }

    public void name(Label label) {
        wiringComponent.name(label);
    }

    public String getName() {
        return wiringComponent.getName();
    }

    public WiringComponent name(String name, String longName) {
        wiringComponent.name(name, longName);
        return this;
    }

    @MyDalrotra
    public WiringComponent longName(String longName) {
        wiringComponent.setLongLabel(longName);
        return this;
    }

    //----------------------------------------------------------------
    // Symbol resolving
    //----------------------------------------------------------------

    public void setSymbolResolver(SymbolResolver symbolResolver) {
        wiringComponent.setSymbolResolver(symbolResolver);
    }

    protected void setCanvas(DalroTraCanvas canvas) {
        // Wraps the single canvas in a GenericSymbolResolver and installs it as the symbol
        // resolver.
        wiringComponent.setSymbolResolver(new GenericSymbolResolver(canvas));
    }

    public Symbol addSymbol(int xPosition, int yPosition) {
        return getImplementation().addSymbol(xPosition, yPosition);
    }

    public void setSymbol(CanvasFactory symbol) {
        getImplementation().setSymbol(symbol);
    }

    //----------------------------------------------------------------
    // Set dialog properties
    //----------------------------------------------------------------

    @MyDalrotra
    public WiringComponent show() {
        getImplementation().setAutoshow();
        return this;
    }

    @MyDalrotra
    public WiringComponent show(int xWindowLocation, int yWindowLocation) {
        getImplementation().setAutoshow(xWindowLocation, yWindowLocation);
        return this;
    }

    @Override
    public String toString() {
        // Uses the implementation's full label.
        return getImplementation().getFullLabel();
    }

    @MyDalrotra
    public void hide() {
        getImplementation().hide();
    }

    //----------------------------------------------------------------
    // Interception
    //----------------------------------------------------------------

    public void setStepInterceptor(StepInterceptor stepInterceptor) {
        getImplementation().setStepInterceptor(stepInterceptor);
    }
}
