/*
 * Defines the density-per-division setting of the y-axis, in units of 1/V, matching the density
 * values the logic produces.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class YDivDens extends DoubleProperty4Measure {

		public YDivDens(Parameters parameters) {
			super(parameters);
		}
		
		
		@Override
		protected DoubleParameter createParameter() {
			// Created with 0, then set to 1 density unit per division.
			DoubleParameter parameter = new IntDoubleParameter("Density / DIV", "1/V", 0,new MinMaxIncrOsci(0.000001,1000));
			parameter.value(1);
			return parameter;
		}
		
	
	
				
	}
