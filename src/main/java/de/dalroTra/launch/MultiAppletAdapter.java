package de.dalroTra.launch;

import de.dalroTra.launch.appletSwitch.AppletSwitch;
import de.dalroTra.launch.appletSwitch.MultiApplet;

import java.awt.Graphics;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * Applet-like lifecycle of a wiring: init, start, stop, destroy and paint go to its AppletSwitch,
 * which is a MultiApplet, so the wiring can be rebuilt by a restart. The launch parameters are kept
 * here and read with getParameter, as from an applet.
 */
public abstract class MultiAppletAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Created by init(). A working copy built by MultiApplet gets the MultiApplet through
	 * setAppletSwitch instead, and is never init()-ed itself.
	 */
	protected transient AppletSwitch appletSwitch;

	private Hashtable<String, String> appletParameters = new Hashtable<>();

	public void init() {
		if (appletSwitch == null) {
			appletSwitch = new MultiApplet(this);
		}
		appletSwitch.init();
	}

	public void start() {
		appletSwitch.start();
	}

	public void stop() {
		appletSwitch.stop();
	}

	/**
	 * Goes through the switch, so the wiring the switch currently runs is destroyed.
	 */
	public void destroy() {
		appletSwitch.destroy();
	}

	public void paint(Graphics g) {
		appletSwitch.paint(g);
	}

	/**
	 * @return the launch parameter, or null if it is not given
	 */
	public String getParameter(String name) {
		return appletParameters.get(name);
	}

	/**
	 * Keeps the given table itself, so later changes to it (e.g. a user token) are seen.
	 */
	public void setAppletParameters(Hashtable<String, String> appletParameters) {
		this.appletParameters = appletParameters;
	}

	public void setAppletSwitch(AppletSwitch appletSwitch) {
		this.appletSwitch = appletSwitch;
	}

}
