/*
 * Holds the name of an image and builds an ImageCanvas, which looks up the image by that name.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.canvas.image.ImageCanvas;

import java.awt.Canvas;

/**
 * Instantiates an ImageCanvas that renders a named system image.
 */
public class ImageSymbol implements CanvasFactory {

    private String imageName;

    public ImageSymbol(String imageName) {
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    @Override
    public Canvas getCanvas(Symbol symbol) {
        // Makes the symbol's current size its default, where the other factories set a fixed
        // PixelSize.
        symbol.setDefaultSize(symbol.getSize());
        return new ImageCanvas(symbol, this);
    }
}
