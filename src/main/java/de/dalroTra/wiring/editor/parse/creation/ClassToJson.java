/*
 * The constructor sets the class type and collects the class's own superclass chain. It also
 * collects the parameter types, with their superclass chains, of every MyDalrotra-annotated method
 * and constructor, and merges all of these into allClasses so a caller can serialize the related
 * classes too. createJsonString then joins beginToJsonString, methodsToJsonString and
 * constructorsToJsonString, and getInAndOut fills the in/out fields during that call. Enum classes
 * bypass all of this and are rendered by EnumToJson.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.IOAnnotation;
import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.MyDalrotra;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Builds one JSON member "SimpleName": {...} for a class by reflection, listing only methods and
 * constructors annotated with MyDalrotra. The caller must join members with commas and wrap them
 * in braces.
 */
public class ClassToJson {

    private final Class objClass;
    private final Method methods[];
    private final Constructor constructors[];
    /**
     * in, inType, out and outType stay null until getInAndOut runs inside createJsonString.
     */
    private String in;
    private String[] inType;
    private String out;
    private String[] outType;
    private final String classname;

    /**
     * Holds only parameter classes of annotated members; the superclasses of those parameters go
     * into superClasses instead.
     */
    private final ClassList<Class> parameterClasses = new ClassList<>();
    /**
     * Includes objClass itself, since setSuperClasses starts from the class it is given.
     */
    private final ClassList<Class> superClasses = new ClassList<>();
    /**
     * Holds one of "source", "system", "object", "null" or "enum"; "enum" is set only in
     * createJsonString.
     */
    private String classType;


    public String getClassname() {
        return classname;
    }
    public ClassList<Class> getAllClasses() {
        return allClasses;
    }
    public ClassList<Class> getParameters() {
        return parameterClasses;
    }

    /**
     * Holds superClasses followed by parameterClasses, deduplicated by simple name, so
     * getAllClasses keeps the first class seen for each name.
     */
    private final ClassList<Class> allClasses = new ClassList<>();

    public ClassToJson(Class objClass) {
        this.objClass = objClass;
        this.methods = java.util.Arrays.stream(objClass.getDeclaredMethods()).filter(m -> !m.isBridge()).toArray(Method[]::new);
        this.constructors = objClass.getDeclaredConstructors();
        classname = objClass.getSimpleName();
        // setAllClasses runs last because it copies superClasses and parameterClasses as they
        // stand at that moment; classType is set here so getInAndOut can read it later.
        setClassType();
        setSuperClasses(objClass);
        setMethodParameterClasses();
        setConstructorParameterClasses();
        setAllClasses();
    }

    private void setAllClasses() {
        allClasses.addClassesFromAnotherList(superClasses);
        allClasses.addClassesFromAnotherList(parameterClasses);
    }

    /**
     * Adds the given class and each class up its getSuperclass chain, stopping at Object or null.
     * Interfaces and primitives have no superclass, so only they themselves are added. Example: C
     * extends B extends A adds C, B, A.
     */
    private void setSuperClasses(Class aClass) {
        Class superclass = aClass;
        while(superclass != null && ! superclass.equals(Object.class)) {
            superClasses.addClassToList(superclass);
            superclass = superclass.getSuperclass();

        }
    }

    /**
     * Only methods carrying MyDalrotra contribute; each of their parameter types is added and also
     * walked up its superclass chain.
     */
    private void setMethodParameterClasses() {
        for(Method method : this.methods) {
            for(Annotation annotation : method.getAnnotations())
                if(annotation instanceof MyDalrotra) {
                    for (Class aParameterClass : method.getParameterTypes()) {
                        parameterClasses.addClassToList(aParameterClass);
                        setSuperClasses(aParameterClass);
                    }
                    // Stops scanning annotations once MyDalrotra is found, so the parameters are
                    // added once per method.
                    break;
                }
        }
    }

    /**
     * Applies the same collection as for methods to annotated constructors.
     */
    private void setConstructorParameterClasses() {
        for(Constructor constructor : this.constructors)
            for(Annotation annotation : constructor.getAnnotations())
                if(annotation instanceof MyDalrotra) {
                    for (Class aParameterClass : constructor.getParameterTypes()) {
                        parameterClasses.addClassToList(aParameterClass);
                        setSuperClasses(aParameterClass);
                    }
                    break;
                }
    }


    /**
     * The first loop visits objClass and then each superclass, and each later match overwrites the
     * earlier one, so the topmost annotated ancestor wins. The second loop then reapplies
     * objClass's own annotations so they take precedence. Example: if C and its superclass B both
     * carry IOAnnotation, the walk ends with B's values and the second pass restores C's.
     */
    private void getInAndOut() {
        Class superclass = objClass;
        while(superclass != null && !superclass.equals(Object.class)) {
            for (Annotation annotationIO : superclass.getAnnotations()) {
                if (annotationIO instanceof IOAnnotation) {
                    in = ((IOAnnotation) annotationIO).in();
                    out = ((IOAnnotation) annotationIO).out();
                }
                else if (annotationIO instanceof IOTypeAnnotation)
                {
                    inType = ((IOTypeAnnotation) annotationIO).inType();
                    outType = ((IOTypeAnnotation) annotationIO).outType();
                }
            }
            superclass = superclass.getSuperclass();
        }

        for(Annotation annotationType : objClass.getAnnotations()) {
            if (annotationType instanceof IOTypeAnnotation)
            {
                inType = ((IOTypeAnnotation) annotationType).inType();
                outType = ((IOTypeAnnotation) annotationType).outType();
            }
            else if (annotationType instanceof IOAnnotation)
            {
                in = ((IOAnnotation) annotationType).in();
                out = ((IOAnnotation) annotationType).out();
            }
        }

        // Classes of type "object" report in and out as "0" whatever their annotations say.
        if (classType.equals("object"))
        {
            in = "0";
            out = "0";
        }

        // Any unresolved value becomes "?", so the JSON text never contains a null.
        if (inType == null)
            inType = new String[] {"?"};

        if (outType == null)
            outType = new String[] {"?"};

        if (in == null)
            in = "?";

        if (out == null)
            out = "?";
    }

