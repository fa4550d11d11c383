/*
 * Uses the multi-input symbol resolution unchanged, except that the chosen forms are drawn as a
 * MuxSymbol and no input is marked inverted.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.layout.symbol.AdderSymbol;
import de.dalroTra.layout.symbol.MuxSymbol;

import java.util.List;

public class MuxSymbolResolver extends MisoSymbolResolver {

    @Override
    protected void setSymbol(List<AdderSymbol.MisoSymbolForm> adderSymbolForm) {
        symbol.setSymbol(new MuxSymbol(adderSymbolForm));
    }
}
