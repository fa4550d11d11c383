/*
 * Builds the smallest wiring: a default SignalGenerator feeds a RectLowpass built with 1000, which
 * feeds a Sink. Only connect is overridden; it links the systems by calling connect on each one
 * and returns the generator as the source.
 */
package de.dalroTra.wiring.intro;

import de.dalroTra.RunWiring;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

import java.lang.invoke.MethodHandles;

public class LtiSystem extends RunWiring {

    private static final long serialVersionUID = -7436022558166721781L;

    Source sigGen = new SignalGenerator();

    de.dalroTra.system.System filter = new RectLowpass(1000);

    de.dalroTra.system.System sink = new Sink();

    @Override
    public Source connect() {
        sigGen.connect(filter);
        filter.connect(sink);
        return sigGen;
    }

    public static void main(String[] args) {
        ApplicationStarter.main(MethodHandles.lookup().lookupClass());
    }

}
