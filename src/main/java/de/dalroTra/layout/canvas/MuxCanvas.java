package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.FontInitializer;
import de.dalroTra.core.layout.util.NamePosition;
import de.dalroTra.layout.symbol.AdderSymbol;

import java.awt.Dimension;

/**
 * Renders a Mux by drawing a box around the name inside the miso symbol.
 */
public class MuxCanvas extends MisoCanvas {
    /**
     * The name is drawn inside a box within the miso symbol; the fields below are recomputed on
     * every paint.
     */
    private static final long serialVersionUID = -9006216424680814691L;

    private FontInitializer fontInitializer;  // initialize to convenient font size and name start position

    private Dimension innerSymbolSize; // area the name font is fitted into
    private int innerSymbolXLeft; // is position of inner symbol's left side

    public MuxCanvas(Symbol symbolInstance, AdderSymbol adderSymbol) {
        super(symbolInstance, adderSymbol);
    }

    @Override
    public void paintSymbol() {
        // init must run first because drawName and drawInnerSymbol read fontInitializer,
        // innerSymbolSize and innerSymbolXLeft.
        init();
        super.paintSymbol();
    }

    public void init() {
        fontInitializer = new FontInitializer(symbolInstance.getMultiLineName());

        // The font area is 4 px wider than the square box; for a height of 100 it is 44 x 40,
        // while the box is 40 x 40.
        innerSymbolSize = new Dimension(2 * size.height / 5 + 4, 2 * size.height / 5);

        fontInitializer.initFont(g, innerSymbolSize);

        // This centres the box horizontally; for a width of 120 and a height of 100 it gives 60 -
        // 20 = 40, so the box spans x 40 to 80.
        innerSymbolXLeft = (size.width / 2) - (size.height / 5);
    }

    @Override
    protected void drawInCircle() {
        drawName();
    }

    @Override
    public void drawName(NamePosition position) {
        int x = innerSymbolXLeft + fontInitializer.getNameStringXStartPosition();
        // The baseline sits 5 px below the vertical centre.
        int y = size.height / 2 + 5;
        setStroke(1);
        g.drawString(name.toString(), x, y);
    }

    @Override
    protected void drawInnerSymbol() {
        // draw a box for the name
        g.drawRect(innerSymbolXLeft, (size.height / 2) - (size.height / 5), (2 * size.height / 5), (2 * size.height / 5));
    }
}
