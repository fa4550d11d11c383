package de.dalroTra.launch;

import de.dalroTra.RunWiring;
import de.dalroTra.launch.args.AppParameters;
import de.dalroTra.launch.args.ApplicationStarterArguments;
import de.dalroTra.wiring.editor.MyLab;

/**
 * Starts a wiring as a standalone application: parses the arguments, builds the wiring from its
 * class name, hands it the launch parameters and runs init() and start().
 *
 * Arguments: class name, query string ("c=...&p=..."), main window position (two integers, in
 * percent of the screen) and "hide". The arguments are kept, so the menus can copy, save and
 * restart the wiring later.
 */
public class ApplicationStarter {

	private static ApplicationStarterArguments arguments = new ApplicationStarterArguments(new String[0]);

	public static void main(Class<?> wiringClass) {
		main(new String[] { wiringClass.getName() });
	}

	/**
	 * Without arguments the wiring whose main called this is started, or else the wiring editor
	 * MyLab.
	 */
	public static void main(String[] args) {
		if (args == null || args.length == 0) {
			args = new String[] { getCallingWiringClass().getName() };
		}
		start(args);
	}

	private static Class<?> getCallingWiringClass() {
		return StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
				.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
						.filter(RunWiring.class::isAssignableFrom)
						.findFirst())
				.orElse(MyLab.class);
	}

	/**
	 * Starts the wiring given as {className, queryString} after the running one has been destroyed.
	 */
	public static void clipboardRestart(String[] args) {
		start(args);
	}

	private static void start(String[] args) {
		arguments = new ApplicationStarterArguments(args);
		RunWiring wiring = createRunWiring(arguments.getClassName());
		wiring.setAppletParameters(arguments.getAppParameters());
		wiring.init();
		wiring.start();
	}

	public static RunWiring createRunWiring(String className) {
		try {
			return (RunWiring) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new IllegalArgumentException("Cannot create the wiring " + className, e);
		}
	}

	public static ApplicationStarterArguments getArguments() {
		return arguments;
	}

	public static AppParameters getAppParameters() {
		return arguments.getAppParameters();
	}

}
