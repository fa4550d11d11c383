/*
 * Collects one value per incoming signal into a fixed-size buffer. Each time the buffer fills, it
 * computes the block's probability density, optionally averages it with earlier blocks, and plots
 * it. init must run before meter, since it creates the parameters reference, plotter, density
 * logic and buffer that meter uses. The averaged density is shared by the plotting path,
 * copySignal and reset.
 */
package de.dalroTra.measure.probabilitydensity;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.xyMeter.XyMeter;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class ProbabilityDensityMeter extends XyMeter {

	private ProbabilityDensityParameters  pdp;

	private SignalArray signalArray;


	private DoubleArrayAveraging density= new DoubleArrayAveraging();

	private ProbabilityDensityLogic pdl;



	public ProbabilityDensityPlotter probabilitydensityplotter;

	public ProbabilityDensityMeter(Measure measure) {
		super(measure);
	}


	@Override
	public void meter(Signal signal) {
		double signalValue =  pdp.getValue().getValue().getValue(signal);

		signalArray.addSignal(signalValue);						  

		// The plotter is marked busy around the computation and drawing of a full block.
		if (signalArray.isFull()) {
			probabilitydensityplotter.setBusy(true);
			double newDensity[]= pdl.getDensity(signalArray.getArray());

			// With averaging on, each block is folded into the running mean; otherwise the latest
			// block replaces it.
			if (pdp.getAveraging().getValue()==Averaging.ON)
				density.addArray(newDensity);
			else density.setArray(newDensity);

			probabilitydensityplotter.plotDensity(density.getArray(), pdp.getResolutionAmpl().value());

			probabilitydensityplotter.setBusy(false);

			// Reallocates the buffer with the current sample size, so a changed setting takes
			// effect from the next block.
			signalArray.reset(pdp.getSampleSize());
		}
	}


	@Override 
	protected void init() {
		pdp=(ProbabilityDensityParameters)  getParams();
		probabilitydensityplotter = new ProbabilityDensityPlotter(pdp, getMeterWindow());
		pdl=new ProbabilityDensityLogic((ProbabilityDensityParameters)getParams());

		initFields();
		getMeterWindow().drawBeam(pdp);
	}

	@Override
	 public XYMeterWindow getMeterWindow() {
		return (XYMeterWindow) super.getMeterWindow();
	}


	private synchronized void initFields() {
		 signalArray= new SignalArray(pdp.getSampleSize());
	}
	
	@Override
	public int getMaxSignalsPlotStep() {
		return 2*pdp.getSampleSize();
	}

	@Override
	public void resetBuffer() {
		// Only rewinds the fill position; the buffer length and the averaged density are left
		// alone.
		signalArray.reset();
	}

	@Override
	public void reset() {
		// Clears the averaged density so the next full block starts a fresh mean with weight 1.
		density.reset();
	}

	/**
	 * Returns the held density array itself, which later averaging keeps writing into.
	 */
	public double[] copySignal() {
		return density.getArray();
	}



	/**
	 * Draws an externally supplied density with the current resolution and keeps that beam.
	 */
	public void pasteSignal(double[] signalDensity) {
  	 probabilitydensityplotter.setBusy(true);
 	 probabilitydensityplotter.plotDensity(signalDensity, pdp.getResolutionAmpl().value()); 
 	 probabilitydensityplotter.keepBeam();
     probabilitydensityplotter.setBusy(false);
	}
}
