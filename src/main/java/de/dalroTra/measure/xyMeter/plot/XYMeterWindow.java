/*
 * Shows one xy-meter as a window. The constructor builds the beams, a beam transformer and a
 * plotter, then adds a mouse listener, a "Keep beam" action and a wheel listener. paint draws the
 * background, the plotter's grid and the beams into a fresh off-screen image and then copies it to
 * the screen; save() runs the same paint into a PNG creator. Wheel steps arrive through mouseUp
 * and mouseDown, which re-read the amplitude and density parameters and step one of them through
 * the property window. Coordinate conversion goes to the beam transformer, scaled by the plotter's
 * current grid size.
 */
package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.config.userInitiated.copyPaste.SignalSerializer;
import de.dalroTra.core.measure.base.ImageCreator;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.MeterWindow;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.measure.xyMeter.MeasureXYMeterPlotter;
import de.dalroTra.measure.xyMeter.beam.Beams;
import de.dalroTra.measure.xyMeter.graphics.PngCreator;
import de.dalroTra.measure.xyMeter.measure.XyWindowMouseListener;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.parameters.parameter.location.LocationPoint;
import de.dalroTra.property.system.ActionProperty;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

/**
 * Responsible for plotting the xyMeter window.
 */
public class XYMeterWindow extends MeterWindow {

    private static final long serialVersionUID = 1L;

    public Beams beams;
    public XYMeterPlotter plotter; // initialized in init()
    private BeamTransformer beamTransformer;

    private Parameter amplDivParameter;
    private Parameter amplDivDisplayParameter;
    private Parameter densityPerDivParameter;
    private Parameter densityPerDivDisplayParameter;


    public XYMeterWindow(MeterI meter) {
        super(meter);
        // The background colour is set before init() builds the plotter, and init() must finish
        // before anything reads plotter, since getInsets and the coordinate methods use it.
        initWindow();
        init();

        addMouseListener(new XyWindowMouseListener(this));
        addKeepBeamAction();

        System.out.println("XYMeter Fenster: " + meter.getParams().getMeasureName());

        MainWindow mainWindow = meter.getParent();

        // remove old listener
        if (mouseWheelListener != null) {
            mouseWheelListener.close();
        }

        // The listener is given the main window and its main properties so that Shift with the
        // wheel can change simulation speed there.
        mouseWheelListener = new XyMeterMouseWheelListener(this, mainWindow, mainWindow
                .getMenuCreator().getMainProperties());
    }

    /**
     * Fetches all four parameters again from the meter's parameters on each call; the cast assumes
     * they are XYMeterParameters.
     */
    private void readPropertyParams(MeterI meter) {
        XYMeterParameters xyParam = (XYMeterParameters) meter.getParams();
        amplDivParameter = xyParam.getAmplPerDiv().getParameter();
        amplDivDisplayParameter = xyParam.getAmplPerDiv().getDisplayParameter();
        densityPerDivParameter = xyParam.getDensityPerDiv().getParameter();
        densityPerDivDisplayParameter = xyParam.getDensityPerDiv().getDisplayParameter();
    }

    /**
     * Wheel-up handler: it opens the property window, whose view's listener controller applies the
     * step, and then lowers amplitude per division, or density per division while Control is held.
     */
    public void mouseUp() {
        meter.openPropertyWindow(new Point());
        readPropertyParams(meter);
        if (!Keyboard.isKeyPressed(KeyEvent.VK_CONTROL)) {
            decreaseValue(amplDivParameter, amplDivDisplayParameter);
        } else {
            decreaseValue(densityPerDivParameter, densityPerDivDisplayParameter);
        }
    }

    /**
     * Mirror of mouseUp: it raises amplitude per division, or density per division while Control
     * is held.
     */
    public void mouseDown() {
        meter.openPropertyWindow(new Point());
        readPropertyParams(meter);
        if (!Keyboard.isKeyPressed(KeyEvent.VK_CONTROL)) {
            increaseValue(amplDivParameter, amplDivDisplayParameter);
        } else {
            increaseValue(densityPerDivParameter, densityPerDivDisplayParameter);
        }
    }

