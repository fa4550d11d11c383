/*
 * Base of all parameters. It holds a name, a detail level provider that decides where the
 * parameter appears, and a change privilege that gates value changes. Setters that take an actor
 * privilege first call checkChangeAllowed, which lets the stored privilege decide and then
 * replaces it with the privilege in the result, so a check can change who may write next.
 * Subclasses override setValue, validate, stringValue and dependency processing; the defaults here
 * do nothing or return empty results.
 */
package de.dalroTra.core.parameters.parameter;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.parameters.parameter.privilege.CheckChangeAllowedResult;
import de.dalroTra.measure.Parameters;

public abstract class DetailLevelParameter implements Cloneable {
	protected String name;
	/**
	 * A provider rather than a fixed level, so a parameter can follow another object's level;
	 * getDetailLevel asks it on every call.
	 */
	private ParameterDetailLevelProvider detailLevel;
	private ChangePrivilege privilege = ChangePrivilege.DEFAULT;
	
	
	public DetailLevelParameter(ParameterDetailLevel detailLevel) {
		this.detailLevel = detailLevel;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDisplayName() {
		return getName();
	}
	
	public ParameterDetailLevel getDetailLevel() {
		return detailLevel.getDetailLevel();
	}
	
	protected ParameterDetailLevelProvider getDetailLevelProvider() {
		return detailLevel;
	}
	
	public void detailLevel(ParameterDetailLevelProvider detailLevel) {
		this.detailLevel = detailLevel;
	}
	
	@Deprecated
	public boolean hasUserChangedParameter() {
		return privilege.equals(ChangePrivilege.CURRENT_USER_CHANGE);
	}
	
	@Deprecated
	public void resetUserHasChanged() {
		privilege = ChangePrivilege.INITIAL_CODE;
	}
	
	@Deprecated
	protected final void userChangedParameter() {
		privilege = ChangePrivilege.CURRENT_USER_CHANGE;
	}
	
	public void validate() throws IllegalParameterValueException {
	
	}
	
	public void userChangedThisParameterProcessDependencies(Parameters parameters) {
		
	}
	
	public boolean checkChangeAllowed(ChangePrivilege actorPrivilege) {
		CheckChangeAllowedResult res = privilege.checkChangeAllowed(actorPrivilege);
		// The stored privilege is replaced even when the change is refused.
		privilege = res.getParameterPrivilege();
		return res.isChangeAllowed();
	}

	public void setValue(ChangePrivilege actorPrivilege, String value) {
		if (checkChangeAllowed(actorPrivilege))
			setValue(value);
	}
	
	public void setValue(String value) {
	}
	
	public void setCompressedValue(ChangePrivilege actor, String compressedValue) {
		setValue(actor, compressedValue);
	}


	// clone:
	
	@Override
	public DetailLevelParameter clone() {
		try {
			// Cannot fail because the class implements Cloneable; the clone shares the detail
			// level provider reference with the original.
			return (DetailLevelParameter) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}
	
	public boolean equals(DetailLevelParameter para) {
		// Returns false here, and Parameter overrides it to compare values; it overloads
		// Object.equals rather than overriding it.
		return false;
	}
	
	public String stringValue() {
		return "";
	}
	
	public String compressedStringValue() {
		return stringValue();
	}
}
