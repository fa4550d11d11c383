/*
 * Resolves any component to an image symbol named at construction and applies the inherited
 * symbolSize; the given symbol is changed in place and returned, so one instance yields the same
 * image every time.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.layout.symbol.ImageSymbol;

public class ImageSymbolResolver extends SymbolResolver {

    private String imageName;


    public ImageSymbolResolver(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent,
                                Symbol symbol) {
        symbol.setSymbol(new ImageSymbol(imageName));
        symbol.setSize(symbolSize);
        return symbol;
    }
}
