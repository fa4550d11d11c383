/*
 * Runs a small calculator that feeds manually entered complex samples through a transform into a
 * Sink. The fft field holds an IFFT unless a subclass replaces it. connect builds the chain and
 * sets a 1 µs sampling time. doWiringLayout places the windows from left to right: the input
 * scope, then the main window with the input parameters below it and a signal viewer, then the
 * output scope. switch2Diagram must run first because the layout reads the meter width it sets.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm.fft;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.parallelSignal.IFFT;
import de.dalroTra.system.source.complex.manualInput.ManualInputComplexSource;

import java.awt.Dimension;
import java.awt.Point;
import java.lang.invoke.MethodHandles;

public class IfftPowerInvariant extends RunWiring {
	
	static final long serialVersionUID = -3790L;
	
	Source manualInput = new ManualInputComplexSource();
	/**
	 * This field is protected and not final so a subclass can put another transform in its place.
	 */
	protected de.dalroTra.system.System fft = new IFFT();

	@Override
	public Source connect() {
		connect(manualInput, fft, new Sink());
		// Only the source receives the sampling time; the rest of the chain is expected to follow
		// it.
		return manualInput.samplingTime(1e-6);
	}

	@Override public void configure() {
		CoreConfigModel.gui.wiringName = "IFFT calculator (power invariant)";
	}
	
	protected void switch2Diagram() {
		ConfigModel.xyMeter.style = Style.DIAGRAM;
		ConfigModel.xyMeter.width = PortalWidthDiagram.HALF;
	}

	@Override public void adjustMeasures() {
		
		ConfigModel.complexScope = new ComplexScope().time(1e-6)
						.draw(Draw.DISCRETE).xDivisions(7).yRange(2).show();

		ConfigModel.spectrum = ConfigModel.spectrum.amplitude(0.2).frequency(125e3).resolutionBandwidth(2e5)
				.xDivisions(8).symmetric()
				.draw(Draw.DISCRETE);
	}
	
	@Override
	public void doWiringLayout() {
		switch2Diagram();
		// x moves right after each window is placed. For example, the output scope starts at 5
		// plus the meter width plus 370.
		int x=5, y=5; int mainWindowWidth = 370;
		
		manualInput.getOutWire().set(ConfigModel.complexScope.location(x, y));
		// The half width set by switch2Diagram decides where the main window starts.
		x+= ConfigModel.xyMeter.width.getWidth();

		CoreConfigModel.gui.mainWindow.location = new Point(x, y);
		CoreConfigModel.gui.mainWindow.size = new Dimension(mainWindowWidth, 140);

    // The parameter panel sits directly under the main window, offset by its 140-pixel height.
    manualInput.getImplementation().getMainParameters()
						.setLocation(x, y+CoreConfigModel.gui.mainWindow.size.height);

		// The signal viewer is offset 185 pixels right and 140 pixels down from the main window's
		// corner.
		fft.getOutWire().set(ConfigModel.signalViewer.show().location(x+185, y+140)); 

		x+= mainWindowWidth;

		adaptFftScope(x);
	}
	
	/**
	 * The output scope is placed at the final x and scaled to an amplitude of √2/2, about 0.707.
	 * It is protected so subclasses can change it.
	 */
	protected void adaptFftScope(int x) {
		fft.getOutWire().set(
						ConfigModel.complexScope.amplitude(Math.sqrt(2)/2).yRange(new Range(0, 4)).location(x, 5));
	}
	
	public static void main(String[] args) {
		// lookupClass resolves to the class that declares this method, and that class is the one
		// passed to the starter.
		ApplicationStarter.main(MethodHandles.lookup().lookupClass()); 
	}

}
