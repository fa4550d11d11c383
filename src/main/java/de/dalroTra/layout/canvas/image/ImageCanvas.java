/*
 * Paints a named image scaled into the canvas and frames it with a box of stroke 2. Each paint
 * builds a new ImagePositioner, which picks the image variant and the rectangle it is drawn in.
 */
package de.dalroTra.layout.canvas.image;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.FontInitializer;
import de.dalroTra.layout.symbol.ImageSymbol;

/**
 * Renders a system image in a box.
 */
public class ImageCanvas extends DalroTraCanvas {
    private static final long serialVersionUID = -9006216424680814691L;
    private String imageName;

    public ImageCanvas(Symbol symbolInstance, ImageSymbol imageSymbol) {
        super(symbolInstance);
        imageName = imageSymbol.getImageName();
        // Sets the shared font initializer to the LARGE size before any painting takes place.
        getGraphicsInitializer().getFontInitializer().setFontSize(FontInitializer.FontSize.LARGE);
    }

    @Override
    public void paintSymbol() {
        // A new positioner on every paint reads the current canvas size, so a resized canvas gets
        // a new image variant and rectangle.
        ImagePositioner positioner = new ImagePositioner(imageName, this);
        g.drawImage(positioner.image.getImage(), positioner.position.x, positioner.position.y,
                positioner.position.width, positioner.position.height, this);
        drawBox();
    }

    private void drawBox() {
        setStroke(2);
        g.drawRect(1, 1, size.width - 2, size.height - 2);
    }


}
