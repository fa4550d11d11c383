/*
 * Reads the command-line arguments once, at construction: args[0] is the class name, args[1] is
 * parsed as an app query string, "hide" anywhere hides the main frame, and two adjacent integers
 * give the main frame's screen position.
 */
package de.dalroTra.launch.args;

import de.dalroTra.core.util.ScreenSizeConverter;

import java.awt.Point;

public class ApplicationStarterArguments {
	
	private String[] args;
	private AppParameters appParameters = new AppParameters();
	/**
	 * Used when no adjacent integer pair is found.
	 */
	private Point mainFrameLocation = new Point(100, 0);
	private boolean hide;
	
	public ApplicationStarterArguments(String[] args) {
		this.args = args;
		parse();
	}

	private void parse() {
		setMainFrameLocation();
		setHide();
		setParameters();
	}

	private void setHide() {
		for (String arg : args) {
			if ("hide".equals(arg)) {
				hide = true;
			}
		}
	}

	private void setMainFrameLocation() {
		// place main window (left-top corner)

		for (int i = 1; i < args.length; i++) { // skip first param (classname)
			try {
				// For args ["C","q","10","20"], i=1 fails on "q", i=2 sets (10,20), and i=3 fails
				// on the missing args[4]; the last pair that parses wins.
				int x = Integer.parseInt(args[i]);
				int y = Integer.parseInt(args[i+1]);

					mainFrameLocation = ScreenSizeConverter.getScreenPoint(x, y);
			} catch (Exception e) {
				// no numbers (e.g. hide)
			}
		}
	}

	public String getClassName() {
		return args[0];
	}

	public Point getMainFrameLocation() {
		return mainFrameLocation;
	}

	public boolean isHideMainFrame() {
		return hide;
	}

	private void setParameters() {
		if (args.length > 1) {
			// A non-query args[1] such as "hide" has no '=' and gives empty parameters.
			appParameters = AppParameters.createHashtableFromAppQueryString(args[1]);
		}
	}

	public AppParameters getAppParameters() {
		return appParameters;
	}

}
