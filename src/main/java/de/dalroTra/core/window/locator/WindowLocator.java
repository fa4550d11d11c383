package de.dalroTra.core.window.locator;

import de.dalroTra.core.util.ScreenSizeConverter;
import de.dalroTra.core.window.main.MainWindow;

import java.awt.Dimension;
import java.awt.Point;

/**
 * Calculate locations for meter instruments fitting a matrix.
 * <p/>
 * The caller may set the strategy, if grid will be below or right of
 * MainWindow.
 * <p/>
 * If caller omits to set strategy, default will be:
 *   Second strategy.
 * <p/>
 * If a new window does not fit right of the MainWindow, the strategy
 * falls back to below the MainWindow.
 */
public class WindowLocator {

    public enum Strategy {
        BELOW_MAINFRAME,
        RIGHT_OF_MAINFRAME;
    }

    private MainWindow mainWindow;
    private Point nextLocation;
    private int currentRowHeight;
    private Point reuseOffset; // shifts each new grid start, so windows do not open at the same location
    private Strategy strategy;

    public WindowLocator(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        this.reuseOffset = new Point(0, 0);
        strategy = Strategy.RIGHT_OF_MAINFRAME; // see doc
    }

    public WindowLocator(MainWindow mainframe, Strategy location) {
        this(mainframe);
        strategy = location;
    }

    public void setStrategy(Strategy location) {
        strategy = location;
    }

    // Returns the other strategy.
    public static Strategy getComplementaryLocation(Strategy location) {
        if (location == Strategy.BELOW_MAINFRAME)
            return Strategy.RIGHT_OF_MAINFRAME;
        return Strategy.BELOW_MAINFRAME;
    }


    /**
     * Returns the top-left corner for the new window and moves the cursor right by its width. The
     * first call, or an overflow past the screen bottom, starts a new grid.
     */
    public synchronized Point getLocation(Dimension newWindowSize) {
        Point ret;
        if (nextLocation == null) {
            ret = initNextLocation(newWindowSize);
        } else {
            ret= getNextLocation(newWindowSize);
        }
        updateCurrentRowHeight(newWindowSize.height);

        getNextLocationInRow(newWindowSize);

        return ret;
    }

    /**
     * BELOW_MAINFRAME keeps the tallest height seen so far as the row height. RIGHT_OF_MAINFRAME
     * keeps only the height of the latest window.
     */
    private int updateCurrentRowHeight(int height) {
        if (strategy == Strategy.BELOW_MAINFRAME) {
            if (height > currentRowHeight) currentRowHeight = height;
        } else if (strategy == Strategy.RIGHT_OF_MAINFRAME) {
            currentRowHeight = height;
        }
        return currentRowHeight;
    }

    private Point initNextLocation(Dimension newWindowSize) {
        check(newWindowSize);

        Point mainFrameLocation = mainWindow.getLocation();
        if (strategy == Strategy.BELOW_MAINFRAME) {
            nextLocation = new Point(mainFrameLocation.x+reuseOffset.x, mainFrameLocation.y+mainWindow.getSize().height+reuseOffset.y);
        } else if (strategy == Strategy.RIGHT_OF_MAINFRAME) {
            nextLocation = new Point(mainFrameLocation.x+mainWindow.getSize().width+reuseOffset.x, mainFrameLocation.y+reuseOffset.y);
        }
        // Each new grid start shifts by another 20 right and 30 down. For example, the third grid
        // starts 40,60 from the main window corner. The offset is never reset.
        reuseOffset = new Point(reuseOffset.x + 20, reuseOffset.y + 30);
        return nextLocation;
    }

    /**
     * Runs only when a grid starts and switches this locator to BELOW_MAINFRAME for good. For
     * example, main window x=100, width 514, new width 600, screen 1200: 1214 > 1200, so the grid
     * goes below.
     */
    private void check(Dimension newWindowSize) {
        // New window does not fit right of the main window ...
        if (mainWindow.getLocation().x + mainWindow.getSize().width + newWindowSize.width> ScreenSizeConverter.screenSize.width) {
            strategy = this.strategy.BELOW_MAINFRAME;
        }

    }

    private Point getNextLocationInRow(Dimension sizeOfMeter) {
        nextLocation = new Point(nextLocation.x + sizeOfMeter.width, nextLocation.y);
        return nextLocation;
    }

    private Point getNextLocation(Dimension size) {
        // Wrap to next row...
        if (nextLocation.x + size.width > ScreenSizeConverter.screenSize.width) {
            Point mainFrameLocation = mainWindow.getLocation();

            if (strategy == Strategy.BELOW_MAINFRAME) {
                nextLocation = new Point(mainFrameLocation.x, nextLocation.y + currentRowHeight);
            } else if (strategy == Strategy.RIGHT_OF_MAINFRAME) {
                nextLocation = new Point(mainFrameLocation.x + mainWindow.getSize().width, nextLocation.y + currentRowHeight);
            }
        }
        // Wrap to top...
        if (nextLocation.y + size.height > ScreenSizeConverter.screenSize.height) {
            nextLocation = null;
            return initNextLocation(size);
        }
        return nextLocation;
    }
}
