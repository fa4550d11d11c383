/*
 * Saves the current attribute lines to a fixed text file in a program directory and loads them
 * back, replacing the lines held by MeasureAttributeLines. Both calls reset the path to that fixed
 * file before using it.
 */
package de.dalroTra.core.config.userInitiated.measureAttributeLine;

import de.dalroTra.util.DirectoryCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import javax.swing.JFileChooser;

public class SaveAndLoad {
	static String path;



	public static void createDirectoryAndInitPath(){
		SaveAndLoad.path = DirectoryCreator.createDirectoryAndGetPath("myDalroTra");
		SaveAndLoad.path += "myDalroTraUserChangedParameters.txt";
	}

	public static void loadData() {

		createDirectoryAndInitPath();

		try {
			File datei = new File(path);
			System.out.println(datei.getPath());
			try (Scanner scanner = new Scanner(datei)) {
				// The list is cleared only after the file has opened, so a missing file keeps the
				// earlier lines and only prints the stack trace.
				MeasureAttributeLines.clear();
				while (scanner.hasNextLine()) {
					String measureAttributeLine = scanner.nextLine();
					// Empty lines are not added; a line made only of blanks is kept.
					if (!measureAttributeLine.equals("")) {
						System.out.println(measureAttributeLine);
						MeasureAttributeLines.addLine(measureAttributeLine);
					}
				}
			}
			System.out.println("Datei eingelesen!");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void saveData(List<String> lines) {

		createDirectoryAndInitPath();

		try {
			File datei = new File(path);
			datei.createNewFile();
			PrintWriter pw = new PrintWriter(new FileWriter(datei));
			for (String line: lines){
				pw.println(line);
			}
			pw.flush();
			pw.close();
			System.out.println("Datei gespeichert: " + path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static boolean SHOW_DIALOG = false;

	public static int setPathSave() {
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Speichern");
		fc.setApproveButtonText("Speichern");
		return openDialog(fc);
	}


	public static int setPathLoad() {
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Laden");
		fc.setApproveButtonText("Laden");
		return openDialog(fc);
	}


	/**
	 * With SHOW_DIALOG false, its initial value, no dialog appears and APPROVE_OPTION is returned
	 * without changing the path.
	 */
	private static int openDialog(JFileChooser fc) {
		if(SHOW_DIALOG) {
			int returnVal = fc.showOpenDialog(null);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				path = fc.getSelectedFile().getPath();
			}
			return returnVal;
		} else {
			return JFileChooser.APPROVE_OPTION;
		}
	}


}
