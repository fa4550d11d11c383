/*
 * Variant of QpskSignalGeneration for signal plots. It keeps the same bit, carrier, phase and
 * power settings, but uses 1000 samples per bit instead of 75. It also has a fixed 1400 pixel
 * meter width, extra-bold strokes and a synchronizer built with 1 instead of 3. Everything else is
 * inherited, including createSystems, which calls this getModem.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.util.windowSize.AbsoluteWidth;
import de.dalroTra.util.windowSize.Size;

public class QpskSignalGenerationPlots extends QpskSignalGeneration {
    private static final long serialVersionUID = 1007l;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QPSK signal generation (for signal plots)";

        // Kept at 75 steps per second even though samplesPerBit rises from 75 to 1000.
        CoreConfigModel.simu.stepsPerSecond = 75.0;
        ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
        ConfigModel.xyMeter.width = new AbsoluteWidth(1400);
        CoreConfigModel.simu.signalSynchronizer = new SingleQueueSignalSynchronizer(1);

        CoreConfigModel.gui.mainWindow.size = new Size(1980, 500);
        ConfigModel.xyMeter.strokeWidths = StrokeWidths.X_BOLD;
    }

    @Override
    protected Modem getModem() {
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        modemBuilder
                .rates(RfModemRates.createDefaultRates()
                        .bitDuration(1e-7)
                        .carrierFrequency(7.5e6)
                        .phaseOffset(45)
                        .transmissionPower(0.5)
                        .samplesPerBit(1000))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }
}
