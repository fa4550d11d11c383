/*
 * Builds the "Simulation" and "File" menu entries of the main window. Each entry is an anonymous
 * action whose action() runs when chosen from the menu (event is null) or, for key actions, only
 * when Ctrl is held with its letter. The clipboard entries share the static lastClipboardcontent
 * with windowGainedFocusPasteWiring, so that a focus gain only imports clipboard text that has
 * changed. Imported clipboard text goes through pasteWiring, which chooses between a full restart
 * and a user-token load by the number of strings parsed.
 */
package de.dalroTra.window.main.menu;

import de.dalroTra.core.window.MessageDialog;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.menu.MenuAction;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.core.window.main.menu.MenuItemKeyEventAction;
import de.dalroTra.core.window.main.menu.MenuKeyAction;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.launch.args.AppParameters;
import de.dalroTra.launch.args.ApplicationStarterArguments;
import de.dalroTra.load.LoadObject;
import de.dalroTra.save.SaveObject;
import de.dalroTra.window.main.simulationMenu.MainPropertyFactoryX;
import de.dalroTra.window.main.simulationMenu.setup.parts.IncompatibleConfigException;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;

public class MultiAppletMenuCreator {
  private final MainWindow mainWindow;
  private final MultiApplet multiApplet;
/**
 * Built with both window and applet so the setup controller it creates can act on this applet.
 */
private final MainPropertyFactoryX mainProperties;

  public MultiAppletMenuCreator(MainWindow mainWindow, MultiApplet multiApplet) {
    this.mainWindow = mainWindow;
    this.multiApplet = multiApplet;   
    this.mainProperties = new MainPropertyFactoryX(mainWindow, multiApplet);
              
  }

 /**
  * Every getter builds a fresh action object, so the paste entry exists twice, once per menu. The
  * last step hands this instance to a MainWindowFocusListener without keeping a reference here.
  */
 public void addMenuItems(){
    mainWindow.addMenuItem("Simulation", getConfigMenuItem());   
    mainWindow.addMenuItem("Simulation", getRestartMenuItem());   
    mainWindow.addMenuItem("Simulation", getRestartFromClipboardMenuItem());   

    mainWindow.addMenuItem("File", getSaveMenuItem());   
    mainWindow.addMenuItem("File", getLoadMenuItem());
    mainWindow.addMenuItem("File", userChangestoMenuItem());
    mainWindow.addMenuItem("File", loadUsertokenMenuItem());
    mainWindow.addMenuItem("File", getRestartFromClipboardMenuItem());
    mainWindow.addMenuItem("File", javacodeToClipboard());


    new MainWindowFocusListener(mainWindow, this);
  }
    
  private MenuItemAction getConfigMenuItem() {
    // The spaces only pad the visible label; the F12 binding itself is set in
    // MainPropertyFactoryX.simulationConfig.
    return mainProperties.simulationConfig("Setup            F12");
  }

  private MenuItemAction getRestartMenuItem() {
    return new MenuAction("Restart") {
      @Override public void action() {
        try{
          multiApplet.restart();
        }catch(IncompatibleConfigException e){
          new MessageDialog(mainWindow, "Setup", e.getMessage());
        }       
      }
    };
  }

  private MenuItemKeyEventAction getRestartFromClipboardMenuItem() {
    return new MenuKeyAction("Paste CTRL+V",KeyEvent.VK_V) {
      @Override public void action() {
        // A null event means the menu was used. Otherwise a V key event is acted on only with Ctrl
        // down, so a plain "v" does nothing.
        if(event == null || event.isControlDown()){
          try{
            pasteWiring();
          }catch(IncompatibleConfigException e){
            new MessageDialog(mainWindow, "Setup", e.getMessage());
          }   
        }
      }
    };
  }

  /**
   * Two parsed strings destroy the current wiring first and then restart from them. One string is
   * handled by the user-token action, which reads the clipboard again. A null result or any other
   * count does nothing.
   */
  private  void pasteWiring() {
    String[] args = ClipboardPasteWiring.main();
    if(args != null && args.length == 2) {
      multiApplet.destroyCurrentWiring();
      ApplicationStarter.clipboardRestart(args);
    }
    else if (args != null && args.length == 1) {
      loadUsertokenMenuItem().action();
    }
  }

