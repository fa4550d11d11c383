/*
 * Offers every StopbandAttenuation level as a selectable parameter within a lowpass filter's main
 * parameters, keeping the filter so that a user's change of selection makes it reapply its
 * stopband attenuation.
 */
package de.dalroTra.system.siso.fir.stopbandAttenuation;

import de.dalroTra.measure.Parameters;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.system.siso.fir.Lowpass;

public class StopbandAttenuationProperty extends SelectProperty<StopbandAttenuation>
{
   Lowpass filter;
  
   public StopbandAttenuationProperty(Lowpass filter, StopbandAttenuation stopbandAttenuation)
   {
      setParameters(filter.getMainParameters());
      this.filter=filter;
      setParameter("Stopband Attenuation", stopbandAttenuation, StopbandAttenuation.values());
   }
   
   @Override
   public void userChangedThisParameterProcessDependencies(Parameters parameters) 
   {
      filter.applyStopbandAttenuation();
   }
}
