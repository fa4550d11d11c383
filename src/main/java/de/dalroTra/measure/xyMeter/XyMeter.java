package de.dalroTra.measure.xyMeter;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.measure.xyMeter.plot.Keyboard;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

/**
 * Base of the meters that plot into an {@link XYMeterWindow}: scopes, spectrum analyser,
 * probability density and constellation diagram.
 */
public abstract class XyMeter extends Meter {

	/**
	 * Creates the window first, since the subclass's init() plots into it.
	 */
	public XyMeter(Measure measure) {
		super(measure);
		// The key state (Ctrl/Shift with the mouse wheel) is tracked from the first meter on.
		Keyboard.init();
		setMeterWindow(new XYMeterWindow(this));
		init();
	}

	/**
	 * Binds the meter to its parameters and to the current window.
	 */
	protected abstract void init();

	/**
	 * A new display width: the window is rebuilt with the new size at the old location and with
	 * the same number of beams, and the meter is bound to it again.
	 */
	@Override
	public void reCreateMeter() {
		int numberOfBeams = getXyMeterWindow().beams.beams.length;
		setMeterWindow(new XYMeterWindow(this));
		getXyMeterWindow().beams.setNumberOfBeams(numberOfBeams);
		init();
	}

	private XYMeterWindow getXyMeterWindow() {
		return (XYMeterWindow) getMeterWindow();
	}
}
