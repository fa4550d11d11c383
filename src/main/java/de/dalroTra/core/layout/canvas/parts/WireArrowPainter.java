/*
 * Paints direction arrowheads onto a DalroTraCanvas while being constructed, using the canvas's g
 * and arrowSize fields and ArrowDrawer. init records the canvas centre and its right and bottom
 * edges, while top and left stay 0. paintDirectionArrow then puts the arrow tip on the edge named
 * by the direction, at the centre's other coordinate. A null direction paints nothing.
 */
package de.dalroTra.core.layout.canvas.parts;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.util.Direction4;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

public class WireArrowPainter {

	Point2D center;
	double bottom, top=0.0, right, left=0.0;

	public WireArrowPainter(Direction4 outdirection, DalroTraCanvas canvas) {

		if (outdirection != null) {

			init(canvas.getSize());
			paintDirectionArrow(outdirection, canvas);
		}
	}
		/**
		 * Paints three arrows at x 0 and at heights of 2/14, 4/14 and 12/14 of the canvas,
		 * truncated by integer division: for height 64 these are 9, 18 and 54.
		 */
		public WireArrowPainter(DalroTraCanvas canvas, Direction4 outdirection) { 
			if (outdirection != null) {
				init(canvas.getSize());
				Dimension size = canvas.getSize();
				double y;
				int n = 14;
				y = 2 * size.height / n; 
				center = new Point2D.Double(0.0, y); paintDirectionArrow(outdirection, canvas);
				y = 4 * size.height / n; 
				center = new Point2D.Double(0.0, y); paintDirectionArrow(outdirection, canvas); 
				y = 12 * size.height / n; 
				center = new Point2D.Double(0.0, y); paintDirectionArrow(outdirection, canvas); } }
		
	private void init(Dimension size) {
		// The halves are integer-divided before conversion, so a 33-pixel width puts the centre at
		// 16.0.
		center = new Point2D.Double(size.width / 2, size.height / 2);
		bottom = size.height;
		right = size.width;
	}

	private void paintDirectionArrow(Direction4 outdirection, DalroTraCanvas canvas) {
		
		Graphics2D g = canvas.g;
		Dimension arrowSize = canvas.arrowSize;
		Point2D arrowhead;
		// origin <0,0> at left-top, y grows downwards

		switch (outdirection) {

		case LEFT:
			arrowhead = new Point2D.Double(left, center.getY());
			ArrowDrawer.drawArrow2Left(g, arrowhead, arrowSize);
			break;
		case TOP:
			arrowhead = new Point2D.Double(center.getX(), top);
			ArrowDrawer.drawArrow2Top(g, arrowhead, arrowSize);
			break;
		case RIGHT:
			arrowhead = new Point2D.Double(right, center.getY());
			ArrowDrawer.drawArrow2Right(g, arrowhead, arrowSize);
			break;
		case BOTTOM:
			arrowhead = new Point2D.Double(center.getX(), bottom);
			ArrowDrawer.drawArrow2Bottom(g, arrowhead, arrowSize);
			break;
		// Any other direction draws nothing.
		default:
			break;
		}
	}
}
