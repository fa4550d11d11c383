/*
 * Contract for parsers that can report a parse failure as a ParsingException.
 */
package de.dalroTra.wiring.editor.parse.parts;

import de.dalroTra.wiring.editor.parse.util.ParsingException;

public interface Parser {

    ParsingException getParsingError();
}
