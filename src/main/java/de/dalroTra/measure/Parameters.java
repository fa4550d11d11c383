/*
 * Holds the parameters of one measure: the inherited map of numeric parameters, a separate
 * insertion-ordered map of select parameters, maps of action and auto-start action parameters, and
 * the window location, meter size and sampling time. Subclasses register entries with put and fill
 * them in buildParameters, buildParameters1 and applyConfigMeterSize. setSamplingTime runs build,
 * validate and the dependency pass in that order. activateMeter asks the subclass for a meter and
 * then fires the auto-start actions. clone deep-copies both parameter maps and rebinds each
 * parameter's handler to the new object.
 */
package de.dalroTra.measure;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeasureFactory;
import de.dalroTra.core.measure.base.MeasureNotificationReceiver;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.ActionParameter;
import de.dalroTra.core.parameters.parameter.AutoStartActionParameter;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameters.ParametersAndDisplayParameters;
import de.dalroTra.core.parameters.params.MeterSize;
import de.dalroTra.core.util.Logger;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.diagnose.instanceId.InstanceId;
import de.dalroTra.property.measure.MeasureProperty;
import de.dalroTra.property.Switch;
import de.dalroTra.property.measure.SelectProperty4Measure;
import de.dalroTra.util.windowSize.Width;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base class for measure parameters.
 *
 * Properties are defined in sub classes and added with method 'put'.
 */
public class Parameters extends ParametersAndDisplayParameters {

	private static final long serialVersionUID = 1L;

	protected MeterSize meterSize = new MeterSize();

	/**
	 * Sampling time; stays -1 until setSamplingTime is called.
	 */
	private double ta = -1;

	private Point windowLocation;

	/**
	 * Not final because copy swaps in a fresh map, so a copy never shares this map with its
	 * source.
	 */
	private SelectParameters selectParameters;
	private final Map<String, ActionParameter> actionParameters;
	/**
	 * Insertion-ordered, so autoStart runs the actions in the order they were put.
	 */
	public Map<String, AutoStartActionParameter> autoStartActionParameters;
	protected String wcName;
	private String measureType;
	private MeasureFactory manualMeasureFactory;
	private MeasureNotificationReceiver notificationReceiver = new MeasureNotificationReceiver();
	/**
	 * The initializer gives 1 / 0.025 = 40 steps per second until setStepsPerSecond changes it.
	 */
	private double stepsPerSecond;
	{
		stepsPerSecond = 1 / 0.025;
	}

	/**
	 * Null until activateMeter runs; meterReInit and reCreateMeter do nothing while it is null.
	 */
	public MeterI meter;
	private PropertyController controller;

	public Parameters() {
		super();
		selectParameters = new SelectParameters();
		actionParameters = new LinkedHashMap<String, ActionParameter>();
		autoStartActionParameters = new LinkedHashMap<String, AutoStartActionParameter>();
		// Builds the hidden "Show" switch property against this object; the returned wrapper is
		// not kept.
		getAutoShow();
		// Default type, so getMeasureName gives for example "Amp - Properties" until a subclass
		// sets its own type.
		setMeasureType("Properties");
	}

	public String getMeasureName() {
		// If wcName was never set, Java string concatenation yields "null - Properties".
		return wcName + " - " + getMeasureType();
	}

	public final String getMeasureType() {
		return measureType;
	}

	public void setWcName(String wcName) {
		this.wcName = wcName;
	}

	public void adWcName(String suffix) {
		// Appends with a bar separator: "Amp" plus "left" gives "Amp | left"; an unset name gives
		// "null | left".
		this.wcName = wcName + " | " + suffix;
	}

	public String getWcName() {
		return wcName;
	}

	public void setMeasureType(String measureType) {
		this.measureType = measureType;
	}

	@Override
	public boolean isEmpty() {
		// Empty only if the inherited map is empty, every select parameter is HIDDEN and there are
		// no action parameters; auto-start actions are not counted.
		if (super.isEmpty() && !selectParameters.hasVisibleParameter() && actionParameters.isEmpty())
			return true;
		return false;
	}

	public void meterResize(Width width) {
		// Drops any manual explicit size after setting the width, then asks the active meter, if
		// any, to rebuild itself.
		meterSize.width(width);
		meterSize.manualExplicitSize(null);
		reCreateMeter();
	}

