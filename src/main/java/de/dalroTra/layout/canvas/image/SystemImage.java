/*
 * Loads a PNG from the /img/systems classpath folder, using the name plus a size suffix, and
 * records its pixel width and height when it is constructed. The sizes are not updated after that.
 * getFilename also names the file in error messages.
 */
package de.dalroTra.layout.canvas.image;

import de.dalroTra.core.layout.symbol.Symbol;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

import javax.swing.ImageIcon;

public class SystemImage {
    private String imageName;
    private Image image;
    private int width, height;

    public SystemImage(String imageName, ImageObserver observer, Symbol.PixelSize size) {
        this.imageName = imageName;
        image = Toolkit.getDefaultToolkit().getImage(getClass()
                .getResource("/img/systems/" + getFilename(imageName, size)));
        // The Toolkit may load asynchronously, so wait until the image is loaded to get its size.
        image = new ImageIcon(image).getImage();
        width = image.getWidth(observer);
        height = image.getHeight(observer);
    }

    public static String getFilename(String imageName, Symbol.PixelSize size) {
        // The file name is the image name followed directly by the size's string form and then
        // ".png", with no separator.
        return imageName + size.toString() + ".png";
    }

    public Image getImage() {
        return image;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "SystemImage [imageName=" + imageName + ", image=" + image + ", width=" + width + ", height=" + height + "]";
    }

}
