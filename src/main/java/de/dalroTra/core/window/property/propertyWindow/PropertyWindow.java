/*
 * Builds and shows a window of parameter rows for one property controller, whose display
 * parameters decide everything shown. The full constructor resets those parameters, starts at the
 * general detail level and runs init. init raises the level past empty ones, creates a fresh view,
 * adds changeable, read-only, select and action rows, then packs, sizes and places the window.
 * Raising the level clears all components and runs init again at the window's current position.
 * Edits from the view go back to the controller through notifyParameterChanged, and copy and paste
 * use ParametersSerializer on the same display parameters.
 */
package de.dalroTra.core.window.property.propertyWindow;

import de.dalroTra.core.config.userInitiated.copyPaste.ParametersSerializer;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.window.Window;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.property.PropertyController;
import de.dalroTra.measure.Parameters;

import java.awt.Button;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.util.Collection;

/**
 * Property window for all components of the application.
 * Shows parameter values and enables to change them.
 */
public class PropertyWindow extends Window {

    private static final long serialVersionUID = -9006216424680814691L;

    protected PropertyController propertyController;
    protected ParameterDetailLevel detailLevel;
    public PropertyWindowView propertyWindowView;

    protected WindowLocator propertyWindowLocator;

    private Point propertyWindowLocation;


    public PropertyWindow(String title,
                          MainWindow mainWindow,
                          PropertyController propertyController,
                          Point propertyWindowLocation) {
        super(mainWindow, title);

        this.propertyWindowLocator = mainWindow.getPropertyWindowLocator();
        this.propertyController = propertyController;
        this.propertyWindowLocation = propertyWindowLocation;

        // The reset comes before init, because every getter used while building reads the
        // controller's display parameters.
        propertyController.resetDisplayParameters();
        this.detailLevel = ParameterDetailLevel.GENERAL;

        init();
    }

    // leaves the window uninitialized
    public PropertyWindow(String title, MainWindow parent) {
        // Controller, view and detail level stay null here, so methods that read parameters fail
        // until they are set.
        super(parent, title);
    }

    protected void init() {
        checkDetailLevel();

        // A new view is built on each init, so a raised detail level starts again from empty rows.
        propertyWindowView = new PropertyWindowView(this);
        initView();
    }

    private void initView() {
        initLayout();
        // Changeable rows go before read-only ones; ListenerController depends on this order when
        // it indexes the view arrays through getVisibleParameters.
        propertyWindowView.addParameters(getVisibleChangeableParameters());
        propertyWindowView.addParameters(getReadOnlyParameters());
        propertyWindowView.addSelectParameters(getVisibleSelectParameterKeys());
        propertyWindowView.addActionParameters(getVisibleActionParameterKeys());
        propertyWindowView.displayParamterValues();

        // The button is added after the rows because its position is taken from the view's row
        // counter.
        addDetailsButton();

        initWindow();
    }

    private void checkDetailLevel() {
        // With nothing visible at the starting level, the level is raised until the count changes
        // or no higher level exists.
        if (getVisibleParametersSize() == 0) {
            dynamicIncrementDetailLevel();
        }
    }

    public void displayUpdatedParameters() {
        propertyWindowView.displayParamterValues();
    }

    private void addDetailsButton() {
        if (PropertyWindowUtils.hasMoreDetails(getParameters(), detailLevel)) {
            new DetailsButton(this).addButton(propertyWindowView.row);
        }
    }

    protected Collection<Parameter> getVisibleChangeableParameters() {
        return getParameters().getVisibleChangeableParameters(detailLevel);
    }


    protected int getVisibleParametersSize() {
        return PropertyWindowUtils.getVisibleParametersSize(getParameters(), detailLevel);
    }

    private Collection<Parameter> getReadOnlyParameters() {
        return getParameters().getReadOnlyParameters(detailLevel);
    }

    protected Collection<Parameter> getVisibleParameters() {
        // Read-only parameters are appended after the changeable ones, giving the same order as
        // the rows added in initView.
        Collection<Parameter> parameters = getVisibleChangeableParameters();
        parameters.addAll(getReadOnlyParameters());
        return parameters;
    }

    protected Parameters getParameters() {
        return propertyController.getDisplayParameters();
    }

    protected Collection<String> getVisibleSelectParameterKeys() {
        return getParameters().selectParameterKeys(detailLevel);
    }

    protected Collection<String> getVisibleActionParameterKeys() {
        return getParameters().actionParameterKeys(detailLevel);
    }

