package de.dalroTra.core.layout.util;

import java.awt.Button;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Button without text that paints an image from the classpath, centred.
 */
public class ImageButton extends Button {

  private static final long serialVersionUID = 1L;
  private Image image;

  /**
   * @param imagePath classpath resource, e.g. "/img/logos/settings.gif"; a missing resource leaves
   *                  a plain button
   */
  public ImageButton(String imagePath) {
    super("");
    URL url = getClass().getResource(imagePath);
    if (url != null)
      image = Toolkit.getDefaultToolkit().getImage(url);
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
    if (image == null)
      return;
    int w = image.getWidth(this);
    int h = image.getHeight(this);
    // Width and height are -1 while the image is loading; imageUpdate repaints when it is done.
    if (w < 0 || h < 0)
      return;
    g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, this);
  }
}
