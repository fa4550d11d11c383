/*
 * Builds the predefined OFDM configurations and keeps them in one static array whose first entry
 * is the MANUAL config. The Wi-Fi factories layer their settings: a common base sets fftSize and
 * the data and pilot indices, an intermediate step sets nG, and each public factory sets name,
 * bitrate and modulation, always on a fresh object. Only the manual default calls build(); the
 * other factories leave the sub-carrier counts to a later build(). addConfig grows the list by
 * replacing the array.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;

/**
 * Predefined OFDM configs, starting with the MANUAL config
 */
public class OfdmConfigs {

    /**
     * Initialized before configs because static fields run in textual order, so configs[0] is this
     * same object.
     */
    public static OfdmConfig MANUAL = getDefaultManualConfig();

    public static OfdmConfig[] configs = {
            MANUAL,
            getWiFi20GI800MCS1(),
            getWiFi20GI800MCS3(),
            getWiFi20GI800MCS5(),
            getWiFi20GI400MCS1(),
            getWiFi20GI400MCS3(),
            getWiFi20GI400MCS5(),
            WiFi80Configs.getWiFi80GI800MCS1(),
            WiFi80Configs.getWiFi80GI800MCS3(),
            WiFi80Configs.getWiFi80GI800MCS5(),
            WiFi80Configs.getWiFi80GI800MCS8(),
            WiFi80Configs.getWiFi80GI400MCS1(),
            WiFi80Configs.getWiFi80GI400MCS3(),
            WiFi80Configs.getWiFi80GI400MCS5(),
            WiFi80Configs.getWiFi80GI400MCS8(),
    };

    /**
     * Returns the live array itself; after addConfig, callers holding the old array do not see the
     * new entry.
     */
    public static OfdmConfig[] values() {
        return configs;
    }

    public static void addConfig(OfdmConfig extraConfig) {
        OfdmConfig[] existingConfigs = configs;
        // A new array one slot longer replaces the old one; with the 15 built-in entries it
        // becomes 16 long.
        configs = new OfdmConfig[existingConfigs.length + 1];
        for (int i = 0; i < existingConfigs.length; i++) {
            configs[i] = existingConfigs[i];
        }
        configs[existingConfigs.length] = extraConfig;
    }

    public static OfdmConfig getDefaultManualConfig() {
        OfdmConfig config = new OfdmConfig("Manual");
        config.fftSize = 8;
        config.nG = 0;
        config.bitrateBrutto = 1e6;
        config.modulation = new QamConstellationImpl(2);

        config.build();
        return config;
    }

    private static OfdmConfig getWiFi20Common() {
        OfdmConfig wiFi = new OfdmConfig("Wi-Fi 20 MHz, *");
        wiFi.fftSize = 64;
        // Data indices 1 to 28 and pilots 7 and 21 apply to every 20 MHz variant below.
        wiFi.dataScMinMaxIndex = new DataScMinMaxIndex(1,28);
        wiFi.pilotSc = new PilotScIndices(7,21);

        // Bitrate and modulation here are overwritten by each public factory.
        wiFi.bitrateBrutto = 26e6;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    private static OfdmConfig getWiFi20GI800() {
        OfdmConfig wiFi = getWiFi20Common();
        wiFi.nG = 16;
        return wiFi;
    }

    private static OfdmConfig getWiFi20GI400() {
        OfdmConfig wiFi = getWiFi20Common();
        wiFi.nG = 8;
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI800MCS1() {
        OfdmConfig wiFi = getWiFi20GI800();
        // Replaces the placeholder name from the common base.
        wiFi.name = "Wi-Fi 20 MHz, 800 ns GI, MCS 1, 2";
        wiFi.bitrateBrutto = 26e6;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI800MCS3() {
        OfdmConfig wiFi = getWiFi20GI800();
        wiFi.name = "Wi-Fi 20 MHz, 800 ns GI, MCS 3, 4";
        wiFi.bitrateBrutto = 52e6;
        wiFi.modulation = new QamConstellationImpl(4);
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI800MCS5() {
        OfdmConfig wiFi = getWiFi20GI800();
        wiFi.name = "Wi-Fi 20 MHz, 800 ns GI, MCS 5, 6, 7";
        wiFi.bitrateBrutto = 78e6;
        wiFi.modulation = new QamConstellationImpl(6);
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI400MCS1() {
        OfdmConfig wiFi = getWiFi20GI400();
        wiFi.name = "Wi-Fi 20 MHz, 400 ns GI, MCS 1, 2";
        wiFi.bitrateBrutto = 2.888888888888888e7;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI400MCS3() {
        OfdmConfig wiFi = getWiFi20GI400();
        wiFi.name = "Wi-Fi 20 MHz, 400 ns GI, MCS 3, 4";
        wiFi.bitrateBrutto = 5.7777777777777776e7;
        wiFi.modulation = new QamConstellationImpl(4);
        return wiFi;
    }

    public static OfdmConfig getWiFi20GI400MCS5() {
        OfdmConfig wiFi = getWiFi20GI400();
        wiFi.name = "Wi-Fi 20 MHz, 400 ns GI, MCS 5, 6, 7";
        wiFi.bitrateBrutto = 8.66666666666666e7;
        wiFi.modulation = new QamConstellationImpl(6);
        return wiFi;
    }

    /**
     * Not part of configs and not built; only size, nG, bitrate and modulation are set.
     */
    public static OfdmConfig getTest() {
        OfdmConfig config = new OfdmConfig("Test");
        config.fftSize = 256;
        config.nG = 32;
        config.bitrateBrutto = 390e6;
        config.modulation = new QamConstellationImpl(6);
        return config;
    }

    /**
     * Creates a base OFDM config and appends it to the configs.
     */
    public static OfdmConfig getBaseOfdm() {
        // Same values as the manual default but without build(), so its sub-carrier counts remain
        // zero until built.
        OfdmConfig baseOfdm = new OfdmConfig("Base OFDM");
        baseOfdm.fftSize = 8;
        baseOfdm.nG = 0;
        baseOfdm.bitrateBrutto = 1e6;
        baseOfdm.modulation = new QamConstellationImpl(2);
        // Each call appends another entry, so repeated calls leave duplicates in configs.
        OfdmConfigs.addConfig(baseOfdm);
        return baseOfdm;
    }

    public static OfdmConfig getManual() {
        // Unlike getDefaultManualConfig, only fftSize and nG are set and no build() runs, so
        // bitrate, modulation and the counts keep their Java defaults.
        OfdmConfig config = new OfdmConfig("Manual");
        config.fftSize = 2;
        config.nG = 0;
        return config;
    }
}