    /**
     * Computes the next value from the base parameter's current value with its minMaxIncr rule,
     * but reports it as a change of the display parameter, so the property window applies it; the
     * meter must be a Meter for the cast.
     */
    void increaseValue(Parameter param, Parameter displayParam) {
        int increasedValue = param.minMaxIncr.increaseValue(param.getValue());
        ((Meter) meter).propertyWindow.propertyWindowView.getListenerController()
                .adjustmentValueChanged(displayParam, increasedValue);
    }

    /**
     * Same path as increaseValue, stepping down with minMaxIncr.decreaseValue.
     */
    void decreaseValue(Parameter param, Parameter displayParam) {
        int decreasedValue = param.minMaxIncr.decreaseValue(param.getValue());
        ((Meter) meter).propertyWindow.propertyWindowView.getListenerController()
                .adjustmentValueChanged(displayParam, decreasedValue);
    }

    /**
     * Creates a "Keep beam" action on the meter's parameters that calls keepBeam(), shown at
     * detail level 3.
     */
    private void addKeepBeamAction() {
        ActionProperty keepBeam = new ActionProperty(getParams(), "Keep beam") {
            @Override
            public void actionPerformed(ActionEvent e) {
                keepBeam();
            }
        };
        keepBeam.detailLevel(ParameterDetailLevel.DETAIL_LEVEL3);
    }

    public void keepBeam() {
        beams.keepBeam();
    }

    public void removeKeptBeam() {
        beams.removeKeptBeam();
    }

    /**
     * The plotter must exist before windowResizedOrParameterChanged, which calls into it; the
     * beams are initialised only after the plotter has been updated for the current size.
     */
    private void init() {
        beams = new Beams(this, getParams());
        beamTransformer = new BeamTransformer(this);
        plotter = new XYMeterPlotter(this, getParams());
        windowResizedOrParameterChanged();
        beams.initBeams();
    }

    @Override
    public void reInit() {
        // Rebuilds beams, transformer and plotter from scratch, replacing the previous objects.
        init();
    }

    @Override
    public void windowResizedOrParameterChanged() {
        // The layout is recomputed before the repaint is requested, and the title is then
        // refreshed from the measure name.
        plotter.windowResizedOrParameterChanged();
        super.repaint();

        setTitle(meter.getParams().getMeasureName());
    }

    @Override
    public void save() {
        // The window is rendered at its current size through the normal paint path; the frame's
        // raw insets, not the plotter's, are passed to the image.
        ImageCreator image = new PngCreator();
        image.init(getSize());

        paint(image.getGraphics());

        image.save(meter.getParams().getMeasureName(), getRawInsets());
    }


    /**
     * Paints into an off-screen image first and then copies it onto the given graphics.
     *
     * @param g The Graphics
     */
    @Override
    public void paint(Graphics g) {
        // A new image is allocated on every paint, and it is filled first because a TYPE_INT_RGB
        // image starts out black.
        BufferedImage bufferedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics buffer = bufferedImage.getGraphics();
        buffer.setColor(ConfigModel.xyMeter.colors.backgroundColor);
        buffer.fillRect(0, 0, getSize().width, getSize().height);

        paint2(buffer);

        g.drawImage(bufferedImage, 0, 0, null);
    }

    @Override
    public void update(Graphics g) {
        // Skips AWT's default background clear before painting; the off-screen image already
        // covers the whole window.
        paint(g);
    }

    public void paint2(Graphics g) {
        // Painting holds this window's lock. If a NullPointerException or index error stops the
        // plot, super.paint still runs, so the inherited window content is drawn anyway.
        synchronized (this) {
            XYMeterParameters gbp = getParams();
            try {
                paint(g, gbp);
            } catch (NullPointerException e) {
                // drawing is skipped
            } catch (ArrayIndexOutOfBoundsException e) {
                // drawing is skipped
            }
            super.paint(g);
        }
    }

