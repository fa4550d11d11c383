/*
 * Runs the whole automatic layout in its constructor. It takes the analysed paths and picks a
 * layout by trying the full, compressed and collapsed path keys in turn, then builds a template
 * from it. It positions uncompressed systems path by path, then compressed ones, and finally
 * commits all positions. PATHS and LAYOUT are static so the path layouters can reach them. Any
 * exception abandons the automatic layout and prints ready-to-paste Layout entries for the current
 * keys.
 */
package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.LayoutDraft;
import de.dalroTra.core.layout.LayoutFailedException;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;
import de.dalroTra.core.layout.auto.layout.template.LayoutTemplate;
import de.dalroTra.core.layout.auto.wiring.Path;
import de.dalroTra.core.layout.auto.wiring.Paths;
import de.dalroTra.core.layout.auto.wiring.PathsAnalysator;
import de.dalroTra.core.layout.auto.wiring.SystemIdAssigner;
import de.dalroTra.core.util.Logger;

import java.util.ArrayList;

public class Layouter {

    public static Paths PATHS;
    public static LayoutTemplate LAYOUT;
    /**
     * Set by searchLayout and read by positionUncompressed, so the search must run first.
     */
    boolean collapsed = false;
    boolean full = false;

    public Layouter() {

        PATHS = PathsAnalysator.INSTANCE.getPaths();
        Logger.debugLayout("Full path:       " + PATHS.toString());
        Logger.debugLayout("Compressed path: " + PATHS.getCompressedLayoutKey());
        Logger.debugLayout("Collapsed path:  " + PATHS.getCollapsedLayoutKey());

        try {

            Layout config = searchLayout();
            LAYOUT = new LayoutTemplate(config);

            Logger.debugLayout("-------- Full path legend: ------------");
            Logger.debugLayout(SystemIdAssigner.FULL.toString());
            Logger.debugLayout("-------- Compressed path legend: ------------");
            Logger.debugLayout(SystemIdAssigner.COMPRESSED.toString());
            Logger.debugLayout("-------- Collapsed path legend: ------------");
            Logger.debugLayout(SystemIdAssigner.COLLAPSED.toString());

            // Run drawing step!
            positionUncompressed();
            // Compressed systems are placed relative to the uncompressed positions and to the
            // moves marked unused, so this must follow positionUncompressed.
            positionCompressed();

            PATHS.commitSystemAndWirePositions();

            LayoutDraft.printPositions();

        } catch (Exception e) {
            e.printStackTrace();
            System.err.println(e.getMessage() + "Continue with conventional layout logic ...");
            // Prints Java source for Layout entries whose layout is the key with each '-' turned
            // into '>', e.g. key "1 - 2,1 - 3" becomes layout "1 > 2,1 > 3".
            System.err.println("new Layout(\"" + PATHS.getCollapsedLayoutKey() + "\",\"" +
                    PATHS.getCollapsedLayoutKey().replace("-",">") + "\"),");
            System.err.println("new Layout(\"" + PATHS.getCompressedLayoutKey() + "\",\"" +
                    PATHS.getCompressedLayoutKey().replace("-",">") + "\"),");
        }
    }

    private void positionUncompressed() {
        int i=0;
        for (Path path : PATHS) {
            // The i-th path uses the i-th move list of the template, so both must be in the same
            // order and the template needs a list for every path.
            ArrayList<SystemMove> systemMoves = LAYOUT.getSystemMoves().get(i);
            if (!collapsed) {
                new PathLayouter(path, systemMoves, full).positionUncompressed();
            } else {
                // A collapsed template can hold more moves than the path has uncompressed systems;
                // CollapsedPathLayouter skips and marks the moves that do not match.
                new CollapsedPathLayouter(path, systemMoves).positionCollapsedAndUncompressed();
            }
            i++;
        }
    }

    private void positionCompressed() {
        int i=0;
        for (Path path : PATHS) {
            ArrayList<SystemMove> systemMoves = LAYOUT.getSystemMoves().get(i);
            // Runs for every layout kind, including full and collapsed ones.
            new CompressedPathLayouter(path, systemMoves).positionCompressed();
            i++;
        }
    }

    /**
     * Precedence: an individual layout for the full key, then a full table entry, then a
     * compressed one, then a collapsed template. The first non-null result wins and sets full or
     * collapsed accordingly.
     */
    private Layout searchLayout() {

        Layout layout;

        if ((layout = Layouts.getIndividualLayout(PATHS.getFullLayoutKey())) != null) {
            Logger.debugLayout("Found individual layout: " + layout.toString());
            full = true;

        } else if ((layout = Layouts.getSpecialLayout(PATHS.getFullLayoutKey())) != null) {
            Logger.debugLayout("Found full layout: " + layout.toString());
            full = true;

        } else if ((layout = Layouts.getStandardLayout(PATHS.getCompressedLayoutKey())) != null) {
            Logger.debugLayout("Found compressed layout: " + layout.toString());

        } else if ((layout = Layouts.getTemplateLayout(PATHS.getCollapsedLayoutKey())) != null) {
            Logger.debugLayout("Found collapsed layout: " + layout.toString());
            collapsed = true;

        } else {
            // Reached only when all four lookups return null; the constructor's catch then prints
            // the suggested entries.
            throw new LayoutFailedException("There is no fitting layout for: " + PATHS.getCompressedLayoutKey());
        }
        return layout;
    }
}
