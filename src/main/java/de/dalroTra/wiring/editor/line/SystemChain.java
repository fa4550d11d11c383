package de.dalroTra.wiring.editor.line;

import de.dalroTra.wiring.editor.ParsingConstants;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;
import de.dalroTra.wiring.editor.parse.parts.Parser;
import de.dalroTra.wiring.editor.parse.util.ParseUtils;
import de.dalroTra.wiring.editor.parse.util.ParsingException;

/**
 * Creates an array of systems according to a given system chain.
 * Therefore skip any ConstructorChain.
 *
 */
public class SystemChain implements Parser {
  
  ConstructorExpression[] systemConstructors;
  String[] systemChain;
  de.dalroTra.system.System[] systems;
  InstanceCache instanceCache = new InstanceCache();
  
  Parser currentParser;
  
  /**
   * One constructor is built per delimited part here, but no system is created until parse().
   */
  public SystemChain(String line) {
    systemChain = ParseUtils.splitTrim(line, ParsingConstants.SYSTEMCHAIN_DELIMITER);
    systems = new de.dalroTra.system.System[systemChain.length]; 
    
    init();
  }
  
  private void init() {
    systemConstructors = new ConstructorExpression[systemChain.length];
    for (int i = 0; i < systemChain.length; i++) {
      systemConstructors[i] = new ConstructorExpression(systemChain[i]);
    }
  }
  
  /**
   * Get an array with all systems that should be sorted. Sources (systems with no input) are at index 0.
   * As it is not trivial to say if the first system is a source, try to create it as source (=builder, thus with no input) 
   * at first. CreateInvokeSystem otherwise.
   */
  public de.dalroTra.system.System[] parse() {
      // The first system is tried as a source. Any exception discards that attempt and creates it
      // as a system instead; an exception from that second attempt propagates.
      currentParser = systemConstructors[0];
      try {
        systems[0] = systemConstructors[0].createInvokeSource();
      }
      catch (Exception e) {
        systems[0] = systemConstructors[0].createInvokeSystem();
      }
    for (int i = 1; i < systemChain.length; i++) {
      // Tracks the constructor in progress so getParsingError reports its error. The first system
      // is tracked before the loop.
      currentParser = systemConstructors[i];
      systems[i] = systemConstructors[i].createInvokeSystem();
    }
    return systems;
  }
  
  @Override
  public ParsingException getParsingError() {
    return currentParser.getParsingError();
  }
  
}
