/*
 * Turns mouse clicks on an XYMeterWindow into measurement actions. Each single click first maps
 * the screen point into plot coordinates and creates a fresh XyWindowMouseControler for it, then
 * picks one action by modifier. A multi-click only repaints.
 */
package de.dalroTra.measure.xyMeter.measure;

import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ConcurrentModificationException;

import javax.swing.SwingUtilities;

public class XyWindowMouseListener extends MouseAdapter {
	private XYMeterWindow xyMeterWindow;
	private XyWindowMouseControler controler;
	private Point2D clickPoint;
	
	public XyWindowMouseListener(XYMeterWindow xyMeterWindow) {
		this.xyMeterWindow=xyMeterWindow;
	}

	@Override
	public void mouseClicked(MouseEvent event) {
		if(event.getClickCount() == 1){
			try{
				// Must run before any controler call, since it creates the controler used in the
				// branches below.
				setClickPoint(event);
				// Checked first, so a right click with Shift or Ctrl still shows all details.
				if (event.isMetaDown() || SwingUtilities.isRightMouseButton(event) ){  // Right mouse button
		    		xyMeterWindow.showAllDetails(event);
		        } else if(event.isControlDown() &&
		        		event.getModifiersEx() == MouseEvent.CTRL_DOWN_MASK){
		        	// Needs Ctrl alone, because getModifiersEx must equal CTRL_DOWN_MASK;
		        	// Ctrl+Shift falls through to the Shift branch and saves.
		        	try {
		        		// Note: searchNextSpecialPoint(x) can throw a ConcurrentModificationException
		        		controler.searchNextSpecialPoint();
		        	} catch (ConcurrentModificationException e) {		        		
		        		System.err.println(e.toString());
		        	}
		        } else if (event.isShiftDown()) {
		        	xyMeterWindow.save();
		        } else {
		        	controler.showSignalValue(event);
		        }
			}catch(NoninvertibleTransformException ex){
				ex.printStackTrace();
			}
		}else{ // multiple clicks -> refresh
			xyMeterWindow.repaint();
		}
	}

	private void setClickPoint(MouseEvent event) throws NoninvertibleTransformException{
		AffineTransform inverseTransform=getInverseTransform();
		AffineTransform transform = xyMeterWindow.getInitGraphics().getTransform();

		// only the translation is inverted
		AffineTransformExtended aTx=new AffineTransformExtended(transform);
		// Only the translation is inverted. Example: a pure translation by (50, 30) gives (-50,
		// -30), so a click at (70, 40) maps to (20, 10).
		inverseTransform=aTx.extendedCreateInverse();

		clickPoint=inverseTransform.transform(event.getPoint(), null);
		controler = new XyWindowMouseControler(clickPoint, xyMeterWindow);
	}


	// reduced inverse (translation only) of the initial graphics transform
	private AffineTransform getInverseTransform(){
		AffineTransform transform = xyMeterWindow.getInitGraphics().getTransform();
		
		AffineTransformExtended aTx=new AffineTransformExtended(transform);
		AffineTransform inverseTransform=aTx.extendedCreateInverse();
		return inverseTransform;
	}
}
