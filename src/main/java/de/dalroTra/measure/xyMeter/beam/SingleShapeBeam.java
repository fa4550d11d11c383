/*
 * Base for beams drawn as a list of independent shapes rather than one path. reset replaces the
 * shape list, refreshes the color and runs the reset2 hook. draw sets the color once and hands
 * each shape to the subclass draw(g, shape). luminicanceBeam and transform do nothing here, so
 * shapes stay at the pixel positions computed when they were added.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.util.Logger;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

/**
 * Beam drawing 'single' shapes at every point in samples list.
 */
public abstract class SingleShapeBeam implements Beam {

	protected List<Shape> shapes;
	private int i;
	public Color color;
	protected Beams beams;
	protected AddBeamPoint addBeamPoint;

	public SingleShapeBeam(Beams beams, int i) {
		this.beams = beams;
		this.i = i;
		reset();
	}

	@Override
	public synchronized void reset() {
		shapes = new ArrayList<Shape>();
		this.color = ConfigModel.xyMeter.colors.getBeamColor(i);
		reset2();
	}
	
	protected void reset2() {};

	@Override
	public final synchronized void draw(Graphics2D g) {
		g.setColor(color);
		if (shapes != null) {
			try {
				for (Shape point : shapes) {
					draw(g, point);
				}
			} catch (Throwable e) {
				Logger.error(this, e.getMessage());
			}
		}
	}

	protected abstract void draw(Graphics2D g, Shape point);
		

	@Override
	public void luminicanceBeam() {
	}


	@Override
	public void transform(AffineTransform a) {
	}

	@Override
	public SingleShapeBeam clone() {
		try {
			// Object.clone copies field references, so the clone shares the shapes list with this
			// beam.
			return (SingleShapeBeam) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(); // Can not happen
		}
	}

	@Override
	public void setI(int i) {
		this.i = i;
	}

	@Override
	public int getI() {
		return i;
	}

}
