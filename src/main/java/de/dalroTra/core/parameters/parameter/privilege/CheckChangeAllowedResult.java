/*
 * Result of ChangePrivilege.checkChangeAllowed with no setters: whether the change is allowed and
 * the privilege that check picked.
 */
package de.dalroTra.core.parameters.parameter.privilege;

public class CheckChangeAllowedResult {

    private boolean changeAllowed;
    private ChangePrivilege parameterPrivilege;

    public CheckChangeAllowedResult(boolean changeAllowed, ChangePrivilege parameterPrivilege) {
        this.changeAllowed = changeAllowed;
        this.parameterPrivilege = parameterPrivilege;
    }

    public boolean isChangeAllowed() {
        return changeAllowed;
    }

    public ChangePrivilege getParameterPrivilege() {
        return parameterPrivilege;
    }
}
