/*
 * Plots complex samples as a constellation: the real part becomes the x coordinate through
 * `RealXCoordinate`, and the imaginary part is the y value on the window's beams. After the
 * superclass handles a bulk of samples, the window redraws its beams with the current parameters.
 * A parameter change re-reads the parameter object before clearing the beams, and a manual window
 * resize also clears them.
 */
package de.dalroTra.measure.constellationDiagram;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.xyMeter.XyMeter;
import de.dalroTra.measure.xyMeter.beam.Beams;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class ConstellationDiagramMeter extends XyMeter {

	private ConstellationDiagramParameters parameters;

	public ConstellationDiagramMeter(Measure measure) {
		super(measure);
	}

	protected XYMeterWindow getOsciWin() {
		return (XYMeterWindow) getMeterWindow();
	}

	@Override
	protected void init() {
		// Caches the parameter object; every RealXCoordinate built later reads axis scaling from
		// it, so it must be refreshed whenever parameters change.
		parameters = (ConstellationDiagramParameters) getParams();
	}

	int i=0;

	@Override
	public void meterBulk(Signal meterSignal) {
		if (i==1)
			i=0;
		i++;
		super.meterBulk(meterSignal);

		// Redraws once per bulk rather than once per sample.
		drawBeam();
	}

	@Override
	public void notifyWindowManuallyResized() {
		reset();
	}

	private void drawBeam() {

		getOsciWin().drawBeam(parameters);
	}

	@Override
	synchronized public void meter(Signal meterSignal) {
		// The cast requires every incoming sample to be a ComplexSignal; any other signal type
		// fails with a ClassCastException.
		addBeamPoint(getOsciWin().beams, (ComplexSignal) meterSignal);
	}

	protected void addBeamPoint(Beams beam, ComplexSignal signal) {

		// The x coordinate keeps the raw real part and the current parameters, so pixel conversion
		// uses the scaling in force when the point is drawn.
		RealXCoordinate x = new RealXCoordinate(signal.re(), parameters,
				getOsciWin());

		beam.addPoint(x, signal.im());
	}

	@Override
	public void notifyBeforeParameterChange() {
	}

	@Override
	public void notifyParameterChanged() {
		// init runs first so the cached parameters are current before reset clears the beams and
		// repaints.
		init();
		reset();
	}

	@Override
	public int getMaxSignalsPlotStep() {
		// Fixed cap of 1000 for the value this override returns.
		return 1000;
	}

	@Override
	public void reset() {
		getOsciWin().beams.reset();
		getOsciWin().repaint();
	}

}
