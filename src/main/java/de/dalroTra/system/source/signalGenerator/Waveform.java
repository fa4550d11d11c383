/*
 * Lists the selectable waveforms. Each constant builds its WaveformGenerator and carries a display
 * name and a relative power, which SignalGenerator.getPower multiplies by amplitude squared. The
 * two server constants need setSignalGenerator before createWaveformGenerator, and WaveformGen
 * makes that call first. SAMPLES_SERVER_SELECT opens a browser search tagged with a fresh uuid and
 * then throws. SELECTED_SAMPLES_FROM_SERVER later fetches the chosen signal by that same uuid.
 */
package de.dalroTra.system.source.signalGenerator;

import de.dalroTra.file.FileChooser;
import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;
import de.dalroTra.system.source.signalFromServerWaveform.SelectSamplesFileFromServerInitiatedException;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.GetByUuid;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.WaveformGeneratorFactoryFromServer;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.CreateSource4SignalFromServer;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesFile2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavFileWaveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavSignalWaveform;
import de.dalroTra.util.Urls;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public enum Waveform implements WaveformGeneratorFactory {
  /**
   * Relative power is mean square over amplitude squared. For example, a sine of amplitude 2 gives
   * getPower 4 * 0.5 = 2.
   */
  SINE("Sine", .5) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new SineGenerator();
    }
  }, COSINE("Cosine", .5) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new CosineGenerator();
    }
  }, TRIANGLE("Triangle", 1. / 3) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new TriangleGenerator();
    }
  }, SAWTOOTH("Sawtooth", 1. / 3) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new SawtoothGenerator();
    }
  }, SQUARE("Square", 1. / 1) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new SquareWave();
    }
  }, DC("DC", 1) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new DcGenerator();
    }
  }, RANDOM_SQUARE("Random square", 1) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new RandomSquareGenerator();
    }
  }, LAPLACE("Laplace distributed", 0.7579) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new LaplaceGenerator();
    }
  }, DIRAC_DELTA("Dirac delta (Amplitude * 1s)", 1) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      return new DiracPulseGenerator();
    }
  }, SAMPLES_LOCAL_SELECT("Select samples file", 0.115) {
    @Override
    public WaveformGenerator createWaveformGenerator() {
      // Opens a file chooser on every creation, so each selection of this constant asks for a file
      // again.
      String filePathName = FileChooser.openAnalogSamplesFile(null).getAbsolutePath();
      // A wav file starts with a header, which the wav reader skips.
      if (SampleTypeAnalog.getSampleType(filePathName) == SampleTypeAnalog.WAVE)
        return new WavFileWaveform(filePathName);
      // Files that are not wav are read as raw bytes, which the Byte2Signal of their sample type
      // converts.
      Byte2Signal byte2Signal = SampleTypeAnalog.getSampleType(filePathName).getByte2Signal();
      return new WavSignalWaveform(byte2Signal, new SamplesFile2Byte(filePathName));
    }
  }, SAMPLES_SERVER_SELECT("Select samples file from server", 0.115) {
    // The enum constant is a single shared object, so this field holds whichever SignalGenerator
    // was injected last; createWaveformGenerator dereferences it.
    private SignalGenerator signalGenerator;

    @Override
    public WaveformGenerator createWaveformGenerator() {
      // The new uuid links this browser search to the later fetch by SELECTED_SAMPLES_FROM_SERVER
      // on the same SignalGenerator.
      signalGenerator.setSignalFromServerSearchId();
      // For example, a sampling time of 1/8000 s gives 8000.0 in the query.
      double sampleRate = 1 / signalGenerator.getSamplingTime();
      String format = "shorta";
      String wiringID = "";

      // Without browse support no browser opens and the URL is printed, but the exception below is
      // still thrown.
      {
        try {
          String url = Urls.getBaseUrl() + "content/search/search.jsp?q=&s=signal";
          if (wiringID != "")
            url = url + "&wiringID=" + wiringID;
          // The query grows to, for example, ...&sampleRate=8000.0&format=shorta&uuid=<search id>.
          url = url + "&sampleRate=" + sampleRate;

          if (format != null)
            url = url + "&format=" + format;

          url = url + "&uuid=" + signalGenerator.getSignalFromServerSearchId();

          // Opens the browser in search mode.
          if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            Desktop.getDesktop().browse(new URI(url));
          else
            System.out.println("Select the samples file at " + url);

        }
        catch (IOException | URISyntaxException e) {
          // URL and browser errors are only printed, and the exception below is still thrown.
          e.printStackTrace();
        }
      }
      // No generator is returned. WaveformGen assigns only after creation succeeds, so the
      // previously active generator keeps running, and userSelectedNewWaveForm catches this
      // exception.
      throw new SelectSamplesFileFromServerInitiatedException();
    }

    @Override
    public void setSignalGenerator(SignalGenerator signalGenerator) {
      this.signalGenerator = signalGenerator;
    }

  }, SELECTED_SAMPLES_FROM_SERVER("Fetch selected samples file from server", 0.115) {
    private SignalGenerator signalGenerator;

    @Override
    public WaveformGenerator createWaveformGenerator() {
      // Uses the uuid stored by the preceding search, so SAMPLES_SERVER_SELECT must have run first
      // on this SignalGenerator.
      SignalFromServer signal = GetByUuid.getSignalParameters(signalGenerator.getSignalFromServerSearchId());
      double papr = signal.getPapr();
      // Sets relative power to 1 / PAPR, for example 0.25 for a PAPR of 4. This changes the shared
      // constant for every SignalGenerator.
      SELECTED_SAMPLES_FROM_SERVER.setReleativePower(1 / papr);
      WaveformGeneratorFactoryFromServer waveform = CreateSource4SignalFromServer.createWaveformGeneratorFactoryFromServer(signal);
      // Registers the server factory as the selected and selectable waveform, then returns that
      // factory's generator instead of one from this constant.
      signalGenerator.waveform(waveform);
      return waveform.createWaveformGenerator();
    }

    @Override
    public void setSignalGenerator(SignalGenerator signalGenerator) {
      this.signalGenerator = signalGenerator;
    }
  };

  private final String name;
  /**
   * The constructor always overwrites this value; only SELECTED_SAMPLES_FROM_SERVER changes it
   * afterwards, through the private setter.
   */
  private double releativePower = 1.;

  Waveform(String name, double releativePower) {
    this.name = name;
    this.releativePower = releativePower;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public double getReleativePower() {
    return releativePower;
  }

  private void setReleativePower(double releativePower) {
    this.releativePower = releativePower;
  }

  @Override
  abstract public WaveformGenerator createWaveformGenerator();

  public void setSignalGenerator(SignalGenerator signalGenerator) {
    // Only overridden by the waveforms that work with samples files from the server.
  }

}
