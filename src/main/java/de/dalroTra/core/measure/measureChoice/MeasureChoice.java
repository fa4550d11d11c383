/*
 * Offers the measures of a wiring component for activation at a mouse position. It returns without
 * any UI when the list is empty, activates directly when checkIfSingleMeasureAndActivate accepts
 * the list, and otherwise builds a popup menu with one item per measure; clicking an item calls
 * that measure's activate. The constructor does all the work and the object keeps no state.
 */
package de.dalroTra.core.measure.measureChoice;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.measures.MeasureList;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MeasureChoice {

	public MeasureChoice(Frame parent, WiringComponentImpl wc, MouseEvent mouseEvent) {
		MeasureList measures = wc.getMeasures().getMeasureList();
		if (measures.isEmpty()) 
			return;
		if (checkIfSingleMeasureAndActivate(measures.getMeasures())) 
			return;
		
		JPopupMenu measuresMenu = new JPopupMenu("Measures");
		for (final Measure measure : wc.getMeasures().getMeasureList().getMeasures()) {
			String measureName = measure.getParameters().getMeasureType();
			JMenuItem measureMenuItem = new JMenuItem(measureName);
			String image = measure.getIconImage();
			// getResource resolves the icon path relative to this class's package unless the path
			// begins with a slash; a missing resource gives null, and the item is then shown
			// without an icon.
			URL measureIconUrl = getClass().getResource(image);
			if (measureIconUrl != null) {
				ImageIcon imageIcon = new ImageIcon(measureIconUrl);
				Image img = imageIcon.getImage();  
				measureMenuItem.setIcon(new ImageIcon(img));
			}
			measureMenuItem.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					measure.activate();
				}
			});
		
			measuresMenu.add(measureMenuItem);
		}
		
		parent.add(measuresMenu);
		// show expects coordinates relative to the invoker, so the mouse's screen position is
		// shifted by the frame origin; a click at screen 500,300 with the frame at 100,50 opens
		// the menu at 400,250.
		measuresMenu.show(parent, mouseEvent.getXOnScreen() - parent.getX(), mouseEvent.getYOnScreen() - parent.getY());
		
	}

	private boolean checkIfSingleMeasureAndActivate(List<Measure> measures) {
		// With exactly one measure it is activated directly, with no one-entry menu; returning
		// true makes the constructor stop.
		if (measures.size() == 1) {
			measures.get(0).activate();
			return true;
		}
		if (measures.size() == 2) {
			measures.get(1).activate();
			return true;
		}
		return false;
	}

}
