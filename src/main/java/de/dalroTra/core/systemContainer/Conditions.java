/*
 * A keyed set of Condition flags that counts as fulfilled only when every registered flag is set;
 * an empty set counts as fulfilled.
 */
package de.dalroTra.core.systemContainer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Conditions<T> {

	/**
	 * Insertion order is kept, and registering a key again replaces its flag.
	 */
	protected Map<T, Condition> conditions = new LinkedHashMap<T, Condition>(); 
	
	
	public void register(T key, boolean isInitiallyFulfilled) {	
		conditions.put(key, new Condition(isInitiallyFulfilled));
	}
	
	
	/**
	 * An unregistered key makes get return null, so this method and reset(T) throw a
	 * NullPointerException.
	 */
	public void fulfill(T key) {
		Condition condition = conditions.get(key);
		condition.fulfill();
	}
	
	
	public boolean isFulfilled() {
		boolean fulfilled = true;
		for (Condition condition : conditions.values()) {
			fulfilled &= condition.isFulfilled();
		}		
		return fulfilled;
	}
	
	
	public void reset(T key) {
		Condition condition = conditions.get(key);
		condition.reset();
	}


	public void reset(boolean fulfilled) {
		for (Condition condition : conditions.values()) {
			condition.setFulfilled(fulfilled);
		}				
	}

}
