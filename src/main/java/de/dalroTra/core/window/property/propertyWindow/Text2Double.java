/*
 * Parses a number written with an optional one-letter metric suffix. A comma is turned into a dot,
 * and a recognised last character sets the factor and is removed. The rest is parsed as a Double
 * and multiplied by that factor: "1,5k" becomes "1.5k", then "1.5" times 1e3, giving 1500.0.
 * isDouble reports whether this parse succeeds at all.
 */
package de.dalroTra.core.window.property.propertyWindow;

/*
 * Convert double expressions like "3k" into double values like "3000.0".
 */

public class Text2Double {
  
  private double factor = 1;
  private String input;
    
  public static double getDouble(String input) {
    Text2Double text2Double = new Text2Double(input);
    text2Double.readFactor();
    return text2Double.getDouble();
  }
    
  private double getDouble() {
    double value = new Double(input);
    return value * factor;
  }
  
  private Text2Double(String input) {
    this.input = input.replace(',', '.');  
  }
  
  private void readFactor() {
    // Take 1.44 n, remove n and take from factor table
    char lastChar = input.charAt(input.length()-1);
    switch (lastChar) {
  		case 'G': 
  			takeFactor(1e9);
  			break;
  		case 'k': 
  			takeFactor(1e+3);
  			break;
  		case 'm': 
  			takeFactor(1e-3);
  			break;
  		case 'M': 
  			takeFactor(1e+6);
  			break;
  		case 'p': 
  			takeFactor(1e-12);
  			break;
  		case 'n': 
  			takeFactor(1e-9);
  			break;
  		case 'u': 
  			takeFactor(1e-6);
  			break;
  		case '\u00b5': 
  			takeFactor(1e-6);
  			break;
    }
  }
  
  private void takeFactor(double factor) {
    this.factor = factor;
    removeLastCharFromInput();
  }
  
  private void removeLastCharFromInput() {
    input = input.substring(0, input.length()-1);
  }
  
  public static boolean isDouble(String expression) {
    try {
      getDouble(expression);
      return true;
    } catch (Exception e) {
      return false;    
    }
  }
}
