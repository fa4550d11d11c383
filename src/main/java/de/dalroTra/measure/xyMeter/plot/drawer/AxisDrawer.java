/*
 * Draws the plot's axes, their arrowheads and the short division ticks into a Graphics2D, with
 * every position read from the shared Pixel geometry. Each arrowhead is a filled triangle whose
 * base half-width is a third of its length. Each axis line stops half an arrow length short of its
 * end, so the line's end is covered by the filled arrowhead. Methods that set no stroke draw with
 * the graphics state left by the caller.
 */
package de.dalroTra.measure.xyMeter.plot.drawer;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class AxisDrawer {

	public void yAxisArrowFilled(Graphics2D g, Pixel pixel, float arrowLength) {
		float xCenter = pixel.x.ofYAxis;
		float yTip = pixel.gridX.top - 1f;

		// Base half-width: for arrowLength 12 this is 4, giving a base 8 wide sitting 12 below the
		// tip.
		double half = arrowLength / 3.0;

		Path2D arrowhead = new Path2D.Double();
		arrowhead.moveTo(xCenter, yTip - 1f); // top tip

		// right corner
		arrowhead.lineTo(xCenter + half, yTip + arrowLength);

		// left corner
		arrowhead.lineTo(xCenter - half, yTip + arrowLength);

		arrowhead.closePath();

		g.fill(arrowhead);
	}

	public void xAxisArrowFilled(Graphics2D g, float xArrowTip, float y, float arrowLength) {
		double half = arrowLength / 3.0;

		Path2D arrowhead = new Path2D.Double();
		// Base sits arrowLength left of xArrowTip.
		arrowhead.moveTo(xArrowTip + 1f, y); // arrow tip (+1f for overlap)

		// lower corner
		arrowhead.lineTo(xArrowTip - arrowLength, y + half);

		// upper corner
		arrowhead.lineTo(xArrowTip - arrowLength, y - half);

		arrowhead.closePath();
		g.fill(arrowhead);
	}

	public void yAxisLine(Graphics2D g, Pixel pixel) {
		g.setColor(Color.BLACK);

		// Done before pixel.x.ofYAxis is read below, so the line uses the current y-axis position.
		pixel.initXofYAxis();

		g.setStroke(MyStroke.AXIS);

		// Starting at top + arrowLength/2 puts the line's end inside the arrowhead, whose base
		// lies at top - 1 + arrowLength.
		g.draw(new Line2D.Double(pixel.x.ofYAxis, pixel.gridX.top + pixel.extra.arrowLength / 2, pixel.x.ofYAxis,
				pixel.gridX.bottom));
	}

	public void xAxisLine(Graphics2D g, Pixel pixel) {
		g.setColor(Color.BLACK);
		g.setStroke(MyStroke.AXIS);

		// y is 0 in the current transform, so the x axis lies wherever the caller has placed the
		// origin.
		g.draw(new Line2D.Double(pixel.gridX.left, 0, pixel.gridX.right - pixel.extra.arrowLength / 2, 0));
	}

	public void verticalMarker(Graphics2D g, XDiv xDiv, Pixel pixel) {
		g.setStroke(MyStroke.DIVISION_MARKER);
		// Sets the tick stroke first; the scope variant called here draws with whatever stroke is
		// already set.
		verticalScopeMarker(g, xDiv, pixel);
	}

	public void verticalScopeMarker(Graphics2D g, XDiv xDiv, Pixel pixel) {
		// The tick spans markerSize above and below y 0, crossing the x axis.
		g.draw(new Line2D.Double(xDiv.x, -pixel.extra.markerSize, xDiv.x, pixel.extra.markerSize));
	}

	public void verticalMarkerBottomTop(Graphics2D g, XDiv xDiv, Pixel pixel) {
		g.setStroke(ConfigModel.xyMeter.unitLine.getStroke());

		// Ticks start 1 pixel inside the bottom and top grid edges and point inward by markerSize.
		g.draw(new Line2D.Double(xDiv.x, pixel.gridX.bottom - 1, xDiv.x,
				pixel.gridX.bottom - pixel.extra.markerSize));
		g.draw(new Line2D.Double(xDiv.x, pixel.gridX.top + 1, xDiv.x, pixel.gridX.top + pixel.extra.markerSize));
	}

	public void horizontalMarker(Graphics2D g, YDiv yDiv, Pixel pixel) {
		g.setStroke(MyStroke.DIVISION_MARKER);
		g.draw(new Line2D.Double(pixel.x.ofYAxis - pixel.extra.markerSize, yDiv.y, pixel.x.ofYAxis
				+ pixel.extra.markerSize, yDiv.y));
	}

	public void horizontalScopeMarker(Graphics2D g, YDiv yDiv, Pixel pixel) {
		float xHat = pixel.x.center - pixel.extra.markerSize;
		// The tick is lopsided to the right: with markerSize 4 it runs from center - 4 to center +
		// 6.2.
		float xRight = pixel.x.center + 1.05f * pixel.extra.markerSize + 2f;

		g.draw(new Line2D.Double(xHat, yDiv.y, xRight, yDiv.y));
	}

	public void horizontalMarkerLeftRight(Graphics2D g, YDiv yDiv, Pixel pixel) {
		g.setStroke(ConfigModel.xyMeter.unitLine.getStroke());

		// Left and right ticks start 1 pixel inside the grid edges, mirroring
		// verticalMarkerBottomTop.
		g.draw(new Line2D.Double(pixel.gridX.left + 1, yDiv.y, pixel.gridX.left + pixel.extra.markerSize, yDiv.y));
		g.draw(new Line2D.Double(pixel.gridX.right - pixel.extra.markerSize, yDiv.y, pixel.gridX.right - 1, yDiv.y));
	}

}
