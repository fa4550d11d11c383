/*
 * Builds the OFDM parameter sets for an 80 MHz Wi-Fi signal. A shared base sets the FFT size, the
 * data subcarrier range and the pilot positions. Two guard-interval variants then set nG, and each
 * public factory names the set and overwrites the bitrate and modulation. Every call returns a new
 * OfdmConfig, so a caller can change its copy without affecting other callers.
 */
package de.dalroTra.system.sampleRateConverter.common.ofdm.config;

import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;

public class WiFi80Configs {

    /**
     * Starts from the 400 ns GI, MCS 5 set and scales only fftSize, e.g. oversampling 4 gives 4 *
     * 256 = 1024. The data range, pilot indices and nG are returned as set.
     */
    public static OfdmConfig getWiFi80(int oversampling) {
        OfdmConfig config = getWiFi80GI400MCS5();
        config.fftSize = oversampling * config.fftSize;
        return config;
    }

    /**
     * Common base for all variants. Its bitrate and modulation are placeholders that every public
     * factory below replaces, and the name keeps its '*' until a factory sets a real one.
     */
    private static OfdmConfig getWiFi80Common() {
        OfdmConfig wiFi = new OfdmConfig("Wi-Fi 80 MHz, *");
        wiFi.fftSize = 256;
        wiFi.dataScMinMaxIndex = new DataScMinMaxIndex(2, 122);
        wiFi.pilotSc = new PilotScIndices(11, 39, 75, 103);
        wiFi.bitrateBrutto = 2.6E07;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    private static OfdmConfig getWiFi80GI800() {
        OfdmConfig wiFi = getWiFi80Common();
        // The 800 ns variant uses nG 64, twice the 32 of the 400 ns variant.
        wiFi.nG = 64;
        return wiFi;
    }

    private static OfdmConfig getWiFi80GI400() {
        OfdmConfig wiFi = getWiFi80Common();
        wiFi.nG = 32;
        return wiFi;
    }

    /**
     * Within one guard interval, the MCS groups differ only in name, bitrate and the
     * QamConstellationImpl argument (2, 4, 6 or 8). The bitrate scales with that argument, e.g.
     * 1.17E08 * 4 / 2 = 2.34E08.
     */
    public static OfdmConfig getWiFi80GI800MCS1() {
        OfdmConfig wiFi = getWiFi80GI800();
        wiFi.name = "Wi-Fi 80 MHz, 800 ns GI, MCS 1, 2";
        wiFi.bitrateBrutto = 1.17E08;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI800MCS3() {
        OfdmConfig wiFi = getWiFi80GI800();
        wiFi.name = "Wi-Fi 80 MHz, 800 ns GI, MCS 3, 4";
        wiFi.bitrateBrutto = 2.34E08;
        wiFi.modulation = new QamConstellationImpl(4);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI800MCS5() {
        OfdmConfig wiFi = getWiFi80GI800();
        wiFi.name = "Wi-Fi 80 MHz, 800 ns GI, MCS 5, 6, 7";
        wiFi.bitrateBrutto = 3.51E08;
        wiFi.modulation = new QamConstellationImpl(6);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI800MCS8() {
        OfdmConfig wiFi = getWiFi80GI800();
        wiFi.name = "Wi-Fi 80 MHz, 800 ns GI, MCS 8, 9";
        wiFi.bitrateBrutto = 4.68E08;
        wiFi.modulation = new QamConstellationImpl(8);
        return wiFi;
    }

    /**
     * Each 400 ns bitrate is 10/9 of the matching 800 ns one, e.g. 1.17E08 * 10 / 9 = 1.3E08.
     */
    public static OfdmConfig getWiFi80GI400MCS1() {
        OfdmConfig wiFi = getWiFi80GI400();
        wiFi.name = "Wi-Fi 80 MHz, 400 ns GI, MCS 1, 2";
        wiFi.bitrateBrutto = 1.3E08;
        wiFi.modulation = new QamConstellationImpl(2);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI400MCS3() {
        OfdmConfig wiFi = getWiFi80GI400();
        wiFi.name = "Wi-Fi 80 MHz, 400 ns GI, MCS 3, 4";
        wiFi.bitrateBrutto = 2.6E08;
        wiFi.modulation = new QamConstellationImpl(4);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI400MCS5() {
        OfdmConfig wiFi = getWiFi80GI400();
        wiFi.name = "Wi-Fi 80 MHz, 400 ns GI, MCS 5, 6, 7";
        wiFi.bitrateBrutto = 3.9E08;
        wiFi.modulation = new QamConstellationImpl(6);
        return wiFi;
    }

    public static OfdmConfig getWiFi80GI400MCS8() {
        OfdmConfig wiFi = getWiFi80GI400();
        wiFi.name = "Wi-Fi 80 MHz, 400 ns GI, MCS 8, 9";
        wiFi.bitrateBrutto = 5.2E08;
        wiFi.modulation = new QamConstellationImpl(8);
        return wiFi;
    }
}
