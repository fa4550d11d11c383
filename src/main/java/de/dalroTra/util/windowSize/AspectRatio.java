/*
 * Wraps a width-to-height ratio as a float, with shared instances for common ratios such as 16/9 ≈
 * 1.778; AspectRatioSize divides a width by it.
 */
package de.dalroTra.util.windowSize;

public class AspectRatio {

  public static AspectRatio _1_1 = new AspectRatio(1);
  public static AspectRatio _4_3 = new AspectRatio(4f / 3f);
  public static AspectRatio _16_9 = new AspectRatio(16f / 9f);

  public static AspectRatio _235 = new AspectRatio(235f / 100f);
  public static AspectRatio _3 = new AspectRatio(3);

  private float aspectRatio;

  public AspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }
}
