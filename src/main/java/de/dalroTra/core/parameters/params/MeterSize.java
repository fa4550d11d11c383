package de.dalroTra.core.parameters.params;

import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.AspectRatioSize;
import de.dalroTra.util.windowSize.Size;
import de.dalroTra.util.windowSize.Width;

/**
 * Describes a meter's size in three ways: a manually set size, an explicit size, or a width plus
 * an aspect ratio. getSize resolves them in a fixed order of precedence.
 */
public class MeterSize implements Cloneable {

	private Width width;
	private AspectRatio aspectRatio;
	private Size explicitSize;
	private Size manualExplicitSize;

	public void set(Width width, AspectRatio aspectRatio) {
		this.width = width;
		this.aspectRatio = aspectRatio;
	}

	public MeterSize width(Width width) {
		this.width = width;
		return this;
	}

	public MeterSize aspectRatio(AspectRatio aspectRatio) {
		this.aspectRatio = aspectRatio;
		return this;
	}

	public void setExplicitSize(Size explicitSize) {
		this.explicitSize = explicitSize;
	}

	public MeterSize manualExplicitSize(Size manualExplicitSize) {
		this.manualExplicitSize = manualExplicitSize;
		return this;
	}

	/**
	 * Precedence is manual size, then explicit size, then width with aspect ratio. If both width
	 * and ratio are not set, it returns null.
	 */
	public Size getSize() {
		if (manualExplicitSize != null)
			return manualExplicitSize;
		if (explicitSize != null)
			return explicitSize;
		if (width != null && aspectRatio != null)
			return AspectRatioSize.create(width, aspectRatio);
		return null;
	}

	/**
	 * The copy is shallow: both instances share the same Width, AspectRatio and Size objects.
	 */
	@Override public MeterSize clone() {
		try {
			MeterSize result = (MeterSize) super.clone();
			result.width = width;
			result.aspectRatio = aspectRatio;
			result.explicitSize = explicitSize;
			result.manualExplicitSize = manualExplicitSize;
			return result;
		} catch (CloneNotSupportedException e) { throw new AssertionError(); }
	}
}
