/*
 * Copies the sample array of a spectrum analyser, oscilloscope or probability density meter to the
 * system clipboard as text, and pastes such text back into a meter of the same kind. On copy, the
 * meter's copySignal array becomes comma-separated text. That text is cached in signalClipboard
 * under a per-kind key, given a header line and written to the clipboard. On paste, the clipboard
 * text is read and classified through ClipboardPasteWiring, and its second line is cached under
 * the same key. The cached text is then parsed back into doubles and handed to the meter's
 * pasteSignal.
 */
package de.dalroTra.config.userInitiated.copyPaste;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.probabilitydensity.ProbabilityDensityMeter;
import de.dalroTra.measure.scope.Oscilloscope;
import de.dalroTra.measure.spectrum.SpectrumAnalyser;
import de.dalroTra.window.main.menu.ClipboardPasteWiring;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/*
* Signal in Strukturen umwandeln
* */

public class SignalSerializer {

    /**
     * Holds the last serialized signal text for each meter kind, keyed "spectrum", "osci" or
     * "probDensity". Copy and paste both write it, and the paste helpers read only from it, so it
     * is the hand-off between reading text and pasting a signal.
     */
    public static final Map<String, String> signalClipboard = new HashMap<String, String>();

    /**
     * Dispatches on the exact runtime class, so a subclass of one of the three meters matches no
     * branch and nothing is copied; any other meter is ignored as well.
     */
    public static void copy(MeterI meter) {
        System.out.println("copy signal...");

        if (SpectrumAnalyser.class == meter.getClass()) {
            copySpectrumSignalIntoClipboard((SpectrumAnalyser) meter);
        }
        if (Oscilloscope.class == meter.getClass()) {
            copyOsciSignalIntoClipboard((Oscilloscope) meter);
        }
        if (ProbabilityDensityMeter.class == meter.getClass()) {
            // The cast makes overload resolution pick the ProbabilityDensityMeter variant of
            // copySpectrumSignalIntoClipboard, which stores and reads under "probDensity".
            copySpectrumSignalIntoClipboard((ProbabilityDensityMeter) meter);
        }
    }

    /**
     * COPY
     */
    private static void copySpectrumSignal(SpectrumAnalyser spectrum) {
        double[] signal = spectrum.copySignal();
        String signalStr = serializeSignal(signal);
        System.out.println(signalStr);

        signalClipboard.put("spectrum", signalStr);

    }

    private static void copySpectrumSignalIntoClipboard(SpectrumAnalyser spectrum) {
        copySpectrumSignal(spectrum);
        // The cached text is read back right after copySpectrumSignal stored it, giving for
        // example "*dalroTra-spectrum*" and "1.0, 2.5" on two lines.
        final String preparedString = combineStringForClipboard("*dalroTra-spectrum*", signalClipboard.get("spectrum"));

        stringPasteToClipboard(preparedString);
    }

    private static void copyOsciSignalIntoClipboard(Oscilloscope osci) {
        copyOsciSignal(osci);

        final String preparedString = combineStringForClipboard("*dalroTra-oszi*", signalClipboard.get("osci"));

        stringPasteToClipboard(preparedString);
    }

    private static void copySpectrumSignalIntoClipboard(ProbabilityDensityMeter probDensity) {
        copyProbDensitySignal(probDensity);
        final String preparedString = combineStringForClipboard("*dalroTra-probDensity*", signalClipboard.get("probDensity"));

        stringPasteToClipboard(preparedString);
    }

    private static void copyProbDensitySignal(ProbabilityDensityMeter probDensity) {
        double[] signal = probDensity.copySignal();
        String signalStr = serializeSignal(signal);
        System.out.println(signalStr);

        signalClipboard.put("probDensity", signalStr);
    }

    private static void stringPasteToClipboard(String str) {
        final StringSelection selection = new StringSelection(str);
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // StringSelection also implements ClipboardOwner, so the same object serves as the
        // contents and as the owner told when the contents are replaced.
        clipboard.setContents(selection, selection);
    }

    /**
     * Anhängen eines Bezeichners an den String in der Zwischenablage
     */
    private static String combineStringForClipboard(String header, String input) {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add(header);
        stringList.add(input);
        // Header and signal text end up on separate lines, and paste relies on this when it takes
        // line index 1 as the signal.
        return String.join("\n", stringList);
    }



    private static void copyOsciSignal(Oscilloscope osci) {
        double[] signal = osci.copySignal();
        String signalStr = serializeSignal(signal);
        System.out.println(signalStr);

        signalClipboard.put("osci", signalStr);
    }

