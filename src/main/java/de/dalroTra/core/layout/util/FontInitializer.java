package de.dalroTra.core.layout.util;

import de.dalroTra.core.layout.canvas.parts.MultiLineText;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;

public class FontInitializer {

  private MultiLineText text;
  private Graphics2D graphics2D;
  private Dimension canvasSize;
  private Font font;

  public enum FontSize {
    /**
     * Point sizes. SMALL and LARGE shrink in steps of 2 from 9 and 21.
     */
    NORMAL(13), SMALL(9), LARGE(21);

    private int fontSize;

    FontSize(int fontSize) {
      this.fontSize = fontSize;
    }

    public int getFontSize() {
      return fontSize;
    }
  }

  private FontSize fontSize = FontSize.NORMAL;

  private int fontStyle = Font.PLAIN;
  private int nameStringXStartPosition;


  public FontInitializer(MultiLineText text) {
    this.text = text;
  }

  /**
   * Sets the font, shrinking it until the longest line fits the canvas.
   */
  public void initFont(Graphics2D graphics2D, Dimension canvasSize) {
    this.canvasSize = canvasSize;
    this.graphics2D = graphics2D;
    setFont();
  }

  /**
   * Takes effect at the next initFont or updateFontSize.
   */
  public void setFontSize(FontSize fontSize) {
    this.fontSize = fontSize;
  }

  /**
   * Valid only after initFont, because font is null until then.
   */
  public int getFontSize() {
    return font.getSize();
  }

  /**
   * Needs initFont to have run first, since it uses the stored graphics and canvas size.
   */
  public void updateFontSize(FontSize fontSize) {
    setFontSize(fontSize);
    setFont();
  }

  private void setFont() {
    graphics2D.setFont(getFont());
  }

  /**
   * Each call restarts from the requested size, so shrinking done by an earlier call is not kept.
   */
  private Font getFont() {
    font = new Font("Arial", fontStyle, fontSize.getFontSize());
    adaptFontSize(fontSize.getFontSize());
    return font;
  }

  private void adaptFontSize(int fontSize) {
    try {
      int width = stringWidth(text.getLongestLine());
      // Shrinks by 2 points until the longest line fits within the canvas width minus 8 pixels,
      // or until a further step would leave no positive size.
      // For example, canvas width 60 allows up to 52.
      while (width > canvasSize.width - 8 && fontSize - 2 > 0) {
        fontSize--;
        fontSize--;
        font = new Font("Arial", fontStyle, fontSize);
        width = stringWidth(text.getLongestLine());
      }
      setNameStringXStartPosition(width);
    }
    catch(Exception ex) { // failures are ignored; the current font is kept
      return;
    }
  }

  private void setNameStringXStartPosition(int stringLength) {
    // Centres the line. Canvas 80 and string 50 give 15.
    nameStringXStartPosition = (canvasSize.width - stringLength)/2;
  }

  public int getNameStringXStartPosition() {
    return nameStringXStartPosition;
  }

  /**
   * Applies only to fonts created after this call.
   */
  public void setFontBold() {
    fontStyle = Font.BOLD;
  }

  /**
   * Width of given string snippet for this font size.
   */
  public int stringWidth(String longTextName) {
    double width = graphics2D.getFontMetrics(font).getStringBounds(longTextName, graphics2D).getWidth();
    // Rounds up so the reported width is never below the measured bounds.
    return (int) Math.ceil(width);
  }
}
