/*
 * Builds a Size whose height is the width divided by the ratio, rounded to whole pixels.
 */
package de.dalroTra.util.windowSize;

public class AspectRatioSize extends Size {
  private static final long serialVersionUID = 1L;

  // height = width / aspectRatio
  public AspectRatioSize(int width, float aspectRatio) {
    super(createSize(width, aspectRatio));
  }

  /**
   * Creates a Size with the aspect ratio 'aspectRatio'
   *
   * @param aspectRatio = 16/9, 1/1,...
   */
  public static Size create(Width width, AspectRatio aspectRatio) {
    // For example, width 1600 with 16/9: 1600 / 1.7777778 = 900.0, which rounds to 900.
    int height = Math.round(width.getWidth() / aspectRatio.getAspectRatio());
    return new Size(width.getWidth(), height);
  }

  private static Size createSize(int width, float aspectRatio) {
    int height = Math.round(width / aspectRatio);
    return new Size(width, height);
  }
}
