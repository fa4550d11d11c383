package de.dalroTra.measure.spectrum;

import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class SpectrumPlotter
{

  public SpectrumParameters sp;
  private XYMeterWindow dispWin;
  
  protected SpectrumPlotter(SpectrumParameters sp, XYMeterWindow dispWin)
  {
    this.sp=sp;
    this.dispWin=dispWin;
  }

  public synchronized void plotSpectrum(double[] spectrum)
  {
    // Locks are taken in the order this, sp, dispWin.
    synchronized (sp)
    {
      synchronized (dispWin)
      {
        // The current beam is rebuilt from scratch on every plot.
        dispWin.beams.reset(); 
        
        // Get the left and the right index of the dft to be displayed:
        int dftIndexMin = getDftIndex(sp.getXMinValue());
        int dftIndexMax = getDftIndex(sp.getXMinValue() + sp.getXDivisions().getValue() *sp.getFrequencyDiv());

        // Negative indices are frequencies below zero; getIndex maps them to the end of the array.
        for (int f=dftIndexMin; f<=dftIndexMax; f++)
        {
          FrequencyXCoordinate x=  new FrequencyXCoordinate(getFrequency(f),sp, dispWin);
          try
          {
            // Each point is drawn at the frequency of its DFT index.
            dispWin.beams.addPoint(x,spectrum[getIndex(f)]);
          }
          catch (ArrayIndexOutOfBoundsException e)
          {
            // The spectrum may not cover the displayed frequency range
            System.err.println("SpectrumPlotter "+e);
          }
        }

      }
    }
  }


  /**
   * Makes access to those dft array samples with negative indices possible:
   */
  private int getIndex(int f)
  {
    // For example, with 1024 samples, index -1 reads element 1023.
    return (f>=0)? f: f+sp.getNSamples();
  }

  
  /**
   * Calculates the dft index of the frequency next to 'frequ', limited to 
   * the range of the spectrum.
   */
  private int getDftIndex(double frequ)
  {
    int size= sp.getNSamples();
    // Frequency relative to half the sampling rate. For example, 250 at a sampling time of 0.001
    // with 1024 samples gives 0.5*512 = 256.
    double normFrequ = frequ *2D*sp.getSamplingTime() ;
    int dftIndex=  (int)Math.round(normFrequ*(double)(size/2));
    
    // Prevent out of spectrum range exception:
    dftIndex=Math.min(dftIndex,size/2); 
    // Clamps the result to the range -size/2+1 .. size/2. For example, 1024 samples gives -511 ..
    // 512.
    dftIndex=Math.max(dftIndex,-size/2+1); 
    
    return dftIndex;
  }

  public float getFrequency(int dftIndex)
  {
    int size= sp.getNSamples();
    // Index over size, times the sampling rate. For example, index 256 of 1024 at a sampling time
    // of 0.001 gives 250.
    float normFrequ = (float)dftIndex /(float)size;
    float frequ = normFrequ/(float)sp.getSamplingTime();
    return frequ;
  }

  public void setBusy(boolean busy)
  {
    dispWin.setBusy(busy);
  }

  public void keepBeam()
  {
    dispWin.keepBeam();
  }

}