    private void setClassType() {
        // The checks run in order, so a class assignable to both the source and system classes is
        // typed "source"; a class matching none gets the string "null".
        if(InstanceProvider.SOURCE.CLASS.isAssignableFrom(objClass))
        {
            classType = "source";
        } else if(InstanceProvider.SYSTEM.CLASS.isAssignableFrom(objClass))
        {
            classType = "system";
        } else if(InstanceProvider.OBJECT.CLASS.isAssignableFrom(objClass))
        {
            classType = "object";
        } else if(InstanceProvider.OBJECT.CLASS.isAssignableFrom(objClass))
        {
            classType = "object";
        } else {
            classType = "null";
        }

    }

    private String beginToJsonString() {
        String inAndOut = inAndOutToJson();

        String superclass = "";
        // getSuperclass is null for interfaces and primitives, which leaves superclass empty; a
        // plain class directly under Object gets "Object".
        if(objClass.getSuperclass() != null) {
            superclass = objClass.getSuperclass().getSimpleName();
        }

        // The fragment ends with a comma because createJsonString appends the methods array right
        // after it.
        String jsonString = "\"" + classname + "\": " +
                "{" +
                inAndOut +
                "\"superclass\": \"" + superclass + "\"," +
                "\"classtype\": \"" + classType + "\"," ;

        return jsonString;
    }

    private String inAndOutToJson(){
        // getInAndOut must run before the arrays are read, because it replaces null type arrays
        // with {"?"}.
        getInAndOut();
        StringBuilder inTypeJsonLine = new StringBuilder(); inTypeJsonLine.append(" ");
        for(String aType : inType) {
            inTypeJsonLine.append("\"" + aType + "\"," );
        }
        // Each type is appended with a trailing comma, which is cut off here, and the leading
        // space keeps length-1 valid for an empty array. Example: {"a","b"} gives " \"a\",\"b\"",
        // and an empty array gives "", so the list prints as [].
        String inLine = inTypeJsonLine.substring(0, inTypeJsonLine.length()-1);


        StringBuilder outTypeJsonLine = new StringBuilder(); outTypeJsonLine.append(" ");
        for(String aType : outType) {
            outTypeJsonLine.append("\"" + aType + "\"," );
        }
        String outLine = outTypeJsonLine.substring(0, outTypeJsonLine.length()-1);

        // Example with defaults: "in": { "count": "?","types": [ "?"]},"out": { ... }, where the
        // trailing comma leads into the superclass field.
        String inAndOutJsonLine =
                "\"in\": { \"count\": \"" + in + "\"," +
                "\"types\": [" +  inLine + "]}," +
                "\"out\": { \"count\": \"" + out + "\"," +
                "\"types\": [" + outLine + "]}," ;

        return inAndOutJsonLine;
    }

    /**
     * Each annotated method becomes {"name": ..., "parameters": [...], "returntype": ...}.
     * Parameter names come from getName and the return type from toString, so foo(int, String)
     * returning String gives ["int", "java.lang.String"] and "class java.lang.String".
     */
    private String methodsToJsonString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\"methods\": [  ");

        for(final Method method : this.methods) {
            for(final Annotation annotation : method.getAnnotations())
                if(annotation instanceof MyDalrotra) {
                    final String name =  method.getName();
                    sb.append("{" + "\"name\": \"" + name + "\", " );

                    sb.append("\"parameters\": [");
                    Class[] parameters = method.getParameterTypes();
                    // With no parameters, the array is closed here together with the comma that
                    // precedes returntype; otherwise the last parameter closes it in the loop
                    // below.
                    if (parameters.length == 0) {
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
        // Cutting the last two characters removes either the two spaces after [ when no method
        // matched, giving [], or the trailing ", " after the last }, giving }].
        String jsonString = tmp.substring(0, tmp.length() - 2) + "]";
        return jsonString;
    }

    /**
     * Uses the same layout as methods but without returntype; Constructor.getName yields the
     * declaring class's binary name, such as a.b.Foo.
     */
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
                        // Unlike the method version, no comma follows ], because nothing else
                        // comes after the parameters.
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

    /**
     * Returns null for classes with an empty simple name, such as anonymous classes; otherwise
     * returns one "Name": {...} member without enclosing braces.
     */
    public String createJsonString() {
        if(classnameIsNull()) {
            return null;
        }

        String json;

        // Enum output comes from EnumToJson and may itself be null when the enum has no public
        // fields; the collected class lists play no part in it.
        if (objClass.isEnum())
        {
            classType = "enum";
            EnumToJson enumToJson = new EnumToJson(objClass);
            json = enumToJson.createJsonString();

        } else {
            // The comma joins the two arrays, and the final } closes the object opened in
            // beginToJsonString.
            json = beginToJsonString() + methodsToJsonString() + "," + constructorsToJsonString() + "}";
        }
        return json;
    }

    private boolean classnameIsNull() {
        return objClass.getSimpleName().equals("");
    }
}
