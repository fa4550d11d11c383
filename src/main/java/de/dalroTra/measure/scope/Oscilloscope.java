/*
 * Simulates an analog scope sweep. meter() hands each signal to the interpolator, and
 * meterUpsampled() waits for the trigger, starts a sweep, then advances x one sample at a time
 * until the window width is filled. When the width is filled the sweep stops until the next
 * trigger. Each multiplexed channel is plotted into its own beam of the XYMeterWindow. init()
 * builds the op, x, trigger, step accelerator and interpolator, and they are rebuilt after
 * parameter changes or resizing.
 */
package de.dalroTra.measure.scope;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.util.PlotStepAccelerator;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signal.SignalTriggerPoint;
import de.dalroTra.measure.scope.interpolator.Interpolator;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.scope.parts.Xcoordinate;
import de.dalroTra.measure.scope.parts.trigger.Trigger;
import de.dalroTra.measure.scope.parts.trigger.TriggerWrapper;
import de.dalroTra.measure.xyMeter.XyMeter;
import de.dalroTra.measure.xyMeter.beam.Beam;
import de.dalroTra.measure.xyMeter.beam.Beams;
import de.dalroTra.measure.xyMeter.beam.MeasureBeamImpl;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import java.util.ArrayList;

/**
 * A simulation of the classic analog oscilloscope.
 *
 * <p> The parts of this class are
 * <li><b>{@linkplain ScopeParameters}:</b> Configuration. </li>
 * <li><b>{@linkplain Trigger}:</b> Triggering. </li>
 * <li><b>{@linkplain Xcoordinate}:</b> Beam position (counts the steps of the plot, e.g. when triggered). </li>
 * <li><b>{@linkplain Interpolator}:</b> Interpolation of the signal before plotting. </li>
 */
public class Oscilloscope extends XyMeter implements Cloneable {

    private ScopeParameters op;
    private Xcoordinate x;
    private Trigger trigger;
    private PlotStepAccelerator plotStepAccelerator;
    public static final int MAX_CHANNELS = 6;  // max number of channels and beams
    private Interpolator interpolator;

    public Oscilloscope(Measure measure) {
        super(measure);
        getOsciWin().beams.setNumberOfBeams(MAX_CHANNELS);
    }

    @Override
    protected void init() {
        this.op = (ScopeParameters)getParams();
        this.x = new Xcoordinate();
        trigger = new TriggerWrapper();
        initFields();
    }

    private void initFields() {
        initDeltaX();
        interpolator = new Interpolator(this);
        interpolator.init();
    }

    private void initDeltaX() {
        double timeDiv_ = getUpsampleSamplingTime();
        // Pixels per upsampled sample. For example, 1 ms sampling, upsampling 1, 10 ms per
        // division, 10 divisions and 500 px give 1/10/10*500 = 5 px per sample.
        x.setDeltaXPixel((float)( timeDiv_ / op.getTimeDiv() / op.getXDivisions().getValue() * getOsciWin().getXSize()));
        x.setDeltaX(timeDiv_);
        // Samples per pixel, rounded. Here round(1/5) = 0, and at 0.1 px per sample it is 10. This
        // sets the frame that plotStep uses to decide which samples become points.
        this.plotStepAccelerator = PlotStepAccelerator.create(Math.round(1/x.getDeltaXPixel()));
        x.setFrame(plotStepAccelerator.getFrame());
    }

    private double getUpsampleSamplingTime() {
        return op.getSamplingTime() / op.getUpSampling().getValue();
    }

    @Override
    public int getMaxSignalsPlotStep() {
       return op.getSignalsPerScreen() + 1;
    }

    @Override
    public void meterBulk(Signal signalSet) {
        meterBulk2(signalSet);
        drawBeam();
    }

    public void meterBulk2(Signal signalSet) {
        synchronized (getOsciWin()) {
            // A truncated bulk ends the current sweep first, so the next point waits for a new
            // trigger instead of continuing the old trace.
            if (signalSet.isTruncated()) {
                beamReturn();
            }
            super.meterBulk(signalSet);
        }
    }

    private void drawBeam() {
        getOsciWin().drawBeam(op);
    }

    @Override
    public synchronized void meter(Signal signal) {
        interpolator.meter(signal);
    }

    public synchronized void meterUpsampled(Signal signal) {
        // A trigger restarts the sweep and plots this sample at the trigger-relative position.
        // Samples that arrive while the sweep is neither triggered nor running are dropped.
        if (trigger.isTrigger(signal)) {
            trigger(signal.getTrigger());
            addBeamPoint(getOsciWin().beams, x, signal);
        } else if (trigger.isRunning()) {
            plotStep(signal);
        }
    }

