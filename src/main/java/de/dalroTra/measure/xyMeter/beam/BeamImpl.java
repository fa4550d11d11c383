/*
 * Draws one beam as a GeneralPath that grows point by point. Each addPoint converts the signal
 * value to a pixel y through Beams, hands the point to the current AddBeamPoint strategy, then
 * calls the addPoint2 hook for subclasses. After reset the strategy is AddFirstBeamPoint, so the
 * first point opens the path with moveTo and later points append lines. luminicanceBeam keeps the
 * current path as oldBeam, which draw paints together with the current beam.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.util.Logger;
import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Implementation of single beam. Holds all point and logic on one beam.
 */
public class BeamImpl implements Beam {

	private GeneralPath beam, oldBeam;
	private int i;
	private Color color;
	private Stroke stroke;
	private Beams beams;

	public BeamImpl(Beams beams, int i) {
		this.beams = beams;
		this.i = i;
		reset();
	}

	@Override
	public final synchronized void reset() {
		int capacity=1;
		beam = new GeneralPath(GeneralPath.WIND_NON_ZERO, capacity);
		// After every reset the next point must start a new subpath, because GeneralPath.lineTo on
		// a path with no initial moveTo throws.
		addBeamPoint=AddFirstBeamPoint.INSTANCE;
		this.color = ConfigModel.xyMeter.colors.getBeamColor(i);
		this.stroke = ConfigModel.xyMeter.colors.getBeamStroke(i);
		// Hook for subclass state such as sample lists; it also runs from this class's
		// constructor, before subclass constructors run.
		reset2();
	}
	
	protected void reset2() {};

	@Override
	public synchronized void draw(Graphics2D g) {
		setStroke(g);
		g.setColor(color);
		if (beam != null) {
			try {
				g.draw(beam);
			} catch (ArrayIndexOutOfBoundsException e) {
				Logger.error(this, e.getMessage());
			} catch (Throwable e) {
				Logger.error(this, e.getMessage());
			}
		}
		if (oldBeam != null)
			g.draw(oldBeam);
	}

	protected void setStroke(Graphics2D g) {
		g.setStroke(stroke);
	}
	
	@Override
	public final synchronized void addPoint(XcoordinateI x, double signalValue) {
		BeamPoint midPoint = new BeamPoint(x.getXPixel(), getYCoordinate(signalValue));
		
		// The strategy issues moveTo for the first point after reset and lineTo for every later
		// point.
		addBeamPoint.addPoint(this, midPoint);
		
		addPoint2(x, signalValue, midPoint);
	}

	protected AddBeamPoint addBeamPoint;
		
	protected synchronized void addPoint2(XcoordinateI x, double signalValue, BeamPoint midPoint) {}

	protected void lineTo(float x, float y) {
		beam.lineTo(x, y);
	}

	@Override
	public void luminicanceBeam() {
		// The same path object is kept, not copied; reset later assigns a new path to beam, so
		// oldBeam keeps the finished trace.
		oldBeam = beam; // take over old kept beam for redraw
	}

	protected void moveTo(float x, float y) {
		beam.moveTo(x, y);
		addBeamPoint=AddBeamPoint.INSTANCE; // next point is just a simple line
	}

	@Override
	public void transform(AffineTransform a) {
		beam.transform(a);
		if (oldBeam != null)
			oldBeam.transform(a);
	}

	protected float getYCoordinate(double signalValue) {
		// let Beams handle the scaling to screen pixels
		return beams.getYCoordinate(signalValue);
	}

	@Override
	public BeamImpl clone() {
		try {
			// Object.clone copies field references, so the clone shares its path objects with this
			// beam.
			return (BeamImpl) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(); // Can not happen
		}
	}

	@Override
	public void setI(int i) {
		this.i = i;
		color = ConfigModel.xyMeter.colors.getBeamColor(i);
	}

	@Override
	public int getI() {
		return i;
	}
}
