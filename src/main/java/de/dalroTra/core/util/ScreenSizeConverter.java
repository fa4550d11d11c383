package de.dalroTra.core.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public class ScreenSizeConverter {
    
    private ScreenSizeConverter(){}    

    /**
     * Read once when the class loads, so later changes to the display resolution are not seen.
     */
    public static  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

    public static Point getScreenPoint(int relativeX, int relativeY) {
        return new Point(getScreenWidth(relativeX), getScreenHeight(relativeY));
    }
    
    public static Dimension getScreenSize(int relativeWidth, int relativeHeight) {
        return new Dimension(getScreenWidth(relativeWidth), getScreenHeight(relativeHeight));
    }
    
    public static int getScreenWidth(int relativeWidth) {
        // This is integer math: multiply first, then divide, truncating. For example, 50% of 1920
        // gives 960.
        return relativeWidth*screenSize.width/100;
    }
    public static int getScreenHeight(int relativeHeight) {
        return relativeHeight*screenSize.height/100;
    }
     
    public static Dimension getRelativeScreenSize(int width, int height) {
        return new Dimension(getRelativeScreenWidth(width), getRelativeScreenHeight(height));
    }

    private static int getRelativeScreenWidth(int width) {
        // This is the inverse of getScreenWidth and also truncates. For example, 1000 px on a 1920
        // px screen gives 52.
        return 100*width/screenSize.width;
    }
    private static int getRelativeScreenHeight(int height) {
        return 100*height/screenSize.height;
    }
  
   /**
     * 
     * Returns a screen size dynamic to ratio reference screen vs. current screen size.
     * 
      * @param relativeWidth
      *        the width of in percent (0...100)
      * @return the width in pixels
     */
    public static int getDynamicScreenWidth(int relativeWidth) {
 
        int FHD_WIDTH           = 1920;

        double relativeScreenWidth = screenSize.width/(double)FHD_WIDTH;
        // The exponent 0.7 damps scaling. On a 3840 px screen the ratio is 2 and the zoom about
        // 1.62, so 50% gives about 1559 px rather than 1920.
        double zoom = Math.pow(relativeScreenWidth, 0.7);
        
        return (int)(relativeWidth*zoom*((double)FHD_WIDTH))/100;
    }
}
