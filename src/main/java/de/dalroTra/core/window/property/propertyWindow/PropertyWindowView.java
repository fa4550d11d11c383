/*
 * Builds the AWT rows of a property window inside its GridBagLayout. addParameters,
 * addSelectParameters and addActionParameters each add one row per item and advance the shared row
 * counter. addAtBottom places a final component on the current row without advancing it. Columns
 * are fixed: 0 holds the name label; 1 holds a scrollbar, choice or image button; 2 holds the
 * value text field; 3 holds the unit label. One GridBagConstraints object is reused across rows,
 * so each placement resets gridx, weightx, fill and anchor, and every created component reports to
 * the single ListenerController built in the constructor.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.layout.util.ImageButton;
import de.dalroTra.core.parameters.parameter.ActionParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.SelectParameter;

import java.awt.Button;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/*
 * The view component.
 * One of PropertyWindow MVC classes.
 */
public class PropertyWindowView {
  private PropertyWindow propertyWindow;
  private ListenerController controller;
  
  /**
   * Per-parameter component arrays, indexed by row and sized in initAwtComponents to the visible
   * parameter count; a read-only row leaves its scrollbarField slot null.
   */
  protected Label[] nameLabel;
  protected TextField[] valueTextField;
  protected Scrollbar[] scrollbarField;
  protected Label[] unitLabel;
  /**
   * Indexed by selectableCounter rather than row, and grown by addSelectParameters when more
   * choices arrive than its current length.
   */
  protected Choice[] selectable;
  private GridBagConstraints c = new GridBagConstraints();
  
  /**
   * Next free grid row and also the index into the per-parameter arrays, so every row written by
   * addParameter must stay below their length.
   */
  protected int row = 0; // at which line in awt-GridBagLayout
  protected int selectableCounter = 0;
  
  public PropertyWindowView(PropertyWindow propertyWindow) {
    this.propertyWindow = propertyWindow;
    controller = new ListenerController(propertyWindow, this);
    initAwtComponents(propertyWindow.getVisibleParametersSize());
  }
  
  private void initAwtComponents(int parametersSize) {
    nameLabel = new Label[parametersSize];
    scrollbarField = new Scrollbar[parametersSize];
    valueTextField = new TextField[parametersSize];
    unitLabel = new Label[parametersSize];
    selectable = new Choice[parametersSize];
  }
  
  public ListenerController getListenerController() {
    return controller;
  }
  
  protected void addParameters(Collection<Parameter> visibleParameters) {
    for (Parameter para : visibleParameters) {
      addParameter(para);
      // Advancing after each parameter puts the next one on the next grid line and the next array
      // slot.
      row++;
    }
  }

  public void displayParamterValues() {
    controller.displayParameterValues();
  }
  
  private void addParameter(Parameter para) {
    c.gridy = row;
    nameLabel[row] = new Label(para.getDisplayName() + "", Label.LEFT);
    c.gridx = 0;
    c.weightx = 0.1; // TODO java-setup: weigth on x-Axe. 1 is too big, 0 ignores cell
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(nameLabel[row], c);
    
    // Read-only parameters get no scrollbar, which leaves column 1 of their row empty; the text
    // field below is made non-editable for the same case.
    if (!para.getDetailLevel().isReadOnly())
      addScrollbar(para);

    valueTextField[row] = new TextField(5);
    valueTextField[row].addActionListener(controller);
    // The text field and the scrollbar of a row both carry the parameter's name as their component
    // name.
    valueTextField[row].setName(para.getName());
    if (para.getDetailLevel().isReadOnly()) 
      valueTextField[row].setEditable(false);
    c.gridx = 2;
    c.weightx = 0.1;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(valueTextField[row], c);
    
    unitLabel[row] = new Label(para.getUnitStr(), Label.LEFT);
    c.gridx = 3;
    c.weightx = 0.1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(unitLabel[row], c);
  }
  
  private void addScrollbar(Parameter para) {
    // Starts at value 0 with a visible amount of 1, over the parameter's integer minimum and
    // maximum.
    scrollbarField[row] = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, para.getMinMaxIncr()
        .getMinIntValue(), para.getMinMaxIncr().getMaxIntValue());
    scrollbarField[row].addAdjustmentListener(controller);
    scrollbarField[row].setName(para.getName());
    c.gridx = 1;
    c.weightx = 0.7;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(scrollbarField[row], c);
  }
  
  /*
   * Select parameters of a system which can only take a selected set
   * of values.
   */

  protected void addSelectParameters(Collection<String> selectParameterKeys) {
    // Example: with length 3, a counter of 2 and 4 keys, needed is 6, so the array is copied to
    // length 6, and the new slots start as null until filled.
    int needed = selectableCounter + selectParameterKeys.size();
    if (selectable.length < needed)
      selectable = Arrays.copyOf(selectable, needed);
    for (String key : selectParameterKeys) {
      addSelectParameter(key);
      row++;
      selectableCounter++;
    }
  }

  private void addSelectParameter(String key) {
    c.gridy = row;
    SelectParameter sp = propertyWindow.getParameters()
        .getSelectParameter(key);

    Choice choice = new Choice();
    choice.setName(key);
    choice.addItemListener(controller);
    // Entries appear in the order in which the select parameter's value keys iterate.
    Iterator<String> iter = sp.selectableValueKeys().iterator();
    while (iter.hasNext()) {
      String item = iter.next();
      choice.add(item);
    }
    // The string form of the current value picks the initially shown entry.
    choice.select(sp.getValue().toString());
    choice.getSelectedItem();

    c.gridx = 0;
    c.weightx = 0.1; // TODO java-setup: weigth on x-Axe. 1 is too big, 0
                     // ignores cell
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(new Label(sp.getName(),
        Label.LEFT), c);

    c.gridx = 1;
    c.weightx = 0.7;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(choice, c);
    // Stored at selectableCounter, which addSelectParameters increments only after this call
    // returns.
    selectable[selectableCounter] = choice;
  }
  
  /*
   * Add parameters that are triggered by an action button.
   */
  
  public void addActionParameters(Collection<String> addActionParameterKeys) {
    for (String key : addActionParameterKeys) {
      addActionParameter(key);
      row++;
    }
  }

  private void addActionParameter(String key) {
    c.gridy = row;
    ActionParameter action = propertyWindow.getParameters().getActionParameter(key);
    Button button = new ImageButton("/img/logos/next.gif");
    // The button event goes both to the action's own handler and to the shared controller.
    button.addActionListener(action.getHandler());
    button.addActionListener(controller);

    c.gridx = 0;
    c.weightx = 0.1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(new Label(action.getName(),
                         Label.LEFT), c);

    c.gridx = 1;
    c.weightx = 0.7;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    propertyWindow.add(button, c);
  }

  /*
   * Add another line in Property window at bottom;
   * used for OK button.
   */
  
  public void addAtBottom(Button okButton) {
    // A fresh constraints object keeps every other field at its default instead of values left in
    // the shared one; row is not advanced, so both addAtBottom variants target the same grid line.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 3; // name in 0, text field in 2
    c.gridy = row;
    propertyWindow.add(okButton, c);
  }
  
  /*
   * Add another line in Property window at bottom;
   * used for displaying a text message.
   */

  public void addAtBottom(String message) {
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = row;
    c.weightx = 0.1;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.WEST;
    // Height grows one line per 100 characters from a base of 2 and is capped at 5: for example,
    // 250 characters give 2 + 2 = 4 rows, and 400 or more give 5.
    int rows = Math.min(5, 2 + message.length() / 100);
    propertyWindow.add(new TextArea(message, rows, 80), c);
  }
}
