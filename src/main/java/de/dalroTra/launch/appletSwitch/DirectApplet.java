/*
 * Forwards each lifecycle, paint and parameter call straight to the one wiring it was built with,
 * with no copy or rebuild in between.
 */
package de.dalroTra.launch.appletSwitch;

import de.dalroTra.RunWiring;
import de.dalroTra.launch.MultiAppletAdapter;

import java.awt.Graphics;
import java.util.Hashtable;

public class DirectApplet implements AppletSwitch {

	private RunWiring wiring;

	public DirectApplet(MultiAppletAdapter wiring) {
		// The cast throws ClassCastException at construction if the adapter is not a RunWiring.
		this.wiring = (RunWiring) wiring;
	}

	@Override
	public void init() {
		wiring.initImpl();
		// The wiring is passed as its own mouse target, after its init has run.
		wiring.enableMouse(wiring);
	}

	@Override
	public void start() {
		wiring.startImpl();
	}

	@Override
	public void stop() {
		wiring.stopImpl();
	}

	@Override
	public void destroy() {
		wiring.destroyImpl();
	}

	@Override
	public void paint(Graphics g) {
		wiring.paintImpl(g);
	}
	
	@Override
	public String getAppletParameter(String name) {
		return wiring.getParameter(name);
	}

	@Override
	public void setTestAppletParameters(Hashtable<String, String> appletParameters) {
		wiring.setAppletParameters(appletParameters);
	}

}