    private static String serializeSignal(double[] signal) {
        // Arrays.toString yields "[1.0, 2.5]", and stripping the brackets leaves "1.0, 2.5"; an
        // empty array leaves "", which deserializeSignal maps back to an empty array.
        return Arrays.toString(signal).replace("[", "").replace("]", "");
    }


    public static double[] deserializeSignal(String signalStr) {
        // Nothing copied yet: no signal.
        if (signalStr == null) return null;
        // An empty signal serializes to an empty string: no values.
        if (signalStr.isEmpty()) return new double[0];
        String[] helpStrArray = null;
        // Splits on comma plus space, the separator Arrays.toString writes; "1.0, 2.5" gives the
        // tokens "1.0" and "2.5".
        helpStrArray = signalStr.split(", ");

        // A token that is not a number makes Double.parseDouble throw NumberFormatException, which
        // reaches the caller.
        double[] signal = Arrays.stream(helpStrArray).mapToDouble(Double::parseDouble).toArray();
        return signal;
    }

    /**
     * PASTE
     */

    public static void pasteFromClipboardSpectrum(MeterI meter, String signalStr) {
        // Caches the given text, but paste then rereads the system clipboard and, for a matching
        // meter, overwrites this entry with the clipboard's signal line.
        signalClipboard.put("spectrum", signalStr);

        paste(meter);
    }

    public static void pasteFromClipboardOsci(MeterI meter, String signalStr) {
        signalClipboard.put("osci", signalStr);

        paste(meter);
    }

    public static void pasteFromClipboardProbDensity(MeterI meter, String signalStr) {
        signalClipboard.put("probDensity", signalStr);

        paste(meter);
    }

    public static void paste(MeterI meter){
        final String clipboardContent = ClipboardPasteWiring.getClipboardStringContent();
        final String[] clipboardLine = ClipboardPasteWiring.splitClipboardContent(clipboardContent);
        // The header line decides the content type, and the meter must then be of exactly the
        // matching class; otherwise paste does nothing.
        final ClipboardPasteWiring.ClipboardContentType clipboardContentType = ClipboardPasteWiring.checkClipboardContent(clipboardLine);
        // An empty signal leaves only the header line, as its empty second line is split off.
        final String signalLine = clipboardLine.length > 1 ? clipboardLine[1] : "";

        switch (clipboardContentType) {
            case DALROTRA_SPECTRUM:
                if (SpectrumAnalyser.class == meter.getClass()) {
                    System.out.println("paste signal...");
                    // Caching must come before the helper call, because pasteSignalFromClipboard
                    // reads the signal only from signalClipboard.
                    signalClipboard.put("spectrum", signalLine);
                    pasteSignalFromClipboard((SpectrumAnalyser) meter);
                }
                break;

            case DALROTRA_OSZI:
                if (Oscilloscope.class == meter.getClass()) {
                    System.out.println("paste signal...");
                    signalClipboard.put("osci", signalLine);
                    pasteSignalFromClipboard((Oscilloscope) meter);
                }
                break;

            case DALROTRA_PROBDENSITY:
                if (ProbabilityDensityMeter.class == meter.getClass()) {
                    System.out.println("paste signal...");
                    signalClipboard.put("probDensity", signalLine);
                    pasteSignalFromClipboard((ProbabilityDensityMeter) meter);
                }
                break;

            default:
                break;

        }
    }

    private static void pasteSignalFromClipboard(SpectrumAnalyser spectrum) {
        String signalStr = signalClipboard.get("spectrum");
        double[] signal = deserializeSignal(signalStr);
        spectrum.pasteSignal(signal);
    }

    private static void pasteSignalFromClipboard(Oscilloscope oscilloscope) {
        String signalStr = signalClipboard.get("osci");
        double[] signal = deserializeSignal(signalStr);
        // The parsed signal goes into the object returned by clone(), not into the oscilloscope
        // that was passed in.
        Oscilloscope cloneOscilloscope = oscilloscope.clone();
        cloneOscilloscope.pasteSignal(signal);
    }

    private static void pasteSignalFromClipboard(ProbabilityDensityMeter probDensity) {
        String signalStr = signalClipboard.get("probDensity");

        // Without cached text the meter is left unchanged rather than receiving a null array.
        if (signalStr == null) {
            return;
        }

        double[] signal = deserializeSignal(signalStr);
        probDensity.pasteSignal(signal);
    }
}
