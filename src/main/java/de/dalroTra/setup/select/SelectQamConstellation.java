/*
 * Modulation selector defaulting to a Qam4Constellation, with options from
 * QamConstellations.values(); getImpl hands out the ConstellationSequence of the constellation
 * currently chosen.
 */
package de.dalroTra.setup.select;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.Qam4Constellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectQamConstellation extends SelectSetup<QamConstellation> {

	@Override
	protected SelectParameter createParameter() {
		SelectParameter sp = new SelectParameter("Modulation", new Qam4Constellation());
		sp.addOptions(QamConstellations.values());
		return sp;
	}
	
	public ConstellationSequence getImpl() {
		// The selection is read on each call, so a later change of the setting shows in the next
		// result.
		return getValue().getConstellation();
	}
	
}
