package de.dalroTra.system.source.signalGenerator;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.Generator;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.time.AnalogGeneratorSimulationTime;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.system.source.signalFromServerWaveform.SelectSamplesFileFromServerInitiatedException;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.SignalFromServerNotFoundException;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.AudioGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WaveformInitializationException;

import java.util.UUID;

import static java.lang.Math.pow;

/**
 * Generates signals from a waveform.
 * Several waveforms are available.
 * Waveforms can be complex (waveform packet).
 * Developers can add their own waveforms.
 */
@MyDalrotra
public class SignalGenerator extends Generator<SignalGenerator> {

  protected WaveformGen waveformGen = new WaveformGen(this);

  /**
   * Define in Property window.
   */
  protected SelectProperty<WaveformGeneratorFactory> waveformProp;


  public SignalGenerator() {
    name("Signal Generator");
    getImplementation().setSignalType(AnalogSignal.zero());
    // Must run before waveform(), which writes into waveformProp.
    initProperty();
    waveform(getDefaultWaveform());
  }

  /**
   * @param waveform as enum.
   */
  @MyDalrotra
  public SignalGenerator(WaveformGeneratorFactory waveform) {
    // The default waveform is set first and then replaced.
    this();
    waveform(waveform);
  }

  /**
   * @param waveform as String.
   */
  public SignalGenerator(String waveform) {
    this();
    // An unknown name throws IllegalArgumentException from Waveform.valueOf.
    waveform(waveform);
  }


  protected void initProperty() {
    waveformProp = new WaveformProperty(this);
    waveformProp.setParameter("Waveform", Waveform.SINE, Waveform.values());
  }

  /**
   * Set your default generator here.
   */
  protected WaveformGeneratorFactory getDefaultWaveform() {
    return Waveform.SINE;
  }


  @Override
  protected void buildGenerator() {
    try {
      initWaveform(waveformProp.getValue());
    }
    catch (WaveformInitializationException e) {
      // Falls back to SINE. A second failure is not caught here.
      System.err.println(e.getMessage() + " " + waveformProp.getValue() + ": falls back to " + Waveform.SINE);
      waveform(Waveform.SINE);
      initWaveform(waveformProp.getValue());
    }
  }


  /**
   * Selects the waveform and adds it to the selectable waveforms.
   * Implement WaveformGeneratorFactory to create a new waveform.
   * @param waveform Must implement WaveformGeneratorFactory.
   */
  public SignalGenerator waveform(WaveformGeneratorFactory waveform) {
    // Selects the waveform and also registers it, so custom factories appear in the selection
    // list.
    waveformProp.setValue(waveform);
    addWaveform(waveform);
    return this;
  }

  /**
   * Selects the waveform given by its enum name.
   * @param waveform Name of a Waveform constant.
   */
  public SignalGenerator waveform(String waveform) throws IllegalArgumentException {
    waveform(getWaveform(waveform));
    return this;
  }

  /**
   * Looks up the Waveform constant by its name, ignoring case.
   * @param waveform Name of a Waveform constant.
   */
  public Waveform getWaveform(String waveform) {
    // Only the input is upper-cased. A null name throws NullPointerException.
    return Waveform.valueOf(waveform.toUpperCase());
  }



  @Override
  protected Signal getSignal() {
    return waveformGen.getGenerator().getOutSignal();
  }

  public void addWaveform(WaveformGeneratorFactory waveform) {
    waveformProp.getParameter().put(waveform);
  }

  /**
   * Is called due to user selected waveform in the waveform parameter window.
   */
  public void userSelectedNewWaveForm() {
    WaveformGenerator oldWaveform = waveformGen.getGenerator();
    try {
      // If initialisation throws, waveformGen keeps the old generator and an old AudioGenerator
      // stays open.
      initWaveform(waveformProp.getValue());
      if (oldWaveform instanceof AudioGenerator) {
        ((AudioGenerator) oldWaveform).close();
      }
    }
    catch (SelectSamplesFileFromServerInitiatedException e) {
      // Has already started by browser.
    }
    catch (SignalFromServerNotFoundException e) {
      System.err.println("SignalFromServerNotFoundException");
    }
  }

  private void initWaveform(WaveformGeneratorFactory waveform) {
    waveformGen.setWaveform(waveform);
  }

  @Override
  public String toString() {
    String ret = super.toString() + " : Signalform " +  waveformProp.getValue() + ", " +
            "Amplitude " + getAmplitude() + ", " +
            "Frequenz " + getFrequency().value() + ", " +
            "Periode " + getSimulationTime().getPeriod();
    return ret;
  }


  @Override
  public AnalogGeneratorSimulationTime getSimulationTime() {
    return super.getSimulationTime();
  }


  @Override
  public double getAmplitude() {
    return super.getAmplitude();
  }


  public double getPower() {
    // Mean power is amplitude squared times relative power. For example, a sine with amplitude 2
    // gives 4 * 0.5 = 2.
    return pow(amplitude.value(), 2) * waveformProp.getValue().getReleativePower();
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////
  /*
      ALL ABOUT SIGNAL FROM SERVER THINGS
  */
  /////////////////////////////////////////////////////////////////////////////////////////////////
  String signalFromServerSearchId; // Is the search in server. Used as a unique id.

  public void setSignalFromServerSearchId() {
    // A fresh id per search, so a fetch by this id only matches the latest search.
    signalFromServerSearchId = UUID.randomUUID().toString();
  }

  public String getSignalFromServerSearchId() {
    return signalFromServerSearchId;
  }
}
