package de.dalroTra.core.parameters.parameter;

/**
 * The constant order here does not drive visibility; the switches below list each case explicitly.
 */
public enum ParameterDetailLevel implements ParameterDetailLevelProvider {
	HIDDEN,  
	GENERAL,
	DETAIL_LEVEL1,
	DETAIL_LEVEL2,
	DETAIL_LEVEL3,
	/** Read only parameter. */
	READ_ONLY;
	
	/**
	 * @return Next DetailLevel, otherwise this one if there is no next one.
	 */
	public ParameterDetailLevel incrementDetailLevel() {
		switch (this) {
		// HIDDEN never leads to another level.
		case HIDDEN: 		return HIDDEN;
		case GENERAL: 		return DETAIL_LEVEL1;
		case DETAIL_LEVEL1: return DETAIL_LEVEL2;
		case DETAIL_LEVEL2: return DETAIL_LEVEL3;
		// After DETAIL_LEVEL3 comes READ_ONLY, which is the last level.
		case DETAIL_LEVEL3: return READ_ONLY;
		case READ_ONLY: return READ_ONLY;
		
		default: 
			// Reached only if a constant is added without updating this switch.
			throw new AssertionError(this);
			
		}
	}

	/**
	 * @return true, if there is a next DetailLevel. 
	 */
	public boolean hasMoreDetails() {
		// False for HIDDEN and READ_ONLY, since both map to themselves.
		return this != incrementDetailLevel();
	}
	
	
	public boolean isReadOnly() {
		if (this == READ_ONLY)
			return true;
		return false;
	}
	
	@Override
	public ParameterDetailLevel getDetailLevel() {
		return this;
	}
	
	/**
	 * @return true, if a Parameter of this detail level is visible in a property window
	 * of the given detail level: <br>
	 * HIDDEN and READ_ONLY: invisible<br>
	 * GENERAL: always visible<br>
	 * DETAIL_LEVELn: visible, if the property window is at DETAIL_LEVELn or higher<p>
	 */
	public boolean isVisible(ParameterDetailLevel propertyWindowDetailLevel) {
		switch (this) {
		case HIDDEN: 		return false;
		case GENERAL: 		return true;
		case DETAIL_LEVEL1: 
			// A READ_ONLY window shows every detail level except HIDDEN and READ_ONLY.
			if (propertyWindowDetailLevel == DETAIL_LEVEL1
				|| propertyWindowDetailLevel == DETAIL_LEVEL2
				|| propertyWindowDetailLevel == DETAIL_LEVEL3
				|| propertyWindowDetailLevel == READ_ONLY)
			return true;
			return false;
		case DETAIL_LEVEL2: 		
			if (propertyWindowDetailLevel == DETAIL_LEVEL2
				|| propertyWindowDetailLevel == DETAIL_LEVEL3
				|| propertyWindowDetailLevel == READ_ONLY)
			return true;
			return false;
		case DETAIL_LEVEL3: 		
			if (propertyWindowDetailLevel == DETAIL_LEVEL3
				|| propertyWindowDetailLevel == READ_ONLY)
			return true;
			return false;
		case READ_ONLY:	 return false;
		
		default: 
			throw new AssertionError(this);
		}
	}
	
	/**
	 * @return true only for a READ_ONLY Parameter in a READ_ONLY property window.
	 */
	public boolean isReadOnlyAndVisible(ParameterDetailLevel propertyWindowDetailLevel) {
		switch (this) {
		// When the window is not READ_ONLY, this case falls through to default and returns false.
		case READ_ONLY:		if (propertyWindowDetailLevel == READ_ONLY) return true;
		default: 	return false;
		}
	}

}
