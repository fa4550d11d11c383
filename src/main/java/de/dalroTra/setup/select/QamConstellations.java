/*
 * Lists the offered QAM constellations (Qam4, Qam16 and QamConstellationImpl with 6, 8 and 10) and
 * finds one by its string form.
 */
package de.dalroTra.setup.select;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.Qam16Constellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.Qam4Constellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;

public class QamConstellations {

	public static QamConstellation[] values(){
		QamConstellation[] values = {
				new Qam4Constellation(),
				new Qam16Constellation(),
				new QamConstellationImpl(6),
				new QamConstellationImpl(8),
				new QamConstellationImpl(10),
		};
		return values;

	}

	public static QamConstellation valuesOf(String mQam){
		QamConstellation ret = null;
		
		// Each call builds new objects, so any match is a fresh instance; the loop keeps the last
		// match and returns null when none matches.
		for (QamConstellation constellation : values()) {
			// A null mQam matches nothing, because equals(null) is false, so the result is null.
			if(constellation.toString().equals(mQam))
				ret = constellation;
		}
		
		return ret;
	}
	
}
