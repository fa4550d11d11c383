/*
 * Supplies the five OFDM variants as selectable options; each call builds new instances rather
 * than returning shared ones.
 */
package de.dalroTra.setup.integer;

import de.dalroTra.system.siso.ofdm.Ofdm;
import de.dalroTra.system.siso.ofdm.PrefixOfdm;
import de.dalroTra.system.siso.ofdm.PrefixVirtualSubcarrierOfdm;
import de.dalroTra.system.siso.ofdm.UniversalOfdm;
import de.dalroTra.system.siso.ofdm.VoidOfdm;

public class Ofdms {

	public static Ofdm[] values() {
		Ofdm[] values = { 
				new Ofdm(),
				new PrefixOfdm(),
				new PrefixVirtualSubcarrierOfdm(),
				new UniversalOfdm(),
				new VoidOfdm()
			};
		return values;

	}

}
