/*
 * Sets up a slow, noise-free QPSK demonstration that plots a predefined bit sequence, the
 * modulated carrier and the constellation in fixed positions within a wide main window.
 * createSystems rebuilds the modem and the source after the parent has run. doAdaptations switches
 * the channel noise off. adjustMeasures lets the parent configure its meters first, then resizes,
 * repositions and shows or hides them. The modem uses a 1e-7 s bit, a 7.5e6 carrier with phase
 * offset 45, transmission power 0.5 and 75 samples per bit.
 */
package de.dalroTra.wiring.wirelessCommunications.modulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.XyMeterDynamicWidth;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

public class QpskSignalGeneration extends Qam {
    private static final long serialVersionUID = 1007l;

    @Override
    public void configure() {
        CoreConfigModel.gui.wiringName = "QPSK signal generation";

        CoreConfigModel.simu.stepsPerSecond = 75.0;
        ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
        ConfigModel.xyMeter.width = PortalWidthDiagram.FULL;
        CoreConfigModel.simu.signalSynchronizer = new SingleQueueSignalSynchronizer(3);

        CoreConfigModel.gui.mainWindow.size = new Size(1980, 500);
        ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD;
    }

    @Override
    public void createSystems() {
        super.createSystems();
        // Reassigned after super.createSystems, so these fields end up holding this class's modem
        // and a PREDEFINED bit source; the source's sampling time comes from the modem just built.
        modem = getModem();
        digitalSource = new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.PREDEFINED).samplingTime(modem.rates().getBitDuration());
    }

    @Override
    public void doAdaptations() {
        // Does not call super.doAdaptations; only the channel's noise is switched off.
        channel.getValue().getNoise().off();
    }

    @Override
    protected Modem getModem() {
        configureSetup();
        ModemBuilder modemBuilder = new ModemBuilder();
        // carrierFrequency times bitDuration is 7.5e6 × 1e-7 = 0.75, so each bit covers three
        // quarters of a carrier period.
        modemBuilder
                .rates(RfModemRates.createDefaultRates()
                        .bitDuration(1e-7)
                        .carrierFrequency(7.5e6)
                        .phaseOffset(45)
                        .transmissionPower(0.5)
                        .samplesPerBit(75))
                .symbol(new QamMapping());
        return modemBuilder.build();
    }

    @Override
    public void adjustMeasures() {
        super.adjustMeasures();

        digitalSource.show();
        ConfigModel.scope = ConfigModel.scope.size(AspectRatio._3).yRange(1).amplitude(1);
        modem.modulator().getOutWire().set(ConfigModel.scope.show().location(100, 820));
        bitErrorMeter.show(false);

        digitalSource.set(ConfigModel.digitalScope.show().location(100, 600).size(new AspectRatio(6)));
        // The range and amplitude are stored back into ConfigModel.constellationDiagram before the
        // size and location are applied for the mapper output.
        ConfigModel.constellationDiagram = ConfigModel.constellationDiagram
                .range(2)
                .amplitude(0.5)
        ;
        modem.symbol().mapping().getOutWire().set(ConfigModel.constellationDiagram
                .size(XyMeterDynamicWidth.SUPER_TINY)
                .show().location(1005, 600));
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
