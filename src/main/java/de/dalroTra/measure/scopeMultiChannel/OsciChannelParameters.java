/*
 * Parameters for one oscilloscope channel that create an OsciChannel meter and carry a preferred
 * channel number. Static helpers convert both ways: scope parameters become channel parameters
 * with autoshow off, and channel parameters become plain scope parameters for the shared
 * multi-channel window.
 */
package de.dalroTra.measure.scopeMultiChannel;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.ScopeParameters;

public class OsciChannelParameters extends ScopeParameters { 
	private static final long serialVersionUID = 1L;

	
	public OsciChannelParameters() {
		setMeasureType("Oscilloscope channel");
		// ensure parameter in table
		getPreferredChannel();
	}
	

	@Override
	protected MeterI createMeter(Measure measure) {
		return new OsciChannel(measure);
	}

	
	
	public static OsciChannelParameters getOsciChannel(ScopeParameters parameters) {
		OsciChannelParameters osciMultiChannelParameters=new OsciChannelParameters();
		osciMultiChannelParameters.copy(parameters, osciMultiChannelParameters);
		osciMultiChannelParameters.setAutoshow(false);
		
		return osciMultiChannelParameters;
	}

	public static ScopeParameters getOsciParameters(Parameters parameters) {
		ScopeParameters osciParameters = new ScopeParameters();

		// set scope parameters for the multi xyMeterParts window:
		osciParameters.copy(parameters, osciParameters);
		osciParameters.setSamplingTime(parameters.getSamplingTime());
		osciParameters.copy(parameters, osciParameters);
		osciParameters.setWcName(parameters.getWcName());
		return osciParameters;
	}

	public PreferredChannel getPreferredChannel() {
		// Returns a new property wrapper over this parameter set on each call.
		return new PreferredChannel(this);
	}

}
