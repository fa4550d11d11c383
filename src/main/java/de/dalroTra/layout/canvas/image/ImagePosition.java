/*
 * Decides how an image fits a component and computes the rectangle to draw it in. getScale
 * compares the two sizes with fixed margins, and draw(scale) then fills x, y, width and height.
 * Those fields stay zero until draw is called, and callers read them directly.
 */
package de.dalroTra.layout.canvas.image;

import java.awt.Component;

public class ImagePosition {
    private Component canvas;
    SystemImage image;

    public ImagePosition(SystemImage image, Component canvas) {
        this.image = image;
        this.canvas = canvas;
    }

    public int x;
    int y, width, height;

    public enum Scale {NATURAL, SCALE_DOWN, SCALE_UP}

    /**
     * NATURAL needs at least 6 spare pixels on both axes and no more than 30 on either. More than
     * 30 spare pixels on either axis gives SCALE_UP, and fewer than 6 on either gives SCALE_DOWN.
     * Example: a 40x40 image in an 80x50 canvas gives SCALE_UP because 80 > 70.
     */
    public Scale getScale() {
        if (canvas.getWidth() >= image.getWidth() + 6 && canvas.getHeight() >= image.getHeight() + 6) {
            if (canvas.getWidth() > image.getWidth() + 30 || canvas.getHeight() > image.getHeight() + 30) {
                return Scale.SCALE_UP;
            } else {
                return Scale.NATURAL;
            }
        } else {
            return Scale.SCALE_DOWN;
        }
    }

    public void draw(Scale scale) {
        switch (scale) {
            case NATURAL:
                width = image.getWidth();
                height = image.getHeight();
                x = (canvas.getWidth() - width) / 2;
                y = (canvas.getHeight() - height) / 2;
                break;
            case SCALE_DOWN:
                // Each side is clamped separately to the canvas size minus 7 and then centred, so
                // a side that already fits keeps its size and the aspect ratio can change.
                width = Math.min(image.getWidth(), canvas.getWidth() - 7);
                height = Math.min(image.getHeight(), canvas.getHeight() - 7);
                x = (canvas.getWidth() - width) / 2;
                y = (canvas.getHeight() - height) / 2;
                break;
            case SCALE_UP:
                // A fixed margin of 10 pixels on every side stretches the image to the canvas,
                // whatever its aspect ratio.
                x = 10;
                y = 10;
                width = canvas.getWidth() - 20;
                height = canvas.getHeight() - 20;
        }

    }

    @Override
    public String toString() {
        return "ImagePosition [canvas (" + canvas.getWidth() + ", " + canvas.getHeight() + "), image (" + image.getWidth() + ", " + image.getHeight() + "), imageDisplaySize (" +
                width + ", " + height +
                "), position (" + x + ", " + y + ")]";
    }
}
