package de.dalroTra.core.wiring;

import de.dalroTra.core.layout.canvas.EmptyCanvas;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.tooltip.AWTToolTipManager;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Grid bag layout of the main window. Each symbol of a wiring component is placed
 * at its position (x,y of the wiring grid) with its symbol size as grid width and height.
 */
public class WiringLayout extends GridBagLayout {
  private static final long serialVersionUID = 7344670776542857519L;
  MainWindow mainWindow;
  GridBagLayout gridbag;
  /**
   * One constraints object is reused for every component; GridBagLayout.setConstraints stores a
   * copy, so later changes don't affect components already placed.
   */
  GridBagConstraints c = new GridBagConstraints();

  public WiringLayout(MainWindow mainWindow, WiringAdministrator mywiring) {
    this.mainWindow = mainWindow;
    mainWindow.setFont(new Font("Helvetica", Font.PLAIN, 14));
  }

  /**
   * Every symbol's canvas gets wc as mouse listener and wc's long label as tooltip.
   */
  public void add(WiringComponentImpl wc) {
    wc.setParent(mainWindow);
    for (Symbol symbol : wc.getSymbols()) {
      Component comp = wc.getCanvas(symbol);
      comp.addMouseListener(wc);
      add(comp, symbol);
      AWTToolTipManager.setToolTipText(comp, wc.getLongLabel());
    }
  }

  // put wiring component on symbol position in the layout grid
  private void add(Component comp, Symbol symbol) {
    c.gridx = symbol.x;
    // Symbol row y goes to grid row y + 10, e.g. y = 2 lands in row 12.
    c.gridy = symbol.y + 10;
    c.gridwidth = symbol.getSymbolSize().width;
    c.gridheight = symbol.getSymbolSize().height;
    c.fill = GridBagConstraints.BOTH;
    // Equal weights and BOTH fill let every cell grow and stretch with the window.
    c.weightx = 1.0;
    c.weighty = 1.0;
    setConstraints(comp, c);
    mainWindow.add(comp);
  }

  public void addEmptyCanvas(Symbol symbol) {
    symbol.setName("");
    add(new EmptyCanvas(symbol), symbol);
  }

}
