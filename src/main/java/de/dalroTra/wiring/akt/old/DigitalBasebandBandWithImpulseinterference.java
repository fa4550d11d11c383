/*
 * DigitalBaseband variant that shapes pulses with a rectangular filter and switches the AWGN noise
 * output off, so no noise is added to the transmitted signal.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.siso.fir.Rect;

public class DigitalBasebandBandWithImpulseinterference extends
    DigitalBaseband {

  private static final long serialVersionUID = 1007L;

  /**
   * Replaces the parent chain entirely; only the wiring name is set here.
   */
  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Digitale Basisband\ufffdbertragung - Bandbreite und Impulsinterferenzen";
  }

  @Override
  public void doAdaptations() {
    super.doAdaptations();

    awgn.getNoise().outputOn(false);
    pulseShaper.setCurrentSystem(Rect.class);
  }

}
