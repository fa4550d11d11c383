/*
 * Lists three recorded complex transmissions that a signal generator can take as its waveform, as
 * the demodulation wirings do through source.waveform. Each constant holds a display name and a
 * relative power. Each also builds a WavSignalWaveform that reads bytes through a SamplesUrl2Byte
 * made from its own URL string and turns them into complex samples with ByteShort2ComplexSignal.
 * toString returns the display name, so that name is what appears wherever the constant is
 * printed.
 */
package de.dalroTra.wiring.analogModulation.challenge.demod;

import de.dalroTra.signal.byte2Signal.ByteShort2ComplexSignal;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesUrl2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavSignalWaveform;

 public enum AnalogDemodWaveform implements WaveformGeneratorFactory {
    /**
     * All three constants pass the same relative power value, so getReleativePower returns the
     * same number for each of them.
     */
    ANALOG_DEMOD_1("Analog demodulation transmission signal 1",
            0.012766687972442028) {
        @Override
        public WaveformGenerator createWaveformGenerator() {
            // A new generator is built on every call, so each caller gets its own reader for this
            // recording.
            return new WavSignalWaveform(new ByteShort2ComplexSignal(),
                    new SamplesUrl2Byte("https://signals.example/signal/analog-demod-challenge/analogdemod-signal-1.shortc"));
        }
    },
    ANALOG_DEMOD_2("Analog demodulation transmission signal 2",
            0.012766687972442028) {
        @Override
        public WaveformGenerator createWaveformGenerator() {
            return new WavSignalWaveform(new ByteShort2ComplexSignal(),
                    new SamplesUrl2Byte("https://signals.example/signal/analog-demod-challenge/analogdemod-signal-2.shortc"));
        }
    },
    ANALOG_DEMOD_3("Analog demodulation transmission signal 3",
            0.012766687972442028) {
        @Override
        public WaveformGenerator createWaveformGenerator() {
            return new WavSignalWaveform(new ByteShort2ComplexSignal(),
                    new SamplesUrl2Byte("https://signals.example/signal/analog-demod-challenge/analogdemod-signal-3.shortc"));
        }
    };

    private String name;
    /**
     * The initializer 1 never survives, because the only constructor always assigns the value
     * passed in.
     */
    private double releativePower = 1;

    AnalogDemodWaveform(String name,
                               double releativPower) {
        this.name = name;
        this.releativePower = releativPower;
    }

    @Override
    public String toString() {
        return name;
    }
    @Override
    public double getReleativePower() {
        return releativePower;
    }

    /**
     * Because this method is abstract in the enum, every constant must supply its own body, which
     * is why each constant has a class body.
     */
    @Override
    public abstract WaveformGenerator createWaveformGenerator();

}
