/*
 * Shows OFDM over a noiseless two-path echo channel using the OfdmConfigs getWiFi20GI800MCS1
 * preset. The echo arrives 800 ns after the direct path with amplitude 0.9, and its impulse
 * response is drawn as Dirac lines. The FFT output feeds a constellation diagram, and the spectrum
 * view is moved to start at -25 MHz.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.siso.channel.FirAwgn;
import de.dalroTra.system.siso.channel.echo.TwoPathChannel;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.fir.FIR;

public class OfdmGuardInterval extends BaseOfdm {
  private static final long serialVersionUID = -7001894811957397501L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Guard interval and ISI-free OFDM transmission";
    CoreConfigModel.simu.stepsPerSecond = 5000;
  }

  @Override
  void setOfdmConfig() {
    SelectOfdmConfig.
      INSTANCE.
      setValue(OfdmConfigs.getWiFi20GI800MCS1());
  }

  @Override
  Channel createChannel() {
    FIR echoChannel = new TwoPathChannel().echoDelay(800E-9).echoAmplitude(0.9);
    // Configures the shared ConfigModel.scope with a 0.1 µs time base, a lower bound of 0 and
    // Dirac drawing, and attaches it as the echo's impulse-response display.
    echoChannel.systemMeasures.addImpulseResponse(ConfigModel.scope.amplitude(0.1).time(0.1E-6).yMin(0).draw(Draw.DIRAC));
    Channel channel = new FirAwgn().channel(echoChannel);
    // With noise off, only the echo distorts the received signal.
    channel.getNoise().off();
    return channel;
  }

  @Override
  public void doAdaptations() {
    CoreConfigModel.simu.stepsPerSecond = 20;
    // Replaces the meter assigned in createSystems; control and connectBerMeasure use whichever
    // meter the field holds when they run.
    bitErrorMeter = new BitErrorRateMeter();
  }

  @Override
  public void adjustMeasures() {
    super.adjustMeasures();
    ofdm.getValue().getFft().getOutWire().set(ConfigModel.constellationDiagram.show());
    // Continues from the spectrum left by super.adjustMeasures, setting frequency 5 MHz, start -25
    // MHz and a lower bound of -15.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).frequency(5_000_000).startFrequency(-25E6).scale(Scale.LOG).yMin(-15);
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5).time(0.2E-6).xDivisions(20);
  }
}
