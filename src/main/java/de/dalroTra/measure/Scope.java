/*
 * Scope settings, copied from the configured scope when one exists, otherwise built from new
 * ScopeParameters.
 */
package de.dalroTra.measure;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.scope.ScopeParams;

public class Scope extends ScopeParams<Scope, ScopeParameters> {

	public Scope() {
		if (ConfigModel.scope != null)
			copy(ConfigModel.scope, this);
		else
			setParameters(new ScopeParameters());
	}

}
