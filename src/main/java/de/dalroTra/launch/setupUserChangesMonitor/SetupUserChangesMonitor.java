/*
 * Prints numbered trace lines to standard output around the setup change configuration and returns
 * the shared setup instance of AllParametersSets.
 */
package de.dalroTra.launch.setupUserChangesMonitor;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.PreferencesSetupParameters;

public class SetupUserChangesMonitor {

	public static void initChangeConfig() {
		System.out.println("1 initChangeConfig()");
		afterApplySetupUserChanges();
		
		// The returned parameters are not used.
		PreferencesSetupParameters.INSTANCE.getParameters();
	}

	public static void listAllUsedSetupParameters() {
		
	}
	
	public static void afterApplySetupUserChanges() {
		System.out.println("2 afterApplySetupUserChanges()");
	}

	public static AllParametersSets getSetupAllParametersSets() { 
		return AllParametersSets.getSetupInstance();
	}

}
