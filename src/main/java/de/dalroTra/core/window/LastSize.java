/*
 * Remembers the last width and height seen, starting at 0x0, so callers can tell whether a new
 * size differs from the previous one.
 */
package de.dalroTra.core.window;

import java.awt.Dimension;

public class LastSize extends Dimension {

    public LastSize() {
        super(0, 0);
    }

    /**
     * Compares before overwriting: the first call with any non-zero size returns true, and passing
     * the same size again returns false.
     */
    public boolean hasChanged(Dimension size) {
        boolean hasChanged = !equals(size);
        width = size.width;
        height = size.height;
        return hasChanged;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Dimension) {
            Dimension size = (Dimension) obj;
            if (this.width == size.width && this.height == size.height)
                return true;
            else
                return false;
        } else
            return false;
    }

    private static final long serialVersionUID = 1L;

}
