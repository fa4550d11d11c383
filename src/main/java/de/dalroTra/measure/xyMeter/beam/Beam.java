/*
 * Contract for one on-screen beam: it is reset, fed points by x coordinate and signal value, drawn
 * onto a Graphics2D, transformed when axes change, and cloned under a new index.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.scope.parts.XcoordinateI;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * Interface of a single beam on screen.
 */
public interface Beam extends Cloneable {

    void reset();

    void addPoint(XcoordinateI x, double signalValue);

    void draw(Graphics2D g);

    void luminicanceBeam();

    void transform(AffineTransform a);

    Beam clone();

    void setI(int i);
    int getI();
}
