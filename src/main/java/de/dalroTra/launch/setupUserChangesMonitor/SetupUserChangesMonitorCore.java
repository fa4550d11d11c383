/*
 * Traces setup change handling to standard output. Each notify or before/after hook prints a
 * numbered tag (1, 10, 11, 20, 21, or xx) and then the setup ChangeParameters read from the shared
 * setup AllParametersSets. The tag is written with print, so the dump continues on the same line.
 * initChangeConfig and merklisteAufrufe also run
 * SetupConfigInitializer.initAndApplySetupUserChanges, in initChangeConfig after the trace.
 */
package de.dalroTra.launch.setupUserChangesMonitor;

import de.dalroTra.core.config.userInitiated.compare.AllParametersSets;
import de.dalroTra.core.config.userInitiated.compare.ChangeParameters;
import de.dalroTra.core.config.userInitiated.compare.SetupConfigInitializer;

public class SetupUserChangesMonitorCore {

	public static void initChangeConfig() {
		System.out.println("1 initChangeConfig()");
		notifySetupChangeParametersInitialized();
		SetupConfigInitializer.initAndApplySetupUserChanges();
	}

	public static void merklisteAufrufe() {
		SetupConfigInitializer.initAndApplySetupUserChanges();
		
		showReferencesSetupParameters();
	}

	// #################### Methoden für Überwachungsfunktion ############
	
	public static void notifySetupChangeParametersInitialized() {
		System.out.print("10 SetupChangeParametersInitialized - ");
		printSetupChangeParameters();
	}

	public static void notifySetupChangeParametersNotInitialized() {
		System.out.print("11 notifySetupChangeParametersNotInitialized - ");
		printSetupChangeParameters();
	}

	public static void beforeApplySetupUserChanges() {
		System.out.print("20 beforeApplySetupUserChanges() - ");
		printSetupChangeParameters();
	}
	
	public static void afterApplySetupUserChanges() {
		getSetupAllParametersSets();
		System.out.print("21 afterApplySetupUserChanges() - ");
		printSetupChangeParameters();
	}
	
	public static void showReferencesSetupParameters() {
		System.out.print("xx PreferencesSetup - ");
		// A failure while reading or printing the parameters is caught, and the open line begun by
		// print is ended.
		try {
			printSetupChangeParameters();
		} catch (Exception e) {
			System.out.println();
		}
	}

	public static void printSetupChangeParameters() {
		ChangeParameters setupChangeParameters = getSetupChangeParameters();
		// Every line of the dump is indented by a tab, so "a\nb" prints as "\ta\n\tb".
		String setupChangeParametersStr = "\t"+setupChangeParameters.toString().replace("\n", "\n\t");
		System.out.println("setupChangeParameters:\n"+setupChangeParametersStr);
	}

	private static ChangeParameters getSetupChangeParameters() { 
		// Reads the "setup" change parameters of the parameter set under the empty name.
		return getSetupAllParametersSets().getParametersSets("").getChangeParameters("setup");
	}
	
	public static AllParametersSets getSetupAllParametersSets() { 
		return AllParametersSets.getSetupInstance();
	}
	
	public static void notifyUserChanges(String userChanges) {
		System.out.println("userChanges:\n"+userChanges);
	}


}
