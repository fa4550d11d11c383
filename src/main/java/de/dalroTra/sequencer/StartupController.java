/*
 * DefaultController that reports a setting sequence, so start() runs one crossing and one
 * measuring period.
 */
package de.dalroTra.sequencer;

public class StartupController extends DefaultController {

    public StartupController(de.dalroTra.system.System samplingTimeReferenceSystem) {
        super(samplingTimeReferenceSystem);
    }
    @Override
    public boolean hasSettingSequence() {
        return true;
    }
}
