/*
 * Holds display strings for the cosine and sine terms.
 */
package de.dalroTra.core.util;

public class NameMakro {
	public static final String COS_OMEGA_T = "cos(ωt)";
	public static final String SIN_OMEGA_T = "sin(ωt)";
}
