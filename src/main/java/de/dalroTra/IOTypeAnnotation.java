package de.dalroTra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Signal types of the in and out ports of a system for the script editor, one entry per port,
 * e.g. inType = {"real", "real"}, outType = "complex".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IOTypeAnnotation {

	String[] inType();

	String[] outType();
}