    private void paint(Graphics pG, XYMeterParameters gbp) {
        Graphics2D g = getInitGraphics(pG);

        // The grid is drawn before the beams, so the beams lie over the grid lines.
        plotter.drawGrid(g, gbp);
        drawBeam(g, gbp);
    }

    private void drawBeam(Graphics2D g, XYMeterParameters gbp) {
        beams.draw(g);
    }

    /**
     * Draws the beams directly on screen with the configured beam stroke width, bypassing the
     * off-screen image. getGraphics returns null while the window is not displayable; in that case
     * nothing is drawn, and otherwise the graphics is disposed even if drawing throws.
     */
    public void drawBeam(XYMeterParameters gbp) {
        Graphics graphics = getGraphics();
        if (graphics != null) {
            try {
                beams.draw(initGraphics(graphics, gbp, ConfigModel.xyMeter.strokeWidths.beam));
            } finally {
                graphics.dispose();
            }
        }
    }

    public void setBusy(boolean busy) {
        plotter.setBusy(busy);
        repaint();
    }

    @Override
    protected void addButton() {
        // The settings button is added only when the xy-meter style config asks for it.
        if (ConfigModel.xyMeter.style.hasSettingsButton()) {
            super.addButton();
        }
    }

    public float getYCoordinate(double sigAna, XYMeterParameters gbp) {
        // Pixel mapping depends on the plotter's current grid height, and the x mapping below
        // depends on its grid width, so both change after a resize.
        return beamTransformer.getYCoordinate(sigAna, gbp, plotter.pixel.grid.height);
    }

    public float getXCoordinate(double x, XYMeterParameters gbp) {
        return beamTransformer.getXCoordinate(x, gbp, plotter.pixel.grid.width);
    }

    public double transformBeam(XYMeterParameters gbp, XYMeterParameters gbpNew) {
        return beamTransformer.transformBeam(gbp, gbpNew);
    }

    public Graphics2D getInitGraphics() {
        return getInitGraphics(getGraphics());
    }

    private Graphics2D getInitGraphics(Graphics pG) {
        return initGraphics(pG, getParams(), 1);
    }

    public MeasureXYMeterPlotter getPlotter() {
        // Each call creates a new MeasureXYMeterPlotter with its own new graphics from
        // getInitGraphics.
        return new MeasureXYMeterPlotter(this, getParams(), getInitGraphics());
    }

    protected Graphics2D initGraphics(Graphics pG, XYMeterParameters gbp, float strokeWidth) {
        Graphics2D g = super.initGraphics2(pG);
        g.setStroke(new BasicStroke(strokeWidth));
        // Shifts the origin up by the grid's top: with grid.top = 30, a point drawn at y = 30
        // lands on window row 0.
        g.translate(0.0, -plotter.pixel.grid.top);
        return g;
    }

    @Override
    public XYMeterParameters getParams() {
        XYMeterParameters gbp = (XYMeterParameters) getMeter().getParams();
        return gbp;
    }

    @Override
    protected void initWindow() {
        // The background colour is set before the inherited window setup runs.
        setBackground(ConfigModel.xyMeter.colors.backgroundColor);
        super.initWindow();
    }

    public Insets getRawInsets() {
        // Gives the frame's own insets, since getInsets is overridden to return the plotter's.
        return super.getInsets();
    }

    /**
     * Watch-out: getInsets may be called before the plotter is initialized (NPE danger).
     * In that case the insets of the super class are returned.
     *
     * @return The insets of the plotters pixel plotter
     */
    @Override
    public Insets getInsets() {
        if (plotter == null) {
            return super.getInsets();
        }
        return plotter.pixel.getInsets();
    }

    @Override
    public void position() {
        LocationPoint location = getParams().getLocationProperty().getValue();
        // The window is moved only to a location the user has set; otherwise its current placement
        // stays.
        if (LocationPoint.userHasSetLocation(location)) {
            setLocation(location);
        }
    }

    @Override
    public void copy() {
        // Copy and paste both pass the whole meter to SignalSerializer.
        SignalSerializer.copy(getMeter());
    }

    @Override
    public void paste() {
        SignalSerializer.paste(getMeter());
    }
}
