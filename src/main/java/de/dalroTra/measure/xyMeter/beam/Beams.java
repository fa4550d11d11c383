package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

/**
 * A multibeam oscilloscope can deliver several beams.
 * 
 * This class aggregate all multi beams and administer them.
 * 
 * Call reset before start.
 * 
 * Call addPoint to add a new point on these beams.
 * 
 * Call draw to draw the beams on a 2D Graphics.
 * 
 * Call keepBeam to keep a copy of the current beams on screen.
 * 
 * Call removeKeptBeam to remove all kept copies.
 * 
 * Call transform if X or Y axis changes.
 */
public class Beams {

    private XYMeterWindow window;
    public Beam[] beams; // array of all beams in screen for multibeam scopes
    public List<Beam> keptBeams = new ArrayList<Beam>();
    private XYMeterParameters params;

    /**
     * Starts with a single beam.
     */
    public Beams(XYMeterWindow window, XYMeterParameters params) {
        this.window = window;
        this.params = params;
        initBeams(1);
    }

    public void setNumberOfBeams(int numberOfBeams) {
    	initBeams(numberOfBeams);
    }
    
    /**
     * Rebuilds with the current number of beams.
     */
    public void initBeams() {
    	initBeams(beams.length);
    }
    
    /**
     * Allocates a fresh array whose slots stay null until the beam provider fills them or replaces
     * the array through setBeams.
     */
    private void initBeams(int numberOfBeams) {
        this.beams = new Beam[numberOfBeams];
        params.getBeamProvider().setBeams(this);
    }

    // New point on beams
    public void addPoint(XcoordinateI x, double signalValue) {
        // Only the first beam receives points here.
        beams[0].addPoint(x, signalValue);
    }

    // translation from physical position to screen pixel
    public float getYCoordinate(double signalValue) {
        float y = window.getYCoordinate(signalValue, params);
        return y;
    }

    public void reset() {
        for (Beam beam : beams)
            beam.reset();
    }

    public void draw(Graphics2D g) {
        for (Beam beam : beams)
            beam.draw(g);
        for (Beam beam : keptBeams)
            beam.draw(g);    
    }

    public void keepBeam() {
        for (Beam beam : beams) {
        	Beam clonedBeam = beam.clone();
        	// Copies are numbered after the live beams. Example: 2 live beams and 2 kept copies
        	// give the next copies indices 4 and 5.
        	clonedBeam.setI(beams.length + keptBeams.size());
        	keptBeams.add(clonedBeam);
        }
    }

    public void removeKeptBeam() {
        keptBeams.clear();
    }

    public void luminicanceBeam() {
        for (Beam beam : beams) {
            beam.luminicanceBeam();
        }
    }

	/**
	 * Kept beams are not transformed and stay at their old pixel positions.
	 */
	public void transform(AffineTransform a) {
		for (Beam beam : beams) {
			beam.transform(a);
		}
	}

	public void setBeams(Beam... beams) {
		this.beams = beams;
	}
}
