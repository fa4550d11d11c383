/*
 * Beam line styles; each constant builds a new BasicStroke of the given width on every call, so a
 * changed configured width takes effect on the next call.
 */
package de.dalroTra.measure.xyMeter.plot.drawer.stroke;

import java.awt.BasicStroke;
import java.awt.Stroke;

public enum BeamStroke {

	SOLID{
		@Override public Stroke getBeamStroke(float width) {
			return new BasicStroke(width,
					BasicStroke.CAP_BUTT, 
					BasicStroke.JOIN_BEVEL);
		}
	},
	DASH {
		@Override public Stroke getBeamStroke(float width) {
			// Dash lengths stay 7 and 7 at any width, and the square caps lengthen each dash by
			// the width.
			return new BasicStroke(width,
					BasicStroke.CAP_SQUARE, 
					BasicStroke.JOIN_MITER, 
					10.0f, 
					new float[]{7.0f, 7.0f}, 
					0.0f);			
		}
	},	
	MITER {
		@Override public Stroke getBeamStroke(float width) {
			return new BasicStroke(width,
					BasicStroke.CAP_BUTT, 
					BasicStroke.JOIN_MITER);
		}
	};
	public abstract Stroke getBeamStroke(float width);
	
}
