/*
 * Picks the size variant of a named image that best fits a component. It leaves the chosen image
 * and its position in public fields, and all of this work happens in the constructor. It starts
 * from NORMAL and then, guided by getScale, steps down to SMALL and then TINY, or up to LARGE.
 * After that it computes the drawing rectangle for the final variant.
 */
package de.dalroTra.layout.canvas.image;

import de.dalroTra.core.layout.symbol.Symbol;

import java.awt.Component;

public class ImagePositioner {
    private String imageName;
    private Component canvas;
    public SystemImage image;
    public ImagePosition position;

    public ImagePositioner(String imageName, Component canvas) {
        this.imageName = imageName;
        this.canvas = canvas;

        drawImage();
    }

    public void drawImage() {
        initBestSizeImage();
        position.draw(position.getScale());
    }

    private void initBestSizeImage() {
        // If the NORMAL variant cannot be loaded, an error is printed and the "default" image at
        // NORMAL size is used. A failure while loading a smaller or larger variant is swallowed,
        // and the last image and position that were assigned are kept.
        try {
            image = new SystemImage(imageName, canvas, Symbol.PixelSize.NORMAL);
            position = new ImagePosition(image, canvas);
            try {
                switch (position.getScale()) {
                    case SCALE_DOWN:
                        image = new SystemImage(imageName, canvas, Symbol.PixelSize.SMALL);
                        position = new ImagePosition(image, canvas);
                        // TINY is tried only when SMALL still does not fit. TINY is kept even if
                        // it is still too large, because draw then clamps it.
                        if (position.getScale() == ImagePosition.Scale.SCALE_DOWN) {
                            image = new SystemImage(imageName, canvas, Symbol.PixelSize.TINY);
                            position = new ImagePosition(image, canvas);
                        }
                        break;
                    case SCALE_UP:
                        image = new SystemImage(imageName, canvas, Symbol.PixelSize.LARGE);
                        position = new ImagePosition(image, canvas);
                        System.out.println(image);
                        break;
                }
            } catch (Exception e) {
            }
        } catch (Exception e) { // image doesn't exist
            System.err.println(SystemImage.getFilename(imageName, Symbol.PixelSize.NORMAL) + " doesn't exist but is a mandatory image.");
            image = new SystemImage("default", canvas, Symbol.PixelSize.NORMAL);
            position = new ImagePosition(image, canvas);
        }
    }
}