	public MeterSize getMeterSize() {
		return meterSize;
	}

	public Dimension getSize() {
		return meterSize.getSize();
	}

	public final void setSamplingTime(double ta) {
		// ta is stored before build so the builders can read it through getSamplingTime.
		// IllegalParameterValueException is thrown from validate without a throws clause here, so
		// it is unchecked; if it is thrown, the dependency pass is skipped.
		this.ta = ta;
		build();
		validate();
		parametersAndEachParameterProcessDependencies();
	}

	public final void build() {
		// Order matters: both builder hooks run before the meter-size config hook, and the null
		// check comes last so it sees the finished maps.
		buildParameters();
		buildParameters1();
		applyConfig();
		checkParamterNotNull();
	}

	protected void buildParameters() {};
	protected void buildParameters1() {}

	private void applyConfig() {
		applyConfigMeterSize();
	}

	private void applyConfigMeterSize() {
		applyConfigMeterSize(meterSize);
	}

	/**
	 * Override in sub classes if needed
	 * @param meterSize
	 */
	protected void applyConfigMeterSize(MeterSize meterSize) {};

	public double getSamplingTime() {
		return ta;
	}

	public Point getLocation() {
		return windowLocation;
	}

	public void setLocation(int x, int y) {
		// Makes a new Point, while the Point overload below stores the given reference as it is.
		windowLocation = new Point(x, y);
	}

	public void setLocation(Point location) {
		windowLocation = location;
	}

	public void setAutoshow() {
		// getAutoShow returns a new wrapper on each call, so every call goes through the same
		// "Show" parameter setup.
		SelectProperty4Measure<Switch> autoShow = getAutoShow();
		autoShow.setValue(Switch.ON);
	}

	public void setAutoshow(boolean autoshow) {
		SelectProperty4Measure<Switch> autoShow = getAutoShow();
		if (autoshow)
			autoShow.setValue(Switch.ON);
		else
			autoShow.setValue(Switch.OFF);
	}

	public boolean isAutoshow() {
		if (getAutoShow().getValue() == Switch.ON)
			return true;
		return false;
	}

	public void put(String key, SelectParameter selectParameter) {
		// A null is only reported on stderr and is still stored; checkParamterNotNull reports it
		// again later.
		if (selectParameter == null)
			System.err.println("selectParameter == null: "+selectParameter);
		selectParameters.put(key, selectParameter);
	}

	/**
	 * Adds an action parameter
	 */
	public void put(String key, ActionParameter actionParameter) {
		// An existing key is replaced; the map keeps its first insertion position.
		actionParameters.put(key, actionParameter);
	}

	public void put(String key, AutoStartActionParameter autoStartActionParameter) {
		autoStartActionParameters.put(key, autoStartActionParameter);
	}

	public SelectParameter getSelectParameter(String key) {
		return selectParameters.get(key);
	}

	public Parameter getParameter(String key) {
		return get(key);
	}

	public boolean hasUserChangedSelectParameter() {
		return selectParameters.hasUserChangedSelectParameter();
	}

	public ActionParameter getActionParameter(String key) {
		return actionParameters.get(key);
	}

	public SelectParameters getSelectParameters() {
		return selectParameters;
	}

	public Collection<String> selectParameterKeys(ParameterDetailLevel propertyWindowDetailLevel) {
		Collection<String> ret = new ArrayList<String>();
		// Keys come in insertion order, filtered by whether each detail level is visible at the
		// given window level.
		for (String key : selectParameters.keySet()) {
			if (getSelectParameter(key).getDetailLevel().isVisible(propertyWindowDetailLevel)) {
				ret.add(key);
			}
		}
		return ret;
	}

	/** Returns only visible parameters */
	public Collection<String> actionParameterKeys(ParameterDetailLevel propertyWindowDetailLevel) {
		Collection<String> ret = new ArrayList<String>();
		for (String key : actionParameters.keySet()) {
			if (getActionParameter(key).getDetailLevel().isVisible(propertyWindowDetailLevel)) {
				ret.add(key);
			}
		}
		return ret;
	}

