/*
 * Holds one vertically scrolling monospace text area whose whole content displaySignal replaces,
 * and adjusts its row count when the window size changes.
 */
package de.dalroTra.measure.signalViewer;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.MeterWindow;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.TextArea;

public class SignalViewerWindow  extends MeterWindow
{
  private static final long serialVersionUID = 6762418282694402069L;
  private TextArea textArea;

  
  public SignalViewerWindow(MeterI meter)
  {
    super(meter);
    int rows= 10;
    int columns= 16;
    textArea= new TextArea("",rows,columns,TextArea.SCROLLBARS_VERTICAL_ONLY);
    textArea.setFont(new Font("Courier", Font.PLAIN, 12));
    setLayout(new FlowLayout(FlowLayout.LEFT,7,20));
    add(textArea);
    pack();
    initWindow();
  }
  
  public void displaySignal(final String display)
  {
    textArea.setText(display);
  }
  
  private Dimension currentSize= new Dimension(10,10);
  
  @Override
  protected void notifyWindowResized()
  {
    if(!currentSize.equals(getSize()))
    {
      currentSize=getSize();
      // Allows about 15 pixels per row, less 6 rows for the rest of the window; for example, a
      // height of 280 gives 12 rows, and small heights give 0.
      int fittingRows= Math.max(0, currentSize.height/15-6);
      textArea.setRows(fittingRows);
      repaint();
    }
  }

}
