/*
 * Parser whose error report is a fresh ParsingException with no item, context or message set.
 */
package de.dalroTra.wiring.editor.parse.parts;

import de.dalroTra.wiring.editor.parse.util.ParsingException;

public class NopeParser implements Parser {
    @Override
    public ParsingException getParsingError() {
        return new ParsingException();
    }
}