	public Collection<Parameter> getVisibleChangeableParameters(ParameterDetailLevel currentDetailLevel) {
		Collection<Parameter> ret = new ArrayList<Parameter>();
		for (Parameter para : values()) {
			// Null entries in the inherited map are logged and skipped rather than failing the
			// scan.
			if (para == null) {
				Logger.warning("Null parameter");
				continue;
			}
			if (para.getDetailLevel().isVisible(currentDetailLevel))
				ret.add(para);
		}
		return ret;
	}

	public int getVisibleChangeableAndReadOnlyParametersSize(ParameterDetailLevel currentDetailLevel) {
		// A parameter that passes both the visible and the read-only test is counted in both
		// terms.
		return getVisibleChangeableParameters(currentDetailLevel).size()
				+ getReadOnlyParameters(currentDetailLevel).size();
	}

	public Collection<Parameter> getReadOnlyParameters(ParameterDetailLevel currentDetailLevel) {
		Collection<Parameter> ret = new ArrayList<Parameter>();
		for (Parameter para : values()) {
			if (para == null) {
				Logger.warning("Null parameter");
				continue;
			}
			if (para.getDetailLevel().isReadOnlyAndVisible(currentDetailLevel))
				ret.add(para);
		}
		return ret;
	}

	@Override
	public Parameters clone() {
		// cloneKeepHandler does the deep copy; this step then points each cloned parameter's
		// handler at the new object.
		Parameters ret = cloneKeepHandler();
		ret.referHandler2This();
		return ret;
	}

	@Override
	public Parameters cloneKeepHandler() {
		// super.clone gives the copy, and copy then replaces the location, meter size, select map
		// and parameter values with clones.
		Parameters ret = (Parameters) super.clone();
		copy(this, ret);
		return ret;
	}

	public Parameters getInitialParametersForUserChanges() {
		// A snapshot that skips the handler rebinding done by clone.
		return this.cloneKeepHandler();
	}

