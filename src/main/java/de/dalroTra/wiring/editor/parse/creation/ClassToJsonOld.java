/*
 * Builds a complete JSON object for a class from method and constructor arrays supplied by the
 * caller, with the keys classname, in, out, superclass, methods and constructors. createJsonString
 * adds the enclosing braces itself. Only IOAnnotation is consulted, and only on the ancestors of
 * the class, not on the class itself; members are listed only when annotated with MyDalrotra.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.IOAnnotation;
import de.dalroTra.MyDalrotra;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ClassToJsonOld {

    private final Class objClass;
    private final Method methods[];
    private final Constructor constructors[];
    private String in;
    private String out;
    private final String classname;

    public String getClassname() {
        return classname;
    }

    /**
     * The arrays are stored as given, so the caller decides which members are considered.
     */
    public ClassToJsonOld(Class objClass, Method[] methods, Constructor[] constructors) {
        this.objClass = objClass;
        this.methods = methods;
        this.constructors = constructors;
        classname = objClass.getSimpleName();
    }


    /**
     * The loop moves to the superclass before reading annotations, so objClass's own IOAnnotation
     * is not read, and the last match walking upward wins. Example: for C extends B extends A with
     * IOAnnotation on both B and A, A's values are kept.
     */
    private void getInAndOut() {
        Class superclass = objClass;
        while(!superclass.equals(Object.class)) {
            superclass = superclass.getSuperclass();
            for (Annotation annotation : superclass.getAnnotations()) {
                if (annotation instanceof IOAnnotation) {
                    in = ((IOAnnotation) annotation).in();
                    out = ((IOAnnotation) annotation).out();
                }
            }
        }
        // Missing values default to "?", so the JSON carries no null.
        if (in == null)
            in = "?";

        if (out == null)
            out = "?";
    }

    private String beginToJsonString() {
        getInAndOut();

        String superclass = objClass.getSuperclass().getSimpleName();
        // A class directly under Object, or one whose superclass has an empty simple name, is
        // reported with an empty superclass.
        if(objClass.getSuperclass().equals(Object.class) || superclass.equals(null) || superclass.equals("")) {
            superclass = "";
        }

        // Has no opening brace; createJsonString adds it around the whole object.
        String jsonString = "\"classname\": \"" + classname + "\"," +
                "\"in\": \"" + in + "\"," +
                "\"out\": \"" + out + "\"," +
                "\"superclass\": \"" + superclass + "\",";
        return jsonString;
    }

    private String methodsToJsonString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\"methods\": [  ");

        // Names come from getName and return types from toString, and the trailing ", " is cut off
        // at the end.
        for(final Method method : this.methods) {
            for(final Annotation annotation : method.getAnnotations())
                if(annotation instanceof MyDalrotra) {
                    final String name =  method.getName();
                    sb.append("{" + "\"name\": \"" + name + "\", " );

                    sb.append("\"parameters\": [");
                    Class[] parameters = method.getParameterTypes();
                    if (parameters.length == 0) {
                        // With no parameters, the array is closed here and the comma before
                        // returntype is added.
                        sb.append("],");
                    }

                    for(int i=0; i < parameters.length; i++) {
                        String parametername = parameters[i].getName();
                        if (i < parameters.length-1) {
                            sb.append("\"" + parametername + "\", " );
                        } else {
                            sb.append("\"" + parametername + "\"], " );
                        }
                    }

                    String returntype = method.getReturnType().toString();
                    sb.append("\"returntype\": " + "\"" + returntype + "\"");
                    sb.append("}, ");
                }
        }
        String tmp = sb.toString();
        // Removing two characters drops either the two spaces after [ (no annotated method, giving
        // []) or the final ", ".
        String jsonString = tmp.substring(0, tmp.length() - 2) + "]";
        return jsonString;
    }

    private String constructorsToJsonString() {
        StringBuilder sb = new StringBuilder();

        sb.append("\"constructors\": [  ");

        for(final Constructor constructor : this.constructors) {
            for(final Annotation annotation : constructor.getAnnotations())
                if(annotation instanceof MyDalrotra) {
                    final String name =  constructor.getName();
                    sb.append("{" + "\"name\": \"" + name + "\", " );

                    sb.append("\"parameters\": [");
                    Class[] parameters = constructor.getParameterTypes();
                    if (parameters.length == 0) {
                        // Constructors have no returntype, so no comma follows ].
                        sb.append("]");
                    }

                    for(int i=0; i < parameters.length; i++) {
                        String parametername = parameters[i].getName();
                        if (i < parameters.length-1) {
                            sb.append("\"" + parametername + "\", " );
                        } else {
                            sb.append("\"" + parametername + "\"]" );
                        }
                    }
                    sb.append("}, ");
                }
        }
        String tmp = sb.toString();
        String jsonString = tmp.substring(0, tmp.length() - 2) + "]";
        return jsonString;
    }

    public String createJsonString() {
        if(classnameIsNull()) {
            return null;
        }

        // Example shape: {"classname": "Foo","in": "?","out": "?","superclass": "","methods":
        // [...],"constructors": [...]}.
        String json = "{" + beginToJsonString() + methodsToJsonString() + "," + constructorsToJsonString() + "}";
        return json;
    }

    private boolean classnameIsNull() {
        // An empty simple name, as for anonymous classes, makes createJsonString return null.
        return objClass.getSimpleName().equals("");
    }
}
