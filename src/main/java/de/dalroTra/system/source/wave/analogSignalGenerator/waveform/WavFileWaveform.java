/*
 * Reads a wave file and plays it as a mono signal. The constructor stores a WaveFile2Byte and
 * calls init(), which opens the file, then calls initAudioSignal() to choose a sample converter
 * from the file's channel count, then reads the first block. A WaveformInitializationException
 * raised here is unchecked, so init's catch does not intercept it and it leaves the constructor.
 * When playback reaches the end of the file, init() runs again, so a new converter is built on
 * each loop.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.waveform;

import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.Mono16Bit2Signal;
import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.Stereo16Bit2MonoSignal;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.WaveFile2Byte;

import javax.sound.sampled.AudioFormat;

/**
 * Can play mono and also stereo wave files. Stereo files are converted to a
 * mono signal.
 * <p>
 */
public class WavFileWaveform extends AudioGenerator {

    public WavFileWaveform(String filepath) {
        source = new WaveFile2Byte(filepath);
        init();
    }

    /**
     *
     * @param numberOfChannels 1 or 2:
     *                         1 = mono
     *                         2 = stereo;
     */
    private Byte2Signal getAudioByte2Signal(int numberOfChannels) {
        // Mono files map directly; stereo files are reduced to mono by Stereo16Bit2MonoSignal. A
        // count such as 6 fails with "Not supported number of channels: 6".
        switch (numberOfChannels) {
            case 1:
                return new Mono16Bit2Signal();
            case 2:
                return new Stereo16Bit2MonoSignal();
            default:
                throw new WaveformInitializationException("Not supported number of channels: " + numberOfChannels);
        }
    }

    @Override
    protected void initAudioSignal() {
        // Runs inside init() after source.open(), so the format comes from the opened file.
        AudioFormat af = getAudioFormat();
        int numberOfChannels = af.getChannels();
        Byte2Signal audioByte2Signal = getAudioByte2Signal(numberOfChannels);
        audioSignal = audioByte2Signal;
    }

    private AudioFormat getAudioFormat() {
        // The cast holds because the constructor always assigns a WaveFile2Byte.
        return ((WaveFile2Byte) source).getAudioFormat();
    }
}
