package de.dalroTra.measure.spectrum;

import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;

/**
 * Averaging of values needs only one calculation per frequency for every 
 * new buffer.
 */

public class SpectrumArray
{

  private double[] spectrum;

  /**
   * number of spectra averaged so far
   */
  private int weight;

  
  public void setArray(double[] spectrum)
  {
    // Stores the given array itself; later averaging writes into that same array.
    this.spectrum = spectrum;
    weight= 1;
  }

  
  public void addArray(double[] spectrum)
  {
    // A first spectrum, or one of a different length, restarts the average with weight 1.
    if (this.spectrum==null || this.spectrum.length!=spectrum.length)
    {
      setArray(spectrum);
    }
    else
    {
      addArray2(spectrum);
    }
  }


  private void addArray2(double[] spectrum)
  {
    for (int i= 0; i<spectrum.length; i++)
    {
      // Running mean: (old mean times weight plus new value) divided by weight+1. For example, a
      // mean of 4 over 3 spectra plus a new 8 gives (12+8)/4 = 5.
      this.spectrum[i]= (this.spectrum[i]*weight+spectrum[i])/(weight+1);
    }
    weight++;
  }


  public double[] getArray(SpectrumParameters sp)
  {
    double[] referenceLevelSpectrum= applyReferenceLevel(sp);
    return applyScale(referenceLevelSpectrum, sp);
  }

  private double[] applyReferenceLevel(SpectrumParameters sp)
  {
		return sp.getReferenceLevel().apply(spectrum, sp);
  }
  
  
  public static double[] applyScale(double[] spectrum, SpectrumParameters sp)
  {
    if (sp.getScale().getValue()==Scale.LOG)
    {
      return logarithm(spectrum, sp);
    }
    else
    {
      return spectrum;
    }
  }

  private static double[] logarithm(double[] spectrum, SpectrumParameters sp)
  {
    // The result goes into a new array, so the input stays linear.
    double[] logSpectrum= new double[spectrum.length];
    double logFactor= sp.getSpectrumNormalization().getValue().logFactor();
    for (int i= 0; i<spectrum.length; i++)
    {
      // log10(0) would give minus infinity, so zero is drawn as -1000 instead.
      if(spectrum[i]!=0.0)
          logSpectrum[i]= logFactor*(Math.log10(spectrum[i]));
      else
          logSpectrum[i]= -1000.0;
    }
    return logSpectrum;
  }


  public void reset()
  {
    // After this, the next addArray or setArray starts with weight 1; the last spectrum stays for
    // copying until then.
    weight= 0;
  }
}