	/**
	 * Checks if stored handler params are correct (instance access).
	 * @param handlerParams Should be the correct handler
	 */
	public boolean sanityCheck(ParametersAndDisplayParameters handlerParams) {
		for (Parameter p : values()) {
			// Parameters without a handler are not checked.
			if (p == null || p.handler == null)
				continue;
			if (p.handler.params != handlerParams) {
				// With assertions enabled this throws AssertionError before the report is printed;
				// without them the first mismatch is printed and false is returned.
				assert false;
				String these = InstanceId.getId(this);
				System.err.println(these + " handler error: " + InstanceId.getId(p.handler.params)
						+ " must be " + InstanceId.getId(handlerParams));
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks if stored handler params are correct (instance access).
	 */
	@Override
	public void sanityCheck() {
		// A display copy is checked against its referer, any other object against itself.
		if (isDisplay())
			sanityCheck(referer);
		else
			sanityCheck(this);
	}

	@Override
	public Parameters copy(Parameters pFrom, Parameters pTo) {
		// The location Point is shared with the source; the meter size is cloned.
		pTo.windowLocation = pFrom.getLocation();
		pTo.meterSize = pFrom.meterSize.clone();
		// A fresh map keeps the target from sharing select parameters with the source; entries the
		// source lacks (e.g. a setup registered after the display copy was made) stay, as
		// copyParameters keeps them.
		SelectParameters selectParameters = new SelectParameters();
		selectParameters.putAll(pTo.selectParameters);
		pTo.selectParameters = selectParameters;
		copySelectParameters(pFrom.selectParameters, pTo.selectParameters);
		// Entries are overwritten key by key, so keys that exist only in the target stay.
		copyParameters(pFrom, pTo);
		return pTo;
	}

	@SuppressWarnings("unchecked")
	private Parameters copyParameters(Parameters fromMap, Parameters toMap) {
		for (Object key : fromMap.keySet()) {
			Parameter value = fromMap.get(key);
			Parameter clonedValue = null;
			if (value != null) {
				// A null value stays null in the target instead of being cloned.
				clonedValue = value.clone();
			}
			toMap.put(key, clonedValue);
		}
		return toMap;
	}

	@Override
	protected void referHandler2This() {
		for (Object key : keySet()) {
			Parameter value = get(key);
			// Null entries have no handler to update.
			if (value != null)
				value.updateHandler(this);
		}
	}

	private Map<String, SelectParameter> copySelectParameters(Map<String, SelectParameter> fromMap,
			Map<String, SelectParameter> toMap) {
		for (String key : fromMap.keySet()) {
			SelectParameter value = fromMap.get(key);
			// Every value must be non-null here, because each one is cloned without a check.
			SelectParameter clonedValue = value.clone();
			toMap.put(key, clonedValue);
		}
		return toMap;
	}

	public final MeterI activateMeter(Measure measure) {
		// The meter is stored before the auto-start actions run.
		this.meter = createMeter(measure);
		autoStart();
		return meter;
	}

	protected void autoStart() {
		for (AutoStartActionParameter autoStartActionParameter : autoStartActionParameters.values()) {
			autoStartActionParameter.action();
		}
	}

	public void meterReInit() {
		if (meter != null)
			meter.meterReInit();
	}

	public void reCreateMeter() {
		if (meter != null)
			meter.reCreateMeter();
	}

	/**
	 * Override in sub classes to create the meter.
	 * @param measure Provides the model
	 */
	protected MeterI createMeter(Measure measure) {
		// Default gives no meter, so meter stays null and the meter calls above do nothing.
		return null;
	}

	public void updateParameter(String key, double value) {
		// The key must exist, since the value is set on the result of get without a null check.
		Parameter parameter = get(key);
		parameter.value(value);
	}

	@Override
	protected void updateSelectParameter() {
		for (SelectParameter parameter : selectParameters.values()) {
			parameter.updateHandlerValue();
		}
	}

	public MeasureProperty addParameter(Object parameterKey) {
		return new MeasureProperty(this, parameterKey);
	}

	public void addParameter(Parameter parameter) {
		// Wraps the parameter under its own name and hands it to the wrapper's set.
		new MeasureProperty(this, parameter.getName()).set(parameter);
	}

	public Parameter getParameter(Object parameterKey) {
		return super.get(parameterKey);
	}

	public boolean hasChanged(Object parameterKey) {
		// Both this object and its display parameters must contain the key.
		double currentValue = getParameter(parameterKey).getValue();
		double displayValue = getDisplayParameters().getParameter(parameterKey).getValue();
		// Uses exact double inequality: 0.1 against 0.1 gives false, while any difference, however
		// small, gives true.
		if (currentValue != displayValue)
			return true;
		return false;
	}

	/* **************
	 * Dependencies *
	 ****************/
	@Override
	public final void parametersAndEachParameterProcessDependencies() {
		// Each parameter's own dependencies run first, then the class-wide processDependencies
		// hook.
		eachParameterProcessDependencies();
		processDependencies();
	}

	public void validate() throws IllegalParameterValueException {
	}

	protected void processDependencies() {}

	/**
	 * Processes the dependencies of the select parameters first, then of the parameters.
	 */
	private final void eachParameterProcessDependencies() {
		processDependenciesSelectParameters();
		processDependenciesParameters();
	}

	private void processDependenciesSelectParameters() {
		for (SelectParameter selectParameter : selectParametervalues()) {
			selectParameter.processDependencies();
		}
	}

	private void processDependenciesParameters() {
		for (Parameter parameter : values()) {
			if (parameter != null)
				parameter.processDependencies();
		}
	}

	private Collection<SelectParameter> selectParametervalues() {
		return selectParameters.values();
	}

	/** higher prio for manual measure factory, 2nd prio for global measure factory */
	public MeasureFactory getMeasureFactory() {
		return manualMeasureFactory != null ? manualMeasureFactory : CoreConfigModel.simu.measureFactory;
	}

	public void setManualMeasureFactory(MeasureFactory measureFactory) {
		this.manualMeasureFactory = measureFactory;
	}

	public void notifyBeforeMeasureActivated() {
		notificationReceiver.notifyBeforeMeasureActivated(this);
	}

	public void notifyMeasureChanged(Measure measure) {
		notificationReceiver.plot(measure);
	}

	public void setNotificationReceiver(MeasureNotificationReceiver notificationReceiver) {
		this.notificationReceiver = notificationReceiver;
	}

	public MeasureNotificationReceiver getNotificationReceiver() {
		return notificationReceiver;
	}

	public double getStepsPerSecond() {
		return stepsPerSecond;
	}

	public void setStepsPerSecond(double stepsPerSecond) {
		this.stepsPerSecond = stepsPerSecond;
	}

	public void checkParamterNotNull() {
		// Only reports each null to stderr, for example "Amp - Properties Parameter is null:
		// gain"; nothing is removed and nothing is thrown.
		for (Object key : keySet()) {
			if (get(key)==null) {
				System.err.println(getMeasureName()+" Parameter is null: "+key);
			}
		}
		for (Object key : selectParameters.keySet()) {
			if (selectParameters.get(key)==null) {
				System.err.println(getMeasureName()+" Parameter is null: "+key);
			}
		}
	}

	public String toInstanceId() {
		return InstanceId.getId(this);
	}

	@Override
	public String toString() {
		String ret = "";
		// Each entry is followed by ", ", so a non-empty result ends with a trailing separator.
		// Nulls are skipped in the inherited map but not in the select map.
		for (Parameter parameter : values()) {
			if (parameter != null) {
				ret += parameter.toString() + ", ";
			}
		}
		for (SelectParameter parameter : selectParameters.values()) {
			ret += parameter.toString() + ", ";
		}
		return ret;
	}

	public String toStringDebug() {
		// Starts with a space and puts each numeric parameter's instance id in front of it.
		String ret = " ";
		for (Parameter parameter : values()) {
			if (parameter != null) {
				ret += InstanceId.getId(parameter) + ": ";
				ret += parameter.toString() + ", ";
			}
		}
		for (SelectParameter parameter : selectParameters.values()) {
			ret += parameter.toString() + ", ";
		}
		return ret;
	}

	public void resetUserHasChanged() {
		// Clears the user-change flag on select parameters and on non-null numeric parameters.
		for (SelectParameter selectParameter : selectParameters.values()) {
			selectParameter.resetUserHasChanged();
		}
		for (Parameter para : values()) {
			if (para != null)
				para.resetUserHasChanged();
		}
	}

	/**
	 * Sets the controller that is notified about changed parameters.
	 */
	public void notify(PropertyController controller) {
		this.controller = controller;
	}

	public void notify(de.dalroTra.core.parameters.parameter.DetailLevelParameter changedParameter) {
		// Changes notified before a controller is set are dropped, and so are those of a display
		// copy: its window hands them to the controller when it commits them.
		if (controller != null && !isDisplay())
			controller.processParameterChanged(changedParameter);
	}

	/**
	 * Searches for a parameter whose key, trimmed, in lower case and without
	 * spaces, equals the search key.
	 */
	public DetailLevelParameter searchParameter(String searchKey) {
		// Only stored keys are normalized, so searchKey must already be trimmed, lower case and
		// without spaces. The inherited map is searched first and wins when both maps hold the
		// same short key.
		for (Map.Entry<Object, Parameter> entry : this.entrySet()) {
			String currentKey = getShortKey(entry.getKey());
			if (currentKey.equals(searchKey))
				return entry.getValue();
		}
		for (Map.Entry<String, SelectParameter> entry : getSelectParameters().entrySet()) {
			String currentKey = getShortKey(entry.getKey());
			if (currentKey.equals(searchKey))
				return entry.getValue();
		}
		return null;
	}

	/**
	 * The short key is used to search for a parameter
	 */
	private String getShortKey(Object objKey) {
		// For example " Center Freq " becomes "centerfreq". toLowerCase uses the default locale,
		// and only plain spaces are removed, not tabs.
		String key = objKey.toString();
		key = key.trim();
		key = key.toLowerCase();
		key = key.replaceAll(" ", "");
		return key;
	}

	public SelectProperty4Measure<Switch> getAutoShow() {
		// Each call returns a new wrapper whose createParameter builds a hidden "Show" switch that
		// defaults to OFF and offers every Switch value.
		return new SelectProperty4Measure<Switch>(this) {

			@Override
			protected SelectParameter createParameter() {
				SelectParameter sp = new SelectParameter("Show", Switch.OFF);
				sp.detailLevel(ParameterDetailLevel.HIDDEN);
				sp.addOptions(Switch.values());
				return sp;
			}
		};
	}
}
