/*
 * Wires an OFDM multiplexer into the down-converter framework. create reads the selected OFDM
 * configuration, builds the subcarrier layout inside an OfdmMuxSymbol and hands that object to the
 * base class as its output signal. The data subcarrier count and the FFT size feed both the base
 * constructor and the read-only properties added after build.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol;

import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

/**
 * Serial-to-parallel OFDM symbol multiplexer: places data, pilot and unused
 * subcarriers into an OFDM symbol.
 */
public class OfdmSymbolMux extends DownConverter<OfdmSymbolMux> {

	private OfdmMuxSymbol ofdmMuxSymbol;

	public static OfdmSymbolMux create() {
		OfdmMuxSymbol ofdmMuxSymbol = new OfdmMuxSymbol(
				new OfdmSymbolScIndices(SelectOfdmConfig.INSTANCE.getValue()));
		return new OfdmSymbolMux(ofdmMuxSymbol);
	}

	private OfdmSymbolMux(OfdmMuxSymbol ofdmMuxSymbol) {
		super(ofdmMuxSymbol.structure.numberOfDataSc,
				ofdmMuxSymbol.structure.fftSize);

		this.ofdmMuxSymbol = ofdmMuxSymbol;

		name("S/P OFDM\nSymbol Mux", "Serial-to-parallel\nOFDM Symbol Multiplexer");
		setSymbol(SystemSymbol.PARALLEL_SYSTEM);
		setSymbolResolver(new SystemSymbolResolver());
		// The sync sample is the last index of a data block, e.g. 47 for 48 data subcarriers.
		setSyncSample(ofdmMuxSymbol.structure.numberOfDataSc - 1);
	}

	@Override
	protected void initParameters() {
		super.initParameters();
		// The sampling instance parameter is hidden from the user for this block.
		samplingInstance.detailLevel(ParameterDetailLevel.HIDDEN);
	}

	private void initProperties() {
		intProperty(ofdmMuxSymbol.structure.fftSize, "FFT size", "")
			.detailLevel(ParameterDetailLevel.READ_ONLY);
		intProperty(ofdmMuxSymbol.structure.numberOfDataSc, "Data subcarriers", "")
			.detailLevel(ParameterDetailLevel.READ_ONLY);
		intProperty(ofdmMuxSymbol.structure.numberOfPilotSc, "Pilot subcarriers", "")
			.detailLevel(ParameterDetailLevel.READ_ONLY);
	}

	@Override
	protected void build() {
		super.build();
		// The properties are added only after the base build has run.
		initProperties();
	}

	@Override
	protected DownConverterOutSignal createOutSignal() {
		// Returns the same instance on every call, so its data block and pilot position are shared
		// by all callers.
		return ofdmMuxSymbol;
	}

}
