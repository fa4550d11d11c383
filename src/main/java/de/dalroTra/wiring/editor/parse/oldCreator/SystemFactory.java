/*
 * Functional interface whose create() supplies a new instance, filled by constructor references
 * such as RectLowpass::new.
 */
package de.dalroTra.wiring.editor.parse.oldCreator;

public interface SystemFactory<T> {
    T create();
}