    private void plotStep(Signal signal) {
        x.increment();
        if (plotStepAccelerator.step(signal)) {
            addBeamPoint(getOsciWin().beams, x, signal);
        }
        // Once x fills the window width the sweep ends, and the trigger must fire again.
        if (x.isFull(getOsciWin().getXSize())) {
            beamReturn();
        }
    }

    private void beamReturn() {
        x.reset();
        trigger.stopRunning();
    }

    private void trigger(SignalTriggerPoint signalTriggerPoint) {
        // In luminescence and eye pattern modes, luminicanceBeam runs before beams.reset() clears
        // the beams.
        if ((op.getLuminicance().getValue() == LuminicanceOption.LUMINICENCE) || op.getLuminicance().getValue() == LuminicanceOption.EYE_PATTERN) {
            getOsciWin().beams.luminicanceBeam();
        }
        getOsciWin().beams.reset();
        x.setTriggerRelativeDelay(signalTriggerPoint);
        // Eye pattern mode skips the repaint on each trigger; reset() repaints in that mode
        // instead.
        if (op.getLuminicance().getValue() != LuminicanceOption.EYE_PATTERN) {
            getOsciWin().repaint();
        }
    }

    protected XYMeterWindow getOsciWin() {
        return (XYMeterWindow)getMeterWindow();
    }

    /**
     * Plot every channel into the beam.
     */
    protected void addBeamPoint(Beams beam, Xcoordinate x, Signal multiplexSignal) {
        // Channel i of the multiplexed signal goes to beam i; more channels than beams throws
        // ArrayIndexOutOfBoundsException.
        int i = 0;
        for(Signal signal : multiplexSignal.getMultiplexIterable())  {
            beam.beams[i++].addPoint(x, signal.analogValue());
        }
    }

    @Override
    public void reset() {
        if (op.getLuminicance().getValue() == LuminicanceOption.EYE_PATTERN) {
            getMeterWindow().repaint();
        }
    }

    @Override
    public void notifyBeforeParameterChange() {
        synchronized (this) {
            // Under the meter's lock, the sweep position is rescaled by the transform the window
            // computes between op and the display parameters. The repaint follows outside the
            // lock.
            x.scale(getOsciWin().transformBeam(op, (ScopeParameters) op.getDisplayParameters()));
        }
        getMeterWindow().repaint();
    }

    @Override
    public void notifyParameterChanged() {
        initFields();
    }

    @Override
    public void notifyWindowManuallyResized() {
        // op is null until init() has run, so a resize before then is ignored.
        if (op != null) {
            initDeltaX();
            getOsciWin().removeKeptBeam();
            // deleteBeam clears the beams and x and then calls startRunning, so after a resize the
            // sweep restarts at once without waiting for a trigger.
            deleteBeam();
        }
    }

    private void deleteBeam() {
        trigger.stopRunning();
        getOsciWin().beams.reset();
        x.reset();
        trigger.startRunning();
    }

    @Override
    public Oscilloscope clone() {
        try {
            Oscilloscope clone = (Oscilloscope)super.clone();
            // init() gives the copy its own x coordinate, trigger, accelerator and interpolator,
            // so its sweep does not move the original's. The method returns null if cloning fails.
            clone.init();
            return clone;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void pasteSignal(double[] signals) {
        // The copied values are plotted points, one every frame steps. They go into a beam of
        // their own, kept beside the live one, from the left edge of this (cloned) x coordinate.
        Beams beams = getOsciWin().beams;
        Beam pastedBeam = beams.beams[0].clone();
        // Numbered past all live and kept beams.
        pastedBeam.setI(beams.beams.length + beams.keptBeams.size());
        pastedBeam.reset();
        for (double signal : signals) {
            pastedBeam.addPoint(x, signal);
            // Frame 0 is treated as 1, so x always advances.
            x.setXPixel(x.getXPixel() + x.getDeltaXPixel() * Math.max(1, plotStepAccelerator.getFrame()));
        }
        beams.keptBeams.add(pastedBeam);
        getOsciWin().repaint();
    }

    public double[] copySignal() {
        Beam currentBeam = getOsciWin().beams.beams[0];
        if (currentBeam instanceof MeasureBeamImpl) {
            return ((MeasureBeamImpl) currentBeam).getSamplesSignals();
        }
        // Returns null when beam 0 is not a MeasureBeamImpl.
        return null;
    }

    public ArrayList<double[]> copySignals() {
        ArrayList<double[]> beamArray = new ArrayList<>();
        // Only kept beams are collected, not the live ones. Beams of other types are skipped, so
        // the list is empty if none match.
        for (Beam beam : getOsciWin().beams.keptBeams) {
            if (beam instanceof MeasureBeamImpl) {
                beamArray.add(((MeasureBeamImpl)beam).getSamplesSignals());
            }
        }
        return beamArray;
    }

}
