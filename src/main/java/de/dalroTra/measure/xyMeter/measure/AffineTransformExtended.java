package de.dalroTra.measure.xyMeter.measure;

import java.awt.geom.AffineTransform;

// AffineTransform mit erweiterter invert-Funktion
public class AffineTransformExtended extends AffineTransform {
	private static final long serialVersionUID = 1L;
	// hier wird nur eine Translation durchgeführt
	final static int APPLY_TRANSLATE      = 1;

  public AffineTransformExtended(AffineTransform Tx) {
     super(Tx);
  }

  /**
   * Keeps only a translation. x is the true inverse offset; y is just -m12, ignoring y scale. E.g.
   * translate (5, 7) with identity gives (-5, -7).
   */
  public AffineTransform extendedCreateInverse() {
     double m00, m10, m01, m11, m02, m12, det, o_m02;

	     double[] m = new double[6];
     getMatrix(m);
     m00 = m[0];
     m10 = m[1];
     m01 = m[2];
     m11 = m[3];
     m02 = m[4];
     m12 = m[5];
     det = m00 * m11 - m01 * m10;
     // Nun wird nur noch eine reduzierte Inverse berechnet

     o_m02 = (m01 * m12 - m11 * m02) / det;
     return new AffineTransform(1, 0, 0, 1, o_m02, -m12);
  }
}
