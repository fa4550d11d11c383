/*
 * Lets the user pick one OFDM variant, PrefixOfdm by default, from the list in Ofdms.
 */
package de.dalroTra.setup.integer;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.system.siso.ofdm.Ofdm;
import de.dalroTra.system.siso.ofdm.PrefixOfdm;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectOfdm extends SelectSetup<Ofdm> {

	@Override
	protected SelectParameter createParameter() {
		SelectParameter sp = new SelectParameter("OFDM", new PrefixOfdm());
		sp.addOptions(Ofdms.values());
		return sp;
	}
	
	@Override
	public SelectOfdm setValue(Ofdm value){
		// Returns this so chained calls keep the SelectOfdm type.
		super.setValue(value);
		return this;
	}

    @Override
    public void processDependencies() {
        // The chosen variant is built before the parameter is hidden from the settings display.
        getValue().build();
        getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
    }
    
}
