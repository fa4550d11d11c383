/*
 * Turns a Parameters object into one text line: a name taken from its class, then blank-separated
 * pairs of normalized key and compressed value, with the plain entries first and the select
 * parameters after them.
 */
package de.dalroTra.core.config.userInitiated.copyPaste;

import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.measure.Parameters;

import java.util.Map;

public class Parameters2String {


    public static String getParametersString(Parameters parameters){
        StringBuilder para = new StringBuilder(getParametersName(parameters));

        for (Map.Entry<Object, Parameter> entry: parameters.entrySet()){
            append(para, entry.getKey(), entry.getValue().compressedStringValue());
        }
        for (Map.Entry<String, ? extends DetailLevelParameter> entry: parameters.getSelectParameters().entrySet()){
            append(para, entry.getKey(), entry.getValue().compressedStringValue());
        }
        // A plain Parameters (e.g. of a system) has no name: its line starts with the empty id.
        if (getParametersName(parameters).isEmpty())
            return " " + para;
        return para.toString();
    }



    /**
     * A separating blank is added only when the builder already holds text, so a nameless
     * Parameters starts with its first key.
     */
    public static void append(StringBuilder para, Object key, String compressedStringValue) {
        if(para.length() > 0){
            para.append(' ');
        }
        para.append(getKey(key));
        para.append(' ');
        para.append(compressedStringValue);
    }


    public static String getKey(Object objKey) {
        String key = objKey.toString().trim().toLowerCase();
        return key.replaceAll(" ","");
    }


    public static String getParametersName(Parameters params) {
        return getKey(params.getClass());
    }


    /**
     * Every "Parameters" in the simple name is removed and the rest is lowercased, so a class
     * SimulationParameters gives "simulation".
     */
    public static String getKey(Class<? extends Parameters> paramtersClass) {
        return paramtersClass.getSimpleName().replace("Parameters","").toLowerCase();
    }

}
