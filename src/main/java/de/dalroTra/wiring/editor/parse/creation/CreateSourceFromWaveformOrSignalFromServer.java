/*
 * Turns a constructor expression into a signal source chosen by its object id. It tries the basic
 * Waveform names, then the AudioWaveform names, then a lookup of the id through SearchSignal. The
 * first match creates a SignalGenerator, stores it on the object id, writes two creation lines to
 * the expression's EditorLogger and returns it. If nothing matches, or a required type is set, the
 * result is null.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.SearchSignal;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.SignalFromServerNotFoundException;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.CreateSource4SignalFromServer;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;

public class CreateSourceFromWaveformOrSignalFromServer {

    public static Object createSourceFromWaveformOrSignalFromServer(ConstructorExpression def) {

        // Only expressions without a required type are handled here.
        if (def.getRequiredType() != null)
            return null;

        // Is String a basic Waveform?
        for (Waveform waveform : Waveform.values()) {
            // Names are compared in lower case, and basic waveforms are checked before audio ones,
            // so a name present in both yields a basic SignalGenerator.
            if (!def.getObjectId().matches(waveform.toString().toLowerCase())) {
                continue;
            }

            SignalGenerator generator = new SignalGenerator(waveform).waveform(waveform);

            def.getObjectId().setObject(generator);

            EditorLogger.getLogger(def).creationLine(def, def.getParams());
            // The second logged line records the chosen waveform as a call on the id, in the form
            // id.waveform("<waveform>");.
            EditorLogger.getLogger(def).creationLine(def.getObjectId().getId() + ".waveform(\"" + waveform + "\");");



            return generator;
        }

        // Is String an audio Waveform?
        for (AudioWaveform waveform : AudioWaveform.values()) {

            if (!def.getObjectId().matches(waveform.toString().toLowerCase())) {
                continue;
            }

            SignalGenerator generator = new AudioSignalGenerator().waveform(waveform);

            def.getObjectId().setObject(generator);

            EditorLogger.getLogger(def).creationLine(def, def.getParams());
            EditorLogger.getLogger(def).creationLine(def.getObjectId().getId() + ".waveform(\"" + waveform + "\");");

            return generator;
        }

        // Is String a signal from server?

        try {

            // Any id that is not a waveform name is looked up here.
            // SignalFromServerNotFoundException leads to null, while any other exception
            // propagates.
            SignalFromServer signalParameters = SearchSignal.getSignalParameters(def.getObjectId().getId());
            SignalGenerator sG = CreateSource4SignalFromServer.createSource(signalParameters);

            def.getObjectId().setObject(sG);

            EditorLogger.getLogger(def).creationLine(def, def.getParams());
            // The logged waveform here is the signal's name from the lookup, not an enum value.
            EditorLogger.getLogger(def).creationLine(def.getObjectId().getId() + ".waveform(\"" + signalParameters.getName() + "\");");


            return sG;

        } catch (SignalFromServerNotFoundException e) {
            // not a known signal: no source is created
        }

        return null;
    }
}
