/*
 * Extends the nonlinear quantization wiring by also feeding the source and the expander output
 * into a real-to-complex multiplexer. The result is shown in a square constellation diagram drawn
 * as a beam, which plots the two signals against each other to show the overall characteristic of
 * compressor, quantizer and expander.
 */
package de.dalroTra.wiring.telecommunications.nonUniformQuantization;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.constellationDiagram.parameter.DrawConstellationDiagramOption;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PrintWidthDiagram;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.mux.Real2Complex;
import de.dalroTra.util.windowSize.AspectRatio;

public class NonlinearQuantKennlinie extends NonlinearQuant {

  private static final long serialVersionUID = 1L;

  de.dalroTra.system.System mux = new Real2Complex();

  @Override
  public Source connect() {
    super.connect();
    sigGen.connect(mux);
    expander.connect(mux);
    // The multiplexer output ends in an unnamed sink; the diagram is attached to the multiplexer's
    // wire.
    connect(mux, new Sink());
    return sigGen;
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.constellationDiagram =
        new ConstellationDiagram().amplitude(0.1).xDivisions(10);
    ConfigModel.constellationDiagram =
        ConfigModel.constellationDiagram.size(PrintWidthDiagram.FULL)
            .size(AspectRatio._1_1).draw(DrawConstellationDiagramOption.BEAM);
    mux.getOutWire().set(ConfigModel.constellationDiagram.show());
  }

}
