package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.setup.doublevalue.BitrateSetup;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.PrefixLength;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.window.main.simulationMenu.setup.SelectSetup;

public class SelectOfdmConfig extends SelectSetup<OfdmConfig> {
    public static final SelectOfdmConfig INSTANCE = new SelectOfdmConfig();

    private boolean manual;

    private SelectOfdmConfig() { }

    @Override
    protected SelectParameter createParameter() {
        // NonOfdm as default keeps the value non-null. The parameter stays hidden until a config
        // is set.
        SelectParameter sp = new SelectParameter("OFDM config", new NonOfdm());
        sp.detailLevel(ParameterDetailLevel.HIDDEN);
        sp.addOptions(OfdmConfigs.values());
        return sp;
    }

    @Override
    public SelectOfdmConfig setValue(OfdmConfig value) {
        super.setValue(value);

        getParameter().detailLevel(ParameterDetailLevel.GENERAL);
        setDependentSetups();

        copy2Manual(value);

        // set implicit params after manual ones
        value.build();

        return this;
    }

    /**
     * Copies only four fields. Sub-carrier ranges, pilots and counts of MANUAL are left as they
     * were.
     */
    private void copy2Manual(OfdmConfig config) {
        OfdmConfigs.MANUAL.fftSize = config.fftSize;
        OfdmConfigs.MANUAL.nG = config.nG;
        OfdmConfigs.MANUAL.bitrateBrutto = config.bitrateBrutto;
        OfdmConfigs.MANUAL.modulation = config.modulation;
    }

    /**
     * manual stays true from here on, so setVisiblity always shows the details afterwards.
     */
    public void setManual(OfdmConfig manualConfig) {
        // copy the given config into MANUAL...
        OfdmConfig.copy(manualConfig, OfdmConfigs.MANUAL);

        // ...and mark it as manual
        manual = true;

        // sync MANUAL config with other setups
        syncConfigWithManualValues();

        // and set manual config. This will synchronize copy2manual again, but that's ok.
        setValue(OfdmConfigs.MANUAL);

        // after sync hide params, because manual config is selected
        getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
    }

    private void syncConfigWithManualValues() {
        // fftSize and nG are pulled from the setups even when another config is selected.
        OfdmConfigs.MANUAL.fftSize = new FftLength().setSize(OfdmConfigs.MANUAL.fftSize).getValue();
        OfdmConfigs.MANUAL.nG = new PrefixLength().setValue(OfdmConfigs.MANUAL.nG).getValue();

        // When MANUAL is selected, pilotSc is nulled, so the next build gives no pilots and a data
        // range of 0 to fftSize/2.
        if (getValue() == OfdmConfigs.MANUAL) {
            OfdmConfigs.MANUAL.bitrateBrutto = new BitrateSetup().setValue(OfdmConfigs.MANUAL.bitrateBrutto).value();
            OfdmConfigs.MANUAL.modulation = new SelectQamConstellation().setValue(OfdmConfigs.MANUAL.modulation).getValue();
            OfdmConfigs.MANUAL.dataScMinMaxIndex = new DataScMinMaxIndex(0, OfdmConfigs.MANUAL.fftSize/2);
            OfdmConfigs.MANUAL.pilotSc = null;
        }
    }

    /**
     * Provide this config to setups that are dependent on the config's values.
     */
    private void setDependentSetups() {
        new FftLength().setSize(getValue().fftSize);

        new PrefixLength().setValue(getValue().nG);

        new SelectQamConstellation().setValue(getValue().modulation);

        new BitrateSetup().setValue(getValue().bitrateBrutto);
    }

    @Override
    public void processDependencies() {
        // Sync first and build last, so the counts reflect the synced values.
        syncConfigWithManualValues();
        setVisiblity();
        getValue().build();
    }

    private void setVisiblity() {
        // With NonOfdm the detail levels are left unchanged.
        if (!(getValue() instanceof NonOfdm)) {
            // Show parameter details if a manual config has been set
            // or the MANUAL config is selected...
            if (manual || getValue() == OfdmConfigs.MANUAL) {
                setParameterDetailLevel(ParameterDetailLevel.GENERAL);
            }
            // ...otherwise hide them
            else {
                setParameterDetailLevel(ParameterDetailLevel.HIDDEN);
            }
        }
    }

    /**
     * Set the details level of parameters from the ofdm config to given value.
     */
    private void setParameterDetailLevel(ParameterDetailLevel level) {
        new FftLength().getParameter().detailLevel(level);
        new PrefixLength().getParameter().detailLevel(level);
        new SelectQamConstellation().getParameter().detailLevel(level);
        new BitrateSetup().getParameter().detailLevel(level);
        new FftLength().getParameter().detailLevel(level);
    }

    public void setConfig(OfdmConfig ofdmConfig) {
        setValue(ofdmConfig);
        // Replaces the MANUAL reference only. configs[0] still holds the previous object, and
        // later comparisons with MANUAL refer to the new one.
        OfdmConfigs.MANUAL = ofdmConfig;

        getParameter().detailLevel(ParameterDetailLevel.HIDDEN);
    }
}
