/*
 * Builds and fills triangular arrowheads for the four screen directions. Each createArrow2X method
 * returns a closed three-point path whose tip is the given end point, and the matching drawArrow2X
 * fills that path on the supplied Graphics2D. In arrowSize, width is the distance from tip to base
 * and height is half the base, whichever way the arrow points.
 */
package de.dalroTra.core.layout.canvas.parts;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class ArrowDrawer {
	
	/* arrowhead at right */
	public static void drawArrow2Right(Graphics2D g, Point2D end, Dimension arrowSize) {
	
		Shape arrow = createArrow2Right(end, arrowSize);
		
		g.fill(arrow);
	}

	/**
	 * The base lies width pixels left of the tip: for end (32,16) and size 6x4 the points are
	 * (32,16), (26,12) and (26,20).
	 */
	public static Shape createArrow2Right(Point2D end, Dimension arrowSize) {

		Path2D path2D = new Path2D.Double();

		path2D.moveTo(end.getX(), end.getY());
		path2D.lineTo(end.getX() - arrowSize.getWidth(), end.getY()	- arrowSize.getHeight());
		path2D.lineTo(end.getX() - arrowSize.getWidth(), end.getY()	+ arrowSize.getHeight());
		path2D.closePath();
		return path2D;
	}

	/* arrowhead at top */
	public static void drawArrow2Top(Graphics2D g, Point2D end, Dimension arrowSize) {
		
		Shape arrow = createArrow2Top(end, arrowSize);
		
		g.fill(arrow);
	}

	/**
	 * Width and height swap roles here: the base sits width pixels below the tip, since y grows
	 * downwards, and spans x plus or minus height.
	 */
	public static Shape createArrow2Top(Point2D end, Dimension arrowSize) {

		Path2D path2D = new Path2D.Double();

		path2D.moveTo(end.getX(), end.getY());
		path2D.lineTo(end.getX() - arrowSize.getHeight(), end.getY() + arrowSize.getWidth());
		path2D.lineTo(end.getX() + arrowSize.getHeight(), end.getY() + arrowSize.getWidth());
		path2D.closePath();
		return path2D;
	}
	
	/* arrowhead at left */
	public static void drawArrow2Left(Graphics2D g, Point2D end, Dimension arrowSize) {
		
		Shape arrow2Left = ArrowDrawer.createArrow2Left(end, arrowSize);
		
        g.fill(arrow2Left);
	}

	/**
	 * Mirror of the right arrow: the base lies width pixels to the right of the tip.
	 */
	public static Shape createArrow2Left(Point2D end, Dimension arrowSize) {

		Path2D path2D = new Path2D.Double();

		path2D.moveTo(end.getX(), end.getY());
		path2D.lineTo(end.getX() + arrowSize.getWidth(), end.getY() + arrowSize.getHeight());
		path2D.lineTo(end.getX() + arrowSize.getWidth(), end.getY() - arrowSize.getHeight());
		path2D.closePath();
		return path2D;
	}
	
	/* arrowhead at bottom */
	public static void drawArrow2Bottom(Graphics2D g, Point2D end, Dimension arrowSize) {
		
		Shape arrow2Bottom = ArrowDrawer.createArrow2Bottom(end, arrowSize);
		
        g.fill(arrow2Bottom);
	}

	/**
	 * The base lies width pixels above the tip, so the point touches the bottom end.
	 */
	public static Shape createArrow2Bottom(Point2D end, Dimension arrowSize) {

		Path2D path2D = new Path2D.Double();

		path2D.moveTo(end.getX(), end.getY());
		path2D.lineTo(end.getX() + arrowSize.getHeight(), end.getY() - arrowSize.getWidth());
		path2D.lineTo(end.getX() - arrowSize.getHeight(), end.getY() - arrowSize.getWidth());
		path2D.closePath();
		return path2D;
	}
	
}
