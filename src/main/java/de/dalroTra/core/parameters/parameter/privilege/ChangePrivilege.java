/*
 * Ranks who may change a parameter, from DEFAULT (0) up to ENFORCE_DEPENDENCY (40).
 */
package de.dalroTra.core.parameters.parameter.privilege;

public enum ChangePrivilege {
    DEFAULT(0) {
    },
    INITIAL_CODE(10) {
    },
    MY_WIRING(20) {
    },
    CURRENT_USER_CHANGE(30) {
    },
    ENFORCE_DEPENDENCY(40) {
    };

    private int priority;

    private ChangePrivilege(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * An actor of equal or higher priority than the receiver is allowed, and the result carries
     * the actor's privilege, except for ENFORCE_DEPENDENCY, which keeps the receiver's. For
     * example, MY_WIRING checked against INITIAL_CODE is refused.
     */
    public CheckChangeAllowedResult checkChangeAllowed(ChangePrivilege actorPrivilege) {
        if(actorPrivilege.getPriority() >= priority) {
            if(actorPrivilege.equals(ENFORCE_DEPENDENCY)) {
                return new CheckChangeAllowedResult(true, this);
            }
            return new CheckChangeAllowedResult(true, actorPrivilege);
        }
        return new CheckChangeAllowedResult(false, this);
    }
}
