/*
 * Declares a channel system that can be configured fluently with a signal type, an AWGN switch and
 * a noise power, and that exposes its Gaussian noise source.
 */
package de.dalroTra.system.siso.channel.sets;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.Switch;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;

public interface Channel extends de.dalroTra.system.System {

    Channel signalType(Signal signalType);

    Channel awgn(Switch aSwitch);

    Channel noisePower(double noise);

    GaussianNoise getNoise();
}
