/*
 * Launches external programs in the samples directory, from an argument array or a single command
 * string; neither call waits for the process, and launch failures are only printed.
 */
package de.dalroTra.system.source.complex.usrp;

import de.dalroTra.measure.signalLogging.SamplesFileName;

import java.io.File;
import java.io.IOException;

public class Command {

    public static void exec(String[] command) {
        ProcessBuilder procBuilder = new ProcessBuilder(command);
        procBuilder.directory(new File(SamplesFileName.path));
        procBuilder.redirectErrorStream(true);
        procBuilder.inheritIO();

        try {
            procBuilder.start();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    public static void exec(String command) {
        try {
            Runtime rt = Runtime.getRuntime();
            // Runtime.exec splits the string at whitespace, and the null environment makes the
            // child inherit this process's environment.
            rt.exec(command, null, new File(SamplesFileName.path));
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
