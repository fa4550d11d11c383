package de.dalroTra.measure.xyMeter.presentation.windowWidth;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.util.ScreenSizeConverter;
import de.dalroTra.util.windowSize.Width;

/**
 * A width resolved when it is read: a share of the configured xy meter width
 * (ConfigModel.xyMeter.width), or of a screen dependent width while none is configured.
 */
public enum XyMeterDynamicWidth implements Width {
	DEFAULT("Default", 1.0),
	SUPER_TINY("Super tiny", 0.3);

	/**
	 * Percent of a full HD screen width, scaled by ScreenSizeConverter.getDynamicScreenWidth, used
	 * while no xy meter width is configured.
	 */
	private static final int DEFAULT_SCREEN_PERCENT = 36;

	private final String name;
	private final double factor;

	XyMeterDynamicWidth(String name, double factor) {
		this.name = name;
		this.factor = factor;
	}

	@Override
	public int getWidth() {
		return (int) Math.round(factor * getBaseWidth());
	}

	private static int getBaseWidth() {
		Width configured = ConfigModel.xyMeter.width;
		// A dynamic width configured as the base would refer to itself.
		if (configured != null && !(configured instanceof XyMeterDynamicWidth))
			return configured.getWidth();
		return ScreenSizeConverter.getDynamicScreenWidth(DEFAULT_SCREEN_PERCENT);
	}

	@Override
	public String toString() {
		return name;
	}
}
