package de.dalroTra.measure.spectrum;

import de.dalroTra.config.userInitiated.copyPaste.SignalSerializer;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.xyMeter.XyMeter;
import de.dalroTra.measure.xyMeter.beam.Beam;
import de.dalroTra.measure.xyMeter.beam.MeasureBeamImpl;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import java.util.ArrayList;

/**
 * In order to draw a spectrum, the input signal is stored in an array. When the  
 * array is full, the (discrete) fourier transformation is applied and the result 
 * is drawn in a frequency graphics. 
 * <p>
 * When averaging is switched on, the values of all consecutive buffers are 
 * averaged.
 */

public class SpectrumAnalyser extends XyMeter
{

  private SpectrumParameters sp;

  // The array, in which the samples are stored, that are needed for dft:
  private SignalArray signalArray;

  // The array, displayed in the window:
  private SpectrumArray spectrum;

  private SpectrumAnalyserLogic spectrumAnalyserLogic;

  public  SpectrumPlotter spectrumPlotter;

  public SpectrumAnalyser(Measure measure)
  {
    super(measure);
  }

  @Override
  protected void init()
  {
		sp = (SpectrumParameters) getParams();
    spectrum = new SpectrumArray();
    spectrumAnalyserLogic = new SpectrumAnalyserLogic(sp);
    spectrumPlotter= new SpectrumPlotter(sp,getMeterWindow());
    
    initFields();
  }
  
  
  private synchronized void initFields()
  {
    // The windowing choice decides the array class. The array is rebuilt on every parameter
    // change, which drops any buffered samples.
    signalArray=(sp.getWindowing().getValue().createSignalArray( sp.getNSamples()));
    signalArray.setDownSample(sp.getDownSampling().getValue());
  }

  @Override
  public int getMaxSignalsPlotStep()
  {
    return 2*sp.getMaxSignalsPlotStep();
  }

  @Override
  public void resetBuffer()
  {
    signalArray.reset();
  }

  @Override
  public void meter(Signal signal)
  {
    // Once a buffer is full, it is transformed, shaped, averaged or stored, and plotted. Then
    // filling starts over.
    signalArray.add(signal);
    if (signalArray.isFull())
    {
      // The window is marked busy for the whole update of the beam.
      spectrumPlotter.setBusy(true);
      double[] newSpectrum=  spectrumAnalyserLogic.getSpectrum(signalArray.getArray());
      // Shaping happens before averaging, so every averaged spectrum is shaped the same way.
      sp.getDrawProperty().getValue().shapeDiracs(newSpectrum);
      if (sp.getAveraging().getValue()==Averaging.ON)
      {
        // The new spectrum is folded into the running mean; without averaging it replaces the
        // stored one.
        spectrum.addArray( newSpectrum );
      }
      else
      {
        spectrum.setArray(newSpectrum );
      }
      signalArray.reset();
      // Reference level and scale are applied at plot time from the current parameters.
      spectrumPlotter.plotSpectrum(spectrum.getArray(sp));
      spectrumPlotter.setBusy(false);
    }
  }


  
  @Override
  public void notifyBeforeParameterChange()
  {
    // Block in order to avoid drawing while the beam array is transformed
    synchronized (this)
    {
      // Holds the same lock that initFields uses while the beam is transformed to the new display
      // parameters.
      getMeterWindow().transformBeam(sp,(SpectrumParameters)sp.getDisplayParameters());
    }
    // Repainting happens after the lock is released.
    getMeterWindow().repaint();
  }
  
  
  /**
   * Resets the spectrum, if the user has changed a select parameter.
   */
  private void checkSpectrumReset()
  {
    if (sp.hasUserChangedSelectParameter())
    {
      // Clears only the stored or averaged spectrum, so the next full buffer starts a new average.
      reset();
    }
  }

  @Override
  public void notifyParameterChanged()
  {
    // The sample buffer is always rebuilt. The spectrum is cleared only after a user change to a
    // select parameter.
    initFields();
    checkSpectrumReset();
  }

  
  @Override
  public void notifyWindowManuallyResized()
  {
   // Replots the spectrum that was copied under "spectrum" after a manual resize. If
   // deserialization yields null, pasteSignal draws nothing and the window stays without beams.
   double[] spectrumbeam = SignalSerializer.deserializeSignal(SignalSerializer.signalClipboard.get("spectrum"));
   // Kept and current beams are removed before pasting, so only the restored spectrum remains.
   getMeterWindow().removeKeptBeam();
   deleteBeam();
   pasteSignal(spectrumbeam);
  }
  

  private void deleteBeam()
  {
    if (getMeterWindow() != null)
    {
      getMeterWindow().beams.reset();      
    }
  }


  @Override
  public XYMeterWindow getMeterWindow()
  {
    return (XYMeterWindow) super.getMeterWindow();
  }


  @Override
  public void reset()
  {
    // Buffered samples stay; only the averaging of the spectrum starts anew.
    spectrum.reset();
  }

  /**
   * @return the current spectrum data
   */
  public double[] copySignal()
  {
    // Returns the spectrum with reference level and scale applied.
    return spectrum.getArray(sp);
  }

   /**
   * Plots the given spectrum and keeps it as a beam.
   *
   * @param signalSpectrum the spectrum to be plotted; ignored if null
   */
  public void pasteSignal(double[] signalSpectrum)
  {
    if (signalSpectrum == null)
          return;
    spectrumPlotter.setBusy(true);
    spectrumPlotter.plotSpectrum(signalSpectrum);
    spectrumPlotter.keepBeam();
    spectrumPlotter.setBusy(false);
  }


    public ArrayList<double[]> copySignals()
    {
        ArrayList<double[]> beamArray = new ArrayList<>();
        // Only kept beams of type MeasureBeamImpl are copied; all other beams are skipped.
        for (Beam beam: getMeterWindow().beams.keptBeams)
        {
            if (beam instanceof MeasureBeamImpl measureBeamImpl)
                beamArray.add(  measureBeamImpl.getSamplesSignals() );
        }
        return beamArray;
    }
}
