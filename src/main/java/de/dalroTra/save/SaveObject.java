/*
 * Single shared entry point for saving: it first sends the wiring to the server, then asks for a
 * file path and writes the user-changed parameters to that file. An exception from the server step
 * is printed and does not stop the file save. The main window is kept in a field so the server
 * step can show its dialogs on it.
 */
package de.dalroTra.save;

import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.SaveAndLoad;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.args.AppParameters;

public class SaveObject {

    public final static SaveObject INSTANCE = new SaveObject();

    MainWindow mainWindow;

    public void save(MainWindow mainWindow) {
        this.mainWindow = mainWindow;

        try {
            save2Server();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the server save failed or threw.
        save2FileMyDalroTraUserChangedParameters_txt();
    }

    private void save2FileMyDalroTraUserChangedParameters_txt() {

        // Only a return value of 0 leads to writing; any other value prints a cancel message and
        // writes nothing.
        int returnVal = SaveAndLoad.setPathSave();

        if (returnVal == 0) {
            // The lines are refreshed from the current parameters right before writing, so the
            // file reflects the state at save time.
            MeasureAttributeLines.setLines(ApplicationStarter.getAppParameters().updateAndGetUserChangedParameters());
            MeasureAttributeLines.save2File();
            System.out.println(ApplicationStarter.getAppParameters().getUserChangedParameters());

        } else System.out.println("Speichern abgebrochen!");
    }

    private void save2Server() {

        AppParameters appParameters = ApplicationStarter.getAppParameters();
        // The server stores the wiring under its class name.
        appParameters.setClassname(ApplicationStarter.getArguments().getClassName());
        // The user-changed parameters are refreshed before the request is built and sent.
        appParameters.updateUserChangedParameters();
        Save2Server.sendSaveRequest2Server(appParameters, mainWindow);
    }

}
