package de.dalroTra.window.main.menu;

import java.util.Hashtable;

public class Utils {

	/** True when both tables hold the same keys with equal values. */
	public static boolean hashtablesEqual(Hashtable<String, String> a, Hashtable<String, String> b) {
		return a.equals(b);
	}
}
