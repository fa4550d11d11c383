/*
 * Lifecycle and parameter calls that an applet host forwards to a wiring, in the order init,
 * start, stop, destroy, with paint between.
 */
package de.dalroTra.launch.appletSwitch;

import java.awt.Graphics;
import java.util.Hashtable;

public interface AppletSwitch {
	
	public void init();

	public void start();

	public void stop();

	public void destroy();

	public void paint(Graphics g);
	
	public String getAppletParameter(String name);

	public void setTestAppletParameters(Hashtable<String, String> appletParameters);

}
