package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol;

import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 * The OFDM Demux takes as input a parallel signal of FFT size.
 * The output is a serial signal containing only the data subcarriers.
 * <p>
 * Only data subcarriers are delivered at the output, therefore the rate is lowered.
 * <p>
 * To check if a signal belongs to a data, pilot or unused subcarrier,
 * we reuse the OFDM Symbol structure. The output signal of
 * the UpConverterOutSignal interface supplies the data subcarriers.
 */
public class OfdmSymbolDemux extends UpConverter<OfdmSymbolDemux> {

  private OfdmDemuxSymbol ofdmDemuxSymbol;


  /**
   * The OFDM configuration is read once, when create is called.
   */
  public static OfdmSymbolDemux create() {
    OfdmDemuxSymbol ofdmDemuxSymbol = new OfdmDemuxSymbol(new OfdmSymbolScIndices(SelectOfdmConfig.INSTANCE.getValue()));
    return new OfdmSymbolDemux(ofdmDemuxSymbol);
  }


  /**
   * Private so that the demux symbol is built first: super needs its structure sizes and must be
   * the first statement.
   */
  private OfdmSymbolDemux(OfdmDemuxSymbol ofdmDemuxSymbol) {
    // Out rate is the data subcarrier count, e.g. 64 FFT bins with 48 data subcarriers yield 48
    // serial signals per block.
    super(ofdmDemuxSymbol.structure.fftSize, ofdmDemuxSymbol.structure.numberOfDataSc);
    this.ofdmDemuxSymbol = ofdmDemuxSymbol;
    name("P/S OFDM\nSymbol Demux", "Parallel-to-serial\nOFDM Symbol Demultiplexer");
    setSymbol(SystemSymbol.PARALLEL_SYSTEM);
    setSymbolResolver(new SystemSymbolResolver());
    initProperties();
  }


  private void initProperties() {
    intProperty(ofdmDemuxSymbol.structure.fftSize, "FFT size", "").detailLevel(ParameterDetailLevel.READ_ONLY);
    intProperty(ofdmDemuxSymbol.structure.numberOfDataSc, "Data subcarriers", "")
      .detailLevel(ParameterDetailLevel.READ_ONLY);
    intProperty(ofdmDemuxSymbol.structure.numberOfPilotSc, "Pilot subcarriers", "")
      .detailLevel(ParameterDetailLevel.READ_ONLY);
  }


  /**
   * Always the same instance, so its demux state is shared across calls.
   */
  @Override
  protected UpConverterOutSignal createOutSignal() {
    return ofdmDemuxSymbol;
  }

}
