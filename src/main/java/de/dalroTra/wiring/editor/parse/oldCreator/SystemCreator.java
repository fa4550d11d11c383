/*
 * Creates a system instance by name from a fixed registry of constructor references, returning the
 * first registered system whose key contains the search text, or null if none does.
 */
package de.dalroTra.wiring.editor.parse.oldCreator;

import de.dalroTra.system.Sink;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.fir.RectLowpass;

import java.util.LinkedHashMap;
import java.util.Map;

public class SystemCreator {

  /**
   * LinkedHashMap keeps insertion order, which decides which key wins when several contain the
   * search text.
   */
  static Map<String, SystemFactory<de.dalroTra.system.System>> mapping = new LinkedHashMap<>();

  static {
    mapping.put("rectlowpass", RectLowpass::new);
    mapping.put("adder", Adder::new);
    mapping.put("sink", Sink::new);
  }


  /**
   * Substring match, case-sensitive: "low" yields a RectLowpass and "add" an Adder.
   */
  public static de.dalroTra.system.System create(String searchSystemName) {
    for (String systemKey : mapping.keySet()) {
      if (systemKey.contains(searchSystemName)) {
        return createSystem(systemKey);
      }
    }
    return null;
  }

  private static de.dalroTra.system.System createSystem(String systemKey) {
    de.dalroTra.system.System system = mapping.get(systemKey).create();
    return system;
  }

}
