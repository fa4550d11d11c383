/*
 * Single shared measure that shows all oscilloscope channels in one XY window. The multiplexer
 * obtains it through getInstance, which builds and activates it once from scope parameters derived
 * from the first channel; later channels only add their wiring component name. Deactivating it
 * stops the multiplexer, writes its scope parameters back to every channel owner and clears the
 * instance.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.measure.base.AsynchronousMeasure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.measure.base.measures.WiringComponentProxy;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class OsciMultiChannel extends AsynchronousMeasure {

	public static OsciMultiChannel INSTANCE;
	private OsciChannelMux osciChannelMux;

	
	
	private OsciMultiChannel(Parameters parameters,
			WiringComponentProxy wc, OsciChannelMux osciChannelMux) {
		super(parameters, wc);
		this.osciChannelMux = osciChannelMux;
	}
	

	public static OsciMultiChannel getInstance(Parameters parameters,
			WiringComponentProxy wiringComponentProxy,
			OsciChannelMux osciChannelMux) {
		if (INSTANCE == null) {
			INSTANCE = new OsciMultiChannel(OsciChannelParameters.getOsciParameters(parameters),
					wiringComponentProxy, osciChannelMux);
			INSTANCE.activate();
		}
		return INSTANCE;
	}

	
	
	
	
	/**
	 * The casts expect a Meter whose window is an XYMeterWindow; the multiplexer raises busy while
	 * newly added channels resynchronise.
	 */
	public void setBusy(boolean busy) {
		((XYMeterWindow) ((Meter) getMeter()).getMeterWindow()).setBusy(busy);
	}


	@Override
	public void deactivate() {
		super.deactivate();
		osciChannelMux.deactivate();

		backWriteOsciParameters();

		INSTANCE = null;
	}

	private void backWriteOsciParameters() {
		ScopeParameters osciParameters=(ScopeParameters) getParameters();
		osciChannelMux.backWriteOsciParameters(osciParameters);
	}

	
	public void adWcName(Parameters parameters) {
		INSTANCE.getParameters().adWcName(parameters.getWcName());
		INSTANCE.meter.notifyWindowResized();
	}

}
