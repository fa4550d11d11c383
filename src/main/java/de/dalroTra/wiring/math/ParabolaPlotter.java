/*
 * Draws a parabola as an x–y curve. The generator output x goes both straight into the
 * real-to-complex mux and through the parabola, so each complex sample pairs x with y = f(x). The
 * constellation diagram on the mux output then plots y against x. All systems are built in field
 * initializers, so each override can use them.
 */
package de.dalroTra.wiring.math;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.constellationDiagram.parameter.DrawConstellationDiagramOption;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.mux.Real2Complex;
import de.dalroTra.system.siso.nonlinear.Parabola;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Plots a Parabola function.
 */
public class ParabolaPlotter extends RunWiring {
  static final long serialVersionUID = -3790L;

  Source sigGen = new SignalGenerator().amplitude(1.)
      .frequency(2e6)
      .samplingTime(1e-8)
      .amplitude(5)
      .frequency(1e5);

  de.dalroTra.system.System parabola = new Parabola().a(1);

  de.dalroTra.system.System mux = new Real2Complex();

  @Override
  public Source connect() {
    // These two calls give the mux both of its inputs: x directly, and y from the parabola.
    connect(sigGen, mux);
    connect(sigGen, parabola, mux);
    connect(mux, new Sink());
    return sigGen;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Parabola";
    ConfigModel.xyMeter.presentation = XyPresentation.SQUARED_PAPER.apply();
    ConfigModel.xyMeter.axisLabel = AxisLabel.X_Y;
    CoreConfigModel.gui.mainWindow.hide = true;
  }

  @Override
  public void adjustMeasures() {

    // The diagram is built in two chains, and the second one reassigns the field with width,
    // aspect ratio and beam drawing. The y range of -2 to 8 sets the visible window of the curve.
    ConfigModel.constellationDiagram = new ConstellationDiagram()
        .amplitude(1)
        .xDivisions(10)
        .yRange(new Range(-2, 8));

    ConfigModel.constellationDiagram = ConfigModel.constellationDiagram
        .size(PortalWidthDiagram.FULL)
        .size(AspectRatio._1_1)
        .draw(DrawConstellationDiagramOption.BEAM);

    // Setting the diagram on the mux out wire is what plots the combined x/y signal.
    mux.getOutWire().set(ConfigModel.constellationDiagram.show());

    parabola.show();
    // This pins the parabola's parameter window to a fixed screen position.
    parabola.getImplementation()
        .getParameters()
        .getMainParameters()
        .setLocation(132, 924);
  }

  @Override
  public void label() {
    // These labels match the X_Y axis labels chosen in configure.
    sigGen.label("x");
    parabola.label("y");
  }
}
