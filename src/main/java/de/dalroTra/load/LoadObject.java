/*
 * Loads saved objects after the user picks a file. When the chooser returns APPROVE_OPTION, it
 * prints the user-changed parameters, calls SaveAndLoad.loadData and returns true; any other
 * result prints a cancel message and returns false.
 */
package de.dalroTra.load;

import javax.swing.JFileChooser;

import de.dalroTra.core.config.userInitiated.measureAttributeLine.SaveAndLoad;
import de.dalroTra.launch.ApplicationStarter;

public class LoadObject {

	 public static final LoadObject INSTANCE = new LoadObject();

	//Objekte laden
	public boolean load() {

		int returnVal = SaveAndLoad.setPathLoad();
		if (returnVal == JFileChooser.APPROVE_OPTION) {

			System.out.println(ApplicationStarter.getAppParameters().updateAndGetUserChangedParameters());
			SaveAndLoad.loadData();

			System.out.println("Laden abgeschlossen!");

            return true;
		} else {
			System.out.println("Laden abgebrochen!");
            return false;
        }

    }
}