    protected SelectParameter getSelectParameter(String key) {
        return getParameters().getSelectParameter(key);
    }

    protected Parameter getParameter(String key) {
        return getParameters().getParameter(key);
    }

    protected void incrementDetailLevel() {
        dynamicIncrementDetailLevel();
        // All components are removed because init builds a new view and details button from
        // scratch.
        removeAll();
        // The current position is kept, so the rebuilt window reappears where it was instead of at
        // a computed location.
        propertyWindowLocation = getLocation();
        init();
    }

    // skips detail levels that show no additional parameters
    private void dynamicIncrementDetailLevel() {
        int oldVisibleParametersSize = getVisibleParametersSize();
        detailLevel = detailLevel.incrementDetailLevel();
        // Recursion stops once a level changes the visible count or the top level is reached. For
        // example, if GENERAL shows 3 and the next level also shows 3, that level is skipped.
        // Action parameters are not part of this count.
        if(detailLevel.hasMoreDetails() && (getVisibleParametersSize() == oldVisibleParametersSize))
            dynamicIncrementDetailLevel();
    }

    private void initLayout() {
        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
    }

    private void initWindow() {
        super.pack();
        int width = calculateWidth();
        super.setSize(width, super.getHeight() + 5);
        super.setResizable(true);
        setLocation();
        super.setVisible(true);
    }

    private int calculateWidth() {
        // Example: with a main window 800 wide and a packed window 600 wide, the delta is 200 <
        // 300, so the window becomes 800 wide. With a packed width of 400, the delta is 400, so
        // the width becomes 580.
        int mainWinWidth = getOwner().getWidth();
        int deltaWidth = mainWinWidth - super.getWidth();
        if(deltaWidth<300) {
            return mainWinWidth;
        } else {
            return super.getWidth()+180;
        }
    }

    private void setLocation() {
        // The order is a location passed to the constructor or kept from a rebuild, then one
        // stored in the parameters, then a new one from the locator.
        if (isClickLocationSet()) {
            setLocation(getClickPropertyWindowLocation());
        }
        else if (isLocationSet()) {
            setLocation(getParameters().getLocation());
        }
        else {
            setLocation(getNewPropertyWindowLocation());
        }
    }

    private Point getClickPropertyWindowLocation() {
        return propertyWindowLocation;
    }

    @Override
    public void setLocation(Point location) {
        super.setLocation(location);
        // Every placement is stored in the parameters, which makes isLocationSet true for a later
        // window on the same parameters.
        getParameters().setLocation(location);
    }

    private boolean isClickLocationSet() {
        if (propertyWindowLocation != null) {
            return true;
        }
        return false;
    }

    private boolean isLocationSet() {
        if (getParameters().getLocation() != null) {
            return true;
        }
        return false;
    }

    protected Point getNewPropertyWindowLocation() {
        return propertyWindowLocator.getLocation(getSize());
    }

    @Override
    protected void notifyWindowClosing() {
        propertyController.closePropertyWindow(); // tell controller that the window was closed
        getParameters().setAutoshow(false);
    }

    public Parameters notifyParameterChanged(DetailLevelParameter changedParameter) {
        return propertyController.notifyParameterChanged(changedParameter);
    }

    public void commitParameterChanges2Display() {
        propertyController.commitParameterChanges2Display();
    }

    @Override
    public void showMoreDetails() {
        incrementDetailLevel();
    }

    @Override
    public void showAllDetails() {
        // The level is set to READ_ONLY and then raised once more through incrementDetailLevel,
        // which also rebuilds the window.
        detailLevel = ParameterDetailLevel.READ_ONLY;
        incrementDetailLevel();
    }

    public void addAtBottom(Button okButton) {
        propertyWindowView.addAtBottom(okButton);
        // Repacking lets the window grow to fit the added bottom row.
        pack();
    }

    public void addAtBottom(String message) {
        propertyWindowView.addAtBottom(message);
        pack();
    }

    @Override
    public void copy() {
        ParametersSerializer.copy(getParameters());
    }

    @Override
    public void paste() {
        ParametersSerializer.paste(propertyController.getDisplayParameters());
        // The pasted values are written into the display parameters; each one shown then takes
        // effect with the change notice of a typed value, and all are redisplayed.
        for (Parameter parameter : getVisibleChangeableParameters())
            notifyParameterChanged(parameter);
        // Select parameters are notified separately because they are not part of the changeable
        // list.
        for (String key : getVisibleSelectParameterKeys())
            notifyParameterChanged(getSelectParameter(key));
        displayUpdatedParameters();
    }
}
