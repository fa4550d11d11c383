/*
 * Creates waveform generators and reports mean power relative to amplitude squared.
 */
package de.dalroTra.system.source.signalGenerator;

public interface WaveformGeneratorFactory {
  WaveformGenerator createWaveformGenerator();

  double getReleativePower();
}
