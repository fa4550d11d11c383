/*
 * Ordered list of classes that ignores null, Object.class and any class whose simple name is
 * already present, so of two classes in different packages with the same simple name only the
 * first one added is kept.
 */
package de.dalroTra.wiring.editor.parse.creation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Container for class names, subclasses, parameter classes etc.
 *
 */


public class ClassList<E extends Class> extends ArrayList<E>{

    public void addClassesFromAnotherList(ClassList<E> classes) {
        for (E aClass : classes) {
            addClassToList(aClass);
        }
    }

    public void addClassToList(E aClass) {
        if (aClass == null || alreadyInList(aClass))
            return;

        if (aClass.equals(Object.class))
            return;

        add(aClass);
    }

    /**
     * Checks equality first and then simple names, scanning the whole list, so each add costs time
     * in proportion to the list's size.
     */
    private boolean alreadyInList(E aClass) {
        if(this.contains(aClass))
            return true;

        for (E classInList : this) {
            if(aClass.getSimpleName().equals(classInList.getSimpleName()))
                return true;
        }

        return false;
    }

}
