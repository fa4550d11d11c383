/*
 * Width fixed in pixels at construction; toString gives, for example, "800px".
 */
package de.dalroTra.util.windowSize;

public class AbsoluteWidth implements Width {
  private int width;

  public AbsoluteWidth(int width) {
    this.width = width;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public String toString() {
    return width + "px";
  }
}
