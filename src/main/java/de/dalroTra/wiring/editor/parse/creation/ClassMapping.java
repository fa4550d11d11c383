package de.dalroTra.wiring.editor.parse.creation;

import java.util.LinkedHashMap;

/**
 * A LinkedHashMap that maps a class name to the class object
 * A simple class name is used (not the full name incl. packages)
 */
public class ClassMapping extends LinkedHashMap<String, Class<?>> {

    /**
     * Fixed serialization version, since LinkedHashMap is Serializable.
     */
    private static final long serialVersionUID = 1L;

}
