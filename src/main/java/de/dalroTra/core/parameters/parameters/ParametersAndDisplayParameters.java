/*
 * An insertion-ordered map of Parameter objects that can hold a second copy of itself for display.
 * The display copy is built lazily by cloneKeepHandler and points back through referer. Edits go
 * to the display copy: commitDisplayParameterChanges copies them into this object and pushes them
 * to the handlers, while rollback copies the live values back over the display copy.
 */
package de.dalroTra.core.parameters.parameters;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.measure.Parameters;

import java.util.LinkedHashMap;

public abstract class ParametersAndDisplayParameters extends LinkedHashMap<Object,Parameter> {

	private static final long serialVersionUID = 3009382870501866142L;

	private Parameters displayParameters;
	/**
	 * A non-null value marks this instance as a display copy and points to the Parameters it
	 * mirrors.
	 */
	public Parameters referer;
	
	public boolean isDisplay() {
		if ( referer != null )
			return true;
		return false;
	}
		
	public Parameters getDisplayParameters() {
		if ( displayParameters == null )
			initDisplayParameters();
		return displayParameters;
	}

	/**
	 * The display-on-display check only logs to stderr, and creation goes on. The cast requires
	 * the concrete subclass to be a Parameters.
	 */
	public void initDisplayParameters() {
		if ( isDisplay() )
			System.err.println("Can't create DisplayParameters on DisplayParameters!");
		displayParameters = cloneKeepHandler();	// copy of settingsMap for Display purpose
		displayParameters.referer = (Parameters) this;
	}

	// don't clone the handler!
	protected abstract Parameters cloneKeepHandler();
	
	protected abstract void sanityCheck();
	
	// Reset, init and set referer for and of DisplayParameters
	public void resetDisplayParameters() {
		// Clearing the copy makes the next getDisplayParameters call build a fresh one.
		displayParameters = null;
		referHandler2This();
	}
	
	protected abstract void referHandler2This();

	// moves DisplayParameters' data into (actual) Parameters
	public void commitDisplayParameterChanges() {
		// The copy must come first so that the handler and select updates read the committed
		// values.
		copy(getDisplayParameters(), (Parameters)this);
		updateParameter();
		updateSelectParameter();
	}
	
	public void parametersAndEachParameterProcessDependencies() {
	}
	

	public void updateParameter() {
		for(Parameter parameter:values()) {
			parameter.updateHandlerValue();
		}		
	}

	protected abstract void updateSelectParameter();
	  
	// to display
	public void commitParameterChanges2Display() {
		copy((Parameters) this, getDisplayParameters());
	}
	
	// no effect on Parameters, just a more expressive naming	
	public void rollbackDisplayParameterChanges() {
		commitParameterChanges2Display();
	}	

	protected abstract Parameters copy(Parameters from, Parameters to);
		
}
