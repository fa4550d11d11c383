/*
 * Top-level window of a meter. Its title and icon come from the meter's parameters, and it places
 * and sizes itself from the stored parameters. It writes its location back when moved or closed. A
 * settings button, added only when there are parameters, turns mouse clicks into a property window
 * with normal or full detail, depending on the button and modifiers. Resize events go to the
 * meter, and copy and paste serialize its parameters.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.core.config.userInitiated.copyPaste.ParametersSerializer;
import de.dalroTra.core.layout.util.ImageButton;
import de.dalroTra.core.window.Window;
import de.dalroTra.measure.Parameters;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.SwingUtilities;

public class MeterWindow extends Window implements MouseListener
{
  private static final long serialVersionUID = 7628756299487657973L;

  protected MeterI meter;

  public MeterWindow(MeterI meter)
  {
    super(meter.getParent(), meter.getParams().getMeasureName());
    this.meter = meter;

    setIconImage(meter.getIconImage());

    setLayout(new FlowLayout(FlowLayout.TRAILING));

    addButton();
  }

  /**
   * The image is loaded only when the path resolves to a class-path resource; otherwise no icon is
   * set.
   */
  public void setIconImage(String iconImage) {
    URL measureIconUrl = getClass().getResource(iconImage);

    if (measureIconUrl != null) {
      Image image = Toolkit.getDefaultToolkit().getImage(getClass().getResource(iconImage));
      setIconImage(image);
    }
  }

  protected void notifyWindowResized() // e.g. by maximize
  {
    meter.notifyWindowResized();
  }

  protected void notifyWindowClosing()
  {
    meter.deactivate();
    saveWindowLocation();
  }

  public void componentMoved(ComponentEvent e)
  {
    saveWindowLocation();
  }

  protected void saveWindowLocation() {
    getMeter().getParams().setLocation(getLocation().x, getLocation().y);
  }

  public MeterI getMeter()
  {
    return meter;
  }

  protected void addButton()
  {
    // The button exists only for non-empty parameters, matching openPropertyWindow, which opens
    // nothing when the parameters are empty.
    if (!(getMeter().getParams().isEmpty())) {
      Button button = new ImageButton("/img/logos/settings.gif");
      Dimension size = new Dimension(20,20);
      button.setSize(size);
      button.setMaximumSize(size);
      button.setPreferredSize(size);
      button.addMouseListener(this);
      add(button);
    }
  }

  // set Window Location and Size
  protected void initWindow()
  {
    Parameters param = getMeter().getParams();

    setLocation(getMeterWindowLocation());
    setSize(param.getSize());

    setVisible(true);
  }

  /**
   * On first placement, with no stored location, the main window proposes one for the stored size,
   * and it is written back so later openings reuse it. Otherwise a new Point copied from the
   * stored one is returned.
   */
  private Point getMeterWindowLocation() {
    Point ret;
    Parameters param = getMeter().getParams();
    if (param.getLocation() == null) {
      ret = meter.getParent().getMeterLocation(param.getSize());
      param.setLocation(ret);
    }
    else
      ret = new Point(param.getLocation().x, param.getLocation().y);
    return ret;
  }

  public void showMoreDetails()
  {
    meter.openPropertyWindow(null);
  }

  public void showAllDetails()
  {
    meter.openPropertyWindow(null).showAllDetails();
  }

  public void showAllDetails(MouseEvent event)
  {
    meter.openPropertyWindow(event.getLocationOnScreen()).showAllDetails();
  }

  public void showDetails(MouseEvent event)
  {
    meter.openPropertyWindow(event.getLocationOnScreen());
  }

  public void mouseClicked(MouseEvent e)
  {
    // A single click with the right button or meta opens all details. A control click with control
    // as the only extended modifier, or any shift click, also opens all details; other single
    // clicks, such as Ctrl+Alt, open normal details. Any other click count opens all details with
    // no location.
    if (e.getClickCount() == 1 ) {					// More
      if (e.isMetaDown()
          || SwingUtilities.isRightMouseButton(e)) {	// Advanced
      	showAllDetails(e);
      } else { // Normal
      	if (e.isControlDown() && e.getModifiersEx() == InputEvent.CTRL_DOWN_MASK) {
      		showAllDetails(e);
      	} else if (e.isShiftDown())
      		showAllDetails(e);
      	else
      		showDetails(e);
      }
    }
    else
    	showAllDetails();
  }

  public void mouseEntered(MouseEvent arg0) {
  }
  public void mouseExited(MouseEvent arg0) {
  }
  public void mousePressed(MouseEvent arg0) { }
  public void mouseReleased(MouseEvent arg0) {	}


  public void windowResizedOrParameterChanged() {
  }

  public void reInit() {
  }

  public void copy() {
    ParametersSerializer.copy(getMeter().getParams());  	// serialize
  }

  public void paste() {
    ParametersSerializer.paste(getMeter().getParams());		// deserialize
    meter.getMeasure().closePropertyWindow();
  }

  public void position() {
  }

  public Parameters getParams() {
      return getMeter().getParams();
  }
}
