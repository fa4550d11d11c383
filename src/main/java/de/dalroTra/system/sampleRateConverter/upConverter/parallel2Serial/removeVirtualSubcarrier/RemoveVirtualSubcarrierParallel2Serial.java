/*
 * Builds a parallel-to-serial converter that drops the virtual subcarriers. Each parallel input
 * block of inBlockLength signals leaves as inBlockLength minus virtualSubcarrier serial signals.
 * The constructor creates one RemoveVirtualSubcarrierPositions object. That object supplies the
 * two read-only properties and is passed to every out signal that createOutSignal builds.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

/**
 *
 *Removes virtual subcarriers from the incoming parallel signal.
 *The positions of the inner virtual subcarriers are calculated from the block length.
 *
 *@see RemoveVirtualSubcarrierPositions
 */
public class RemoveVirtualSubcarrierParallel2Serial extends UpConverter<RemoveVirtualSubcarrierParallel2Serial> {

  private RemoveVirtualSubcarrierPositions positions;

  public RemoveVirtualSubcarrierParallel2Serial(int inBlockLength, int virtualSubcarrier) {
    // The output count is the carrier count, matching what removeVirtualSubcarriers keeps; for
    // example, 64 inputs with 12 virtual subcarriers give 52 outputs.
    super(inBlockLength, inBlockLength-virtualSubcarrier);
    // The positions object passes inBlockLength to IntValidator's even check, so odd block lengths
    // are checked here, at construction.
    positions = new RemoveVirtualSubcarrierPositions(inBlockLength, virtualSubcarrier);
    name("Remove VC \nP/S", "Remove virtual subcarriers parallel-to-serial");
    setSymbolResolver(new SystemSymbolResolver());
    initProperties();
  }


  private void initProperties(){
    intProperty(positions.getBlockLength(), "Block length", "")
      .detailLevel(ParameterDetailLevel.READ_ONLY);
    intProperty(positions.getVirtualSubcarrier(), "Virtual Subcarriers", "")
      .detailLevel(ParameterDetailLevel.READ_ONLY);
  }


  @Override
  protected UpConverterOutSignal createOutSignal() {
    // The same positions object is shared by all out signals, so they all remove the same index
    // range.
    return new RemoveVirtualSubcarrierParallel2SerialOutSignal(positions);
  }
}
