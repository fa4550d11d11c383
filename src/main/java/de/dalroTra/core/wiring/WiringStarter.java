/*
 * Builds and starts a wiring around one source. init() creates the administrator, the main window
 * and its grid-bag layout, then runs the pre-propagation of configuration. initWiring sets a
 * default sampling time if needed, registers the source, lets the administrator set up the wiring,
 * applies the main-window configuration, shows the window and sends the start signalings. start()
 * and stop() drive the main window's thread manager, so init must run before them.
 */
package de.dalroTra.core.wiring;

import de.dalroTra.core.abstractSystem.source.SourceImpl;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.config.CoreConfigPropagator;
import de.dalroTra.core.layout.LayoutDraft;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.system.Source;

import java.util.HashSet;

public class WiringStarter {

  private MainWindow mainWindow;
  private WiringAdministrator wiringAdmin;
  private WiringLayout wiringLayout;
  private HashSet<SourceImpl> initialStartSystems;
  private CoreConfigPropagator configPropagator;

  public WiringStarter(CoreConfigPropagator configPropagator) {
    this.configPropagator = configPropagator;
    // Registers itself with the propagator before any init; init and initWiring later call
    // propagatePre and propagateGuiMainWindow on it.
    configPropagator.setWiringStarter(this);
    LayoutDraft.init();
    initialStartSystems = new HashSet<>();
  }

  public void init(Source source) {
    init();
    initWiring(source);
  }

  public final void init() {
    wiringAdmin = new WiringAdministrator();
    mainWindow = new MainWindow(this, CoreConfigModel.gui.wiringName + " - dalroTra",
        CoreConfigModel.gui.meterWindowLocation);
    wiringLayout = new WiringLayout(mainWindow, wiringAdmin);
    getMainWindow().setLayout(wiringLayout);
    configPropagator.propagatePre();
  }

  public void initWiring(Source source) {
    checkTa(source);
    registerStartableSystem(source);
    getWiringAdmin().initWiring(initialStartSystems, this);
    configPropagator.propagateGuiMainWindow();
    showMainFrame();
    getWiringAdmin().initWiring2();
  }

  public SourceImpl getStartSystem() {
    SourceImpl result = null;

    // Keeps the last element the HashSet iterates over, or null if the set is empty; with several
    // sources, which one is returned is not defined.
    for (SourceImpl startSystem : initialStartSystems)
      result = startSystem;

    return result;
  }

  public void showMainFrame() {
    getMainWindow().repaint();
    getMainWindow().setVisible(!CoreConfigModel.gui.mainWindow.hide);
  }

  // use the default sampling time if none is set
  private void checkTa(Source source) {
    // Any sampling time below 1e-90, including zero and negative values, is treated as unset.
    if (source.getSamplingTime() < 1e-90) {
      source.setDefaultSamplingTime();
    }
  }


  public void registerStartableSystem(Source startableSystem) {
    // Stores the source's implementation, not the Source facade itself.
    initialStartSystems.add(startableSystem.getImplementation());
  }

  public void start() {
    getMainWindow().getThreadManager().startWiring(wiringAdmin);
    // When the configuration asks for pause, the wiring is started and then paused at once.
    if (CoreConfigModel.simu.pause) getMainWindow().getThreadManager().pause();
  }

  public void stop() {
    mainWindow.getThreadManager().stop();
  }

  public void destroy() {
    mainWindow.exit();
  }

  public WiringAdministrator getWiringAdmin() {
    return wiringAdmin;
  }

  public WiringLayout getWiringLayout() {
    return wiringLayout;
  }

  public MainWindow getMainWindow() {
    return mainWindow;
  }
}
