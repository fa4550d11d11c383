/*
 * Sets up the audio player measure: its type name, a 250×70 window and a synchronous factory, and
 * it creates PlayAudio meters. Each getter builds a new wrapper on this object on every call.
 */
package de.dalroTra.measure.playAudio;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.SynchronousMeasureFactory;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.lib.MaxAmplitude;
import de.dalroTra.measure.spectrum.parameters.parameter.DownSampling;
import de.dalroTra.property.measure.IntProperty4Measure;
import de.dalroTra.util.windowSize.Size;

public class PlayAudioParameters extends Parameters {

	private static final long serialVersionUID = 2111;

	public PlayAudioParameters() {
		setMeasureType("Audio player");
		meterSize.setExplicitSize(new Size(250, 70));
		// Plays on the simulation's thread: the line's blocking write paces the simulation.
		setManualMeasureFactory(new SynchronousMeasureFactory());
		// These are called only for what building them does; the results are not kept.
		getMaxAmplitude();
		getDownSampling();
	}

	@Override
	protected MeterI createMeter(Measure measure) {
		return new PlayAudio(measure);
	}

	public MaxAmplitude getMaxAmplitude() {
		return new MaxAmplitude(this);
	}
	
	public DownSampling getDownSampling() {
		return new DownSampling(this);
	}

	/**
	 * PlayAudio reads this in createBuffer after every block, so a change takes effect from the
	 * next block. For example, 1000 signals × 4 bytes gives a 4000-byte stereo buffer.
	 */
	public IntProperty4Measure getSignalsPerBlock() {
		return new IntProperty4Measure(this) {
			@Override
			protected IntParameter createParameter() {
				// Starts at 100 and ranges from 100 to 1000000 in steps of 100.
				IntParameter parameter = new IntParameter(
						"Signals per block", 	// title
						100,					// startValue:
						new DynamicMinMaxIncr(		// limits and increment
								100,
								1000000,
								100
						));
				return parameter;
			}};
	}

}
