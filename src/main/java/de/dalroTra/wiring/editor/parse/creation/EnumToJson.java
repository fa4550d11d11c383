/*
 * Renders an enum class as the JSON member "Name": {"classtype": "enum", "fields": [...]}, listing
 * the names of its public fields, which include the enum constants. createJsonString returns null
 * when there are no public fields or the simple name is empty. Example: enum E {A, B} gives "E":
 * {"classtype": "enum", "fields": ["A","B"]}, in the order getFields returns them.
 */
package de.dalroTra.wiring.editor.parse.creation;

import java.lang.reflect.Field;

public class EnumToJson {

    private final Class<?> objClass;
    private final Field[] fields;
    private final String classtype;


    public EnumToJson(Class<?> objClass) {
        this.objClass = objClass;
        this.fields = objClass.getFields();
        this.classtype = "enum";
    }

    private String beginToJsonString() {

        String json =
                "\"" + objClass.getSimpleName() + "\": " +
                        "{" +
                        "\"classtype\": \"" + classtype + "\", " +
                        "\"fields\": " + "[";

        return json;
    }

    private String fieldsToJsonString() {
        StringBuilder sb = new StringBuilder();
        for(final Field field : fields) {
            String fieldName = field.getName();
            sb.append("\"" +  fieldName + "\",");
        }
        String tmp = sb.toString();
        // No public fields yields "", which createJsonString turns into null.
        if (tmp.length() < 1) {
            return "";
        }
        // Drops the trailing comma and closes both the array and the object opened in
        // beginToJsonString.
        String jsonString = tmp.substring(0, tmp.length() - 1) + "]}";

        return jsonString;
    }

    public String createJsonString() {

        StringBuilder fieldStringBuilder = new StringBuilder();

        String jsonfields = fieldsToJsonString();
        if(jsonfields.equals("") || objClass.getSimpleName().equals("")){
            return null;
        } else {
            fieldStringBuilder.append(beginToJsonString());
            fieldStringBuilder.append(jsonfields);
            return fieldStringBuilder.toString();
        }
    }
}
