/*
 * Reuses the audio non-uniform quantization wiring, but connect replaces the adder with a
 * real-to-complex multiplexer that takes the source and the expanded signal. The trace labeled
 * n(t) therefore carries both signals as one complex signal. The layout puts the multiplexer
 * symbol where the adder was.
 */
package de.dalroTra.wiring.telecommunications.nonUniformQuantization;

import de.dalroTra.system.Source;
import de.dalroTra.system.miso.mux.Real2Complex;

public class NunUniformQuantCharacteristic extends NonUniformQuantization {

  private static final long serialVersionUID = 1L;

  de.dalroTra.system.System real2Complex = new Real2Complex();

  @Override
  public Source connect() {
    sigGen.connect(kompressor).name("q(t)", "Source signal"); // q
    sigGen.connect(real2Complex);
    kompressor.connect(quantisierer).name("q1(t)", "Compressed signal"); // q1
    quantisierer.connect(expander).name("q2(t)", "Compressed quantized signal"); // q2
    expander.connect(sink1).name("v(t)", "Quantized signal"); // v
    expander.connect(real2Complex);
    real2Complex.connect(sink2).name("n(t)", "Quantization error"); // n
    return sigGen;
  }

  @Override
  public void doWiringLayout() {
    sink1.addSymbol(9, 0);
    real2Complex.addSymbol(7, 2);
  }
}
