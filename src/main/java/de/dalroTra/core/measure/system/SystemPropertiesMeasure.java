/*
 * A synchronous measure that draws nothing per signal step and instead serves a property window
 * for system parameters. Activation refreshes a window that is already open and then opens it. A
 * change made in that window runs through notifyParameterChanged, which validates, wraps the
 * commit in notifications to the wiring component, and rolls back on a runtime exception. Closing
 * the window stores its position in the parameters before the superclass closes it.
 */
package de.dalroTra.core.measure.system;

import de.dalroTra.core.measure.base.SynchronousMeasure;
import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.Parameters;

public class SystemPropertiesMeasure extends SynchronousMeasure {

	public SystemPropertiesMeasure(WiringComponentProxy wc, Parameters systemParameters) {
		super(systemParameters, wc);
	}
	
	@Override
	public void activate() {
		// A window shown before the user changes were applied (first Autoshow) shows them now.
		if (propertyWindow != null) {
			commitParameterChanges2Display();
			propertyWindow.displayUpdatedParameters();
		}
		openPropertyWindow(null);
		setActive(true);
	}
	
	/**
	 * Empty, because this measure has no per-step output.
	 */
	@Override
	public void plotStep(Signal sig) {
	}
	
	/**
	 * Synchronized so that concurrent change notifications cannot interleave commit and rollback
	 * on the shared parameters. Any RuntimeException from validation, commit or dependency
	 * processing is logged and the display changes are rolled back; the closing steps after the
	 * try block run in both cases.
	 */
	@Override
	public synchronized Parameters notifyParameterChanged(DetailLevelParameter changedDisplayParameter) {
		try {
			changedDisplayParameter.validate();
			getParameters().getDisplayParameters().validate();
	
			// The wiring component is told before the commit, with the pending display values, and
			// again after dependencies have been processed.
			forward2WcNotifyBeforeParameterChange(getParameters().getDisplayParameters());
			getParameters().commitDisplayParameterChanges();
			changedDisplayParameter.userChangedThisParameterProcessDependencies(getParameters());
			forward2WcNotifyParameterChanged();
	
		} catch (RuntimeException e) {
			System.err.println(this + " " + getParameters() + getParameters().getDisplayParameters());
			System.err.println("IllegalParameterValueException: " + e.getMessage());
			getParameters().rollbackDisplayParameterChanges();
			System.err.println(this + " " + getParameters() + getParameters().getDisplayParameters()); 
		}
		
		getParameters().parametersAndEachParameterProcessDependencies();
		getParameters().notifyMeasureChanged(this);
		getParameters().resetUserHasChanged();
		getParameters().commitParameterChanges2Display();
			
		return getParameters();
	}
	
	@Override
	public void closePropertyWindow() {
		// Saved first, because the window is read here before the superclass closes it.
		saveSystemPropertyWindowPosition();
		super.closePropertyWindow();
	}
	
	private void saveSystemPropertyWindowPosition() {
		if (propertyWindow != null)
			getParameters().setLocation(propertyWindow.getLocation());
	}
	
}