  /**
   * Static and filled at class load, so text already on the clipboard at startup is not imported
   * on the first focus gain.
   */
  static String  lastClipboardcontent = ClipboardPasteWiring.getClipboardStringContent();

   /**
   * Check wether clipboard has changed and create wiring if string content is valid URL
   */
  public   void windowGainedFocusPasteWiring() {
    String  clipboardcontent = ClipboardPasteWiring.getClipboardStringContent();
    // The remembered text is updated before pasting, so the same content is never processed twice,
    // even if pasting throws.
    if(clipboardcontent != null && !clipboardcontent.equals(lastClipboardcontent)){
      lastClipboardcontent = clipboardcontent;
      pasteWiring(); 
    }
  }

  private MenuItemKeyEventAction loadUsertokenMenuItem() {
    return new MenuKeyAction("LoadUser CTRL+U", KeyEvent.VK_U) {
      @Override public void action() {
        if (event == null || event.isControlDown()) {
          String userToken[] = ClipboardPasteWiring.main();
          if(userToken != null && userToken.length == 1 && userToken[0].length() >= 2) { 
            // The token is written into the application-wide starter arguments, and the resulting
            // parameters are printed.
            ApplicationStarterArguments arguments = ApplicationStarter.getArguments();
            AppParameters appParameters = arguments.getAppParameters();
            // Drops the first two characters, e.g. "xyabc" becomes "abc"; a token shorter than two
            // characters is ignored.
            appParameters.setUsertoken(userToken[0].substring(2));
            System.out.println(appParameters);
          }
        }
      }
    };
  }
 
 
  /**
   * Copy UserChange ULR String to clipboard
   */
  private MenuItemKeyEventAction userChangestoMenuItem() {
    return new MenuKeyAction("Copy CTRL+C", KeyEvent.VK_C) {
      @Override public void action() {
       if(event == null || event.isControlDown()) {
          String urlString = ClipboardCopyWiring.creatUrlString();
          lastClipboardcontent = urlString; //otherwise we get new wiring when leaving Main window from ourself
          System.out.println(urlString);
          // Remembering the URL before writing it makes a later focus gain see unchanged content
          // and skip re-importing it.
          StringPasteToClipboard(urlString);
        }
     }
    };
  }

  /**
   * The same StringSelection serves as both the transferable and the clipboard owner.
   */
  public static void StringPasteToClipboard(String urlString) {
    StringSelection selection = new StringSelection(urlString); 
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard(); 
    clipboard.setContents(selection, selection);    
  }

  private MenuItemAction getSaveMenuItem() {
    return new MenuKeyAction("Save CTRL+S",KeyEvent.VK_S) {
      @Override public void action() {       
        if(event == null || event.isControlDown()) {  //called from main menu         
          if (!mainWindow.isFocused()) { return; }  // only save when the main window has focus
          System.out.println("Save");
          SaveObject.INSTANCE.save(mainWindow);
        }
      }
    };
  }

  private MenuItemKeyEventAction javacodeToClipboard() {
    return new MenuKeyAction("Javacode CTRL+X",KeyEvent.VK_X) {
      @Override public void action() {       
        if(event == null || event.isControlDown()) {  //called from main menu         
          System.out.println("Test");
          // User-changed parameters are refreshed and then turned into Java code.
          // lastClipboardcontent is not updated here, so a later windowGainedFocusPasteWiring sees
          // this text as new and passes it to pasteWiring.
          String userChanges = ApplicationStarter.getAppParameters().updateAndGetUserChangedParameters();
          String wiringCode=ClipboardCopyWiring.getUserChangesJavaCode(userChanges);
          StringPasteToClipboard(wiringCode);         
        }
      }
    };
  }


  private MenuItemAction getLoadMenuItem() {
    return new MenuKeyAction("Load CTRL+L",KeyEvent.VK_L) {
      @Override public void action() {       
        if (event == null || event.isControlDown()) {
          System.out.println("Load");
          // The simulation restarts only when load() reports true; otherwise the running wiring
          // stays untouched.
          boolean done = LoadObject.INSTANCE.load();
          if (done) {
            multiApplet.restartWithLoadedLines();
          }
        }
      }
    };
  }

}
