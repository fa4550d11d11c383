/*
 * The two choices for the signal source selector, each shown by its label.
 */
package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.usrpSource;

public enum UsrpOrFile {
  USRP("USRP") {},
  FILE("File") {}
  ;

  private String name;

  UsrpOrFile(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
