package de.dalroTra.wiring.intro.morse;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.AudioPlayer;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
import de.dalroTra.measure.xyMeter.presentation.XyPresentation;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.source.SineGenerator;
import de.dalroTra.system.source.complex.manualInput.ManualInputComplexSource;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.util.windowSize.Size;

import java.lang.invoke.MethodHandles;

/**
 * The morse generator demo.
 * <p>
 * The carrier signal cos(ωt) is created by the {@link SineGenerator}.
 * <p>
 * The source signal q(t) is created by the {@link MorseGenerator}, which translates each character into its morse
 * symbol signals. It uses the {@link MorseSignal} to create the signal. Each morse symbol will be translated into the
 * corresponding signal by the morse symbol enumeration such as {@link MorseSymbol} and {@link MorsePause}.
 * <p>
 * We multiply source signal with carrier signal to receive the senders signal s(t) and feed it into a sink.
 *
 */
public class Morse extends RunWiring {

	static final long serialVersionUID = 1002L;

	Source source = new MorseGenerator().samplingTime(2.2675736961451248e-05);

	Source carrier = new SineGenerator().amplitude(0.9).frequency(800.0);

	Source input = new ManualInputComplexSource();

	de.dalroTra.system.System multiplier = new Multiplier();

	de.dalroTra.system.System sink = new Sink();

	@Override
	public void createSystems() {  
		multiplier.getImplementation().setSignalType(AnalogSignal.zero());
	}

	@Override
	public void configure() {
		CoreConfigModel.gui.wiringName = "Morse generator"; 
		CoreConfigModel.simu.stepsPerSecond = 52920;
		ConfigModel.xyMeter.width = RelativeWidth.BIG;
		ConfigModel.xyMeter.width = PortalWidthDiagram.FULL;
		ConfigModel.xyMeter.presentation = XyPresentation.PLOT.apply();
		ConfigModel.xyMeter.style = Style.CURVE;
		ConfigModel.xyMeter.axisLabel = AxisLabel.T_F;
	}

	@Override
	public Source connect() {
		carrier.connect(multiplier); 
		connect(source, 
				multiplier,   
				sink);
		return source;
	}

	@Override
	public void adjustMeasures() {
		multiplier.getOutWire().set(new AudioPlayer().show());

		ConfigModel.scope = new Scope().amplitude(0.2).time(0.5).size(new Size(890, 100));
		multiplier.getOutWire().set(ConfigModel.scope.show());
		source.show();
	}

	@Override
	public void adjustSpectrum() {
		ConfigModel.spectrum = new Spectrum().amplitude(0.05) // Y-axis: 50 mV
				.frequency(200.0) // X-axis: 0 .. 200 Hz
				.resolutionBandwidth(50.0);
	}


	@Override
	public void label() { 
		source.getOutWire().name("q(t)", "Source signal");
		carrier.name("cos(ωt)\n Carrier ");
		multiplier.getOutWire().name("s(t)", "Sent signal");
	}

	/*
	 * The main method 
	 */
	public static void main(String[] args) {
		ApplicationStarter.main(MethodHandles.lookup().lookupClass());
	}

}
