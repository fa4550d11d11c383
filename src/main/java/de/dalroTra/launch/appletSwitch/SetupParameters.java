/*
 * Parameters for the simulation setup whose only added step hands the first application of user
 * changes to SetupConfigInitializer.
 */
package de.dalroTra.launch.appletSwitch;

import de.dalroTra.core.config.userInitiated.compare.SetupConfigInitializer;
import de.dalroTra.measure.Parameters;

public class SetupParameters extends Parameters {

	private static final long serialVersionUID = -1530487857171206886L;

	public void setInitialParametersForUserChanges() {
		SetupConfigInitializer.initAndApplySetupUserChanges();
	}

}
