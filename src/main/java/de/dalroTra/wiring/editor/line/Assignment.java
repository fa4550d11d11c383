/*
 * Parses an assignment line "id = expression": the left part becomes the target id, and the right
 * part is built and invoked as a constructor expression. Its last sub result is then stored under
 * that id. Parsing errors come from the expression parser.
 */
package de.dalroTra.wiring.editor.line;

import de.dalroTra.wiring.editor.ParsingConstants;
import de.dalroTra.wiring.editor.parse.parts.ObjectId;
import de.dalroTra.wiring.editor.parse.parts.Parser;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;
import de.dalroTra.wiring.editor.parse.util.ParseUtils;
import de.dalroTra.wiring.editor.parse.util.ParsingException;

public class Assignment implements Parser {
  
  ObjectId objectId;
  AssignmentConstructorExpression currentParser;
  
  public Assignment(String line) {
    String[] item = ParseUtils.splitTrim(line, ParsingConstants.ASSIGNMENT_DELIMITER);
    objectId = new ObjectId().setId(item[0].trim());
    currentParser = new AssignmentConstructorExpression(item[1]);
    
    EditorLogger.getLogger(currentParser).assignee(objectId.getId() + " = ");

    currentParser.createInvokeObject();
    // Only set after createInvokeObject has run; falls back to the expression's own object when no
    // sub result was recorded.
    Object expresionResult = currentParser.getLastSubObject();
    objectId.updateObject(expresionResult);
  }
  
  
  @Override
  public ParsingException getParsingError() {
    return currentParser.getParsingError();
  }

}
