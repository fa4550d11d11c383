package de.dalroTra;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Number of in and out ports of a system for the script editor, e.g. in = "2" or in = "n".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IOAnnotation {

	String in();

	String out();
}
