/*
 * Contract for an off-screen image: initialized with a measure's size, drawn through its
 * Graphics2D, and saved under a file name.
 */
package de.dalroTra.core.measure.base;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;

public interface ImageCreator {
  void init(Dimension measureDimension);
  Graphics2D getGraphics();
  void save(String filename, Insets insets);
}
