/*
 * Sets up a serial-to-parallel stage whose output blocks contain zero-valued virtual subcarriers.
 * The block length minus the virtual count gives the number of serial samples collected per block.
 * The positions object computed here tells each output signal where to insert the zeros.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverter;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

/**
 * Adds zero-valued virtual subcarriers in the middle of the block.
 * Captures several (depending on block length) serial data to get a
 * parallel signal for OFDM.
 *
 */

public class AddVirtualSubcarrierSerial2Parallel extends DownConverter<AddVirtualSubcarrierSerial2Parallel> {

	private AddVirtualSubcarrierPositions positions;

	public AddVirtualSubcarrierSerial2Parallel(int outBlockLength, int virtualSubcarriers) {
		super(outBlockLength - virtualSubcarriers, outBlockLength);

		// The count is routed through the VirtualSubcarriers setup, and its returned value is used
		// from here on.
		virtualSubcarriers = new VirtualSubcarriers().setValue(virtualSubcarriers).getValue();
		positions = new AddVirtualSubcarrierPositions(outBlockLength, virtualSubcarriers);
		name("S/P\n Virtual subcarriers", "Serial-to-parallel \n Virtual subcarriers");
		setSymbolResolver(new SystemSymbolResolver());
		// The sync sample is the last carrier index, e.g. a block of 64 with 12 virtual
		// subcarriers gives 52 carriers and sync sample 51.
		setSyncSample(positions.getCarrier() - 1);
	}

	@Override
	protected void initParameters() {
		super.initParameters();
		samplingInstance.detailLevel(ParameterDetailLevel.HIDDEN);
	}

	private void initProperties() {
		intProperty(positions.getBlockLength(), "Block length", "").detailLevel(ParameterDetailLevel.READ_ONLY);
		intProperty(positions.getVirtualSubcarrier(), "Virtual Subcarriers", "")
				.detailLevel(ParameterDetailLevel.READ_ONLY);
	}

	@Override
	protected void build() {
		super.build();
		initProperties();
	}

	@Override
	protected DownConverterOutSignal createOutSignal() {
		// A new output signal is made on each call, and all of them share one positions object.
		return new AddVirtualSubcarrierSerial2ParallelOutSignal(positions);
	}

}
