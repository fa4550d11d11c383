/*
 * Declares connect(), which returns the Source of a connected wiring.
 */
package de.dalroTra.core.wiring;

import de.dalroTra.system.Source;

public interface Wiring {
  public Source connect();
}
