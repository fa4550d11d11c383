/*
 * Builds one JSON object that describes classes. It collects classes from the SYSTEM and SOURCE
 * package paths and from a list of class names, together with the classes ClassToJson reports for
 * each. It then turns each collected class into a fragment with ClassToJson and joins the
 * fragments inside braces. The two static lists are not cleared between calls, so repeated fills
 * add to the state left by earlier ones.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.wiring.editor.objects.Objects4Editor;
import de.dalroTra.wiring.editor.parse.util.Classfinder;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public class JsonForCodeValidationInitializer {

	/**
	 * allClasses holds everything collected by fillAllClasses. doubleCheckList holds the classes
	 * already emitted as JSON.
	 */
	private static final ClassList<Class> allClasses = new ClassList<>();
	private static final ClassList<Class> doubleCheckList = new ClassList<>();	

	public static void main(String[] args) throws ClassNotFoundException {
		String path = "DalroTraClassesFinal.json";

		String json = getAllMyDalrotraFromClasses(InstanceProvider.SYSTEM, InstanceProvider.SOURCE, Objects4Editor.SET);
		
		System.out.println(json);
	}
	
	/**
	 * Writes only when the file does not exist yet. Otherwise it prints a message and leaves the
	 * file untouched. Any exception is printed, not thrown.
	 */
	private static void createFile(String json, String path) {
		try {
			File myFile = new File(path);
			if (myFile.createNewFile()) {
				FileWriter myWriter = new FileWriter(path);
				myWriter.write(json);
				myWriter.close();
				System.out.println("File created: " + myFile.getName());
			} else {
				System.out.println("File already exists.");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static String getAllMyDalrotraFromClasses(InstanceProvider type, InstanceProvider type2, String[] array) throws ClassNotFoundException {
		
		fillAllClasses(type, type2, array);
		String classesJson = getMyDalrotraMethods();
		// For example, the fragments "a" and "b" become "{a, b}", and no fragments give "{}".
		String completeJSON = "{" + classesJson + "}";
		
		return completeJSON;
	}
	
	private static void fillAllClasses(InstanceProvider type, InstanceProvider type2, String[] array) throws ClassNotFoundException {
		// Classes reported by ClassToJson are added before the class itself, for each class found
		// in the package.
		for (Class aClass : Classfinder.getClasses(type.PATH)) {
			ClassToJson classToJson = new ClassToJson(aClass);

			allClasses.addClassesFromAnotherList(classToJson.getAllClasses());
			allClasses.addClassToList(aClass);
		}

		for (Class aClass : Classfinder.getClasses(type2.PATH)) {
			ClassToJson classToJson = new ClassToJson(aClass);

			allClasses.addClassesFromAnotherList(classToJson.getAllClasses());
			allClasses.addClassToList(aClass);
		}

		for (String objectName : array) {
			String[] tmp = objectName.split("\\.");

			// A name whose first segment is "java" is loaded as is. Any other name is taken
			// relative to de.dalroTra, e.g. "a.B" becomes "de.dalroTra.a.B". A name that cannot be
			// loaded throws ClassNotFoundException and aborts the fill.
			if (tmp[0].equals("java")) {
				Class<?> aClass = Class.forName(objectName);
				ClassToJson classToJson = new ClassToJson(aClass);

				allClasses.addClassesFromAnotherList(classToJson.getAllClasses());
				allClasses.addClassToList(aClass);
			} else {
				String classname = "de.dalroTra." + objectName;

				Class<?> aClass = Class.forName(classname);
				ClassToJson classToJson = new ClassToJson(aClass);

				allClasses.addClassesFromAnotherList(classToJson.getAllClasses());
				allClasses.addClassToList(aClass);
			}

		}
	}

	/**
	 * Returns the shared static list itself, so a caller also sees anything a later fill adds.
	 */
	public static ClassList<Class> getAllClasses(InstanceProvider type, InstanceProvider type2, String[] array) throws ClassNotFoundException {
		fillAllClasses(type, type2, array);
		return allClasses;
	}

	private static String getMyDalrotraMethods() {
		String jsonString;
		String classStringInJsonFormat;
		ArrayList<String> classListInJsonFormat = new ArrayList<String>();
		
		fillJsonBody(classListInJsonFormat);
		
		// With zero or one fragment the result is empty or that single fragment. Otherwise the
		// fragments are separated by ", ".
		if (classListInJsonFormat.size() > 1) {
			classStringInJsonFormat = String.join(", ", classListInJsonFormat);
		} else {
			classStringInJsonFormat = String.join("", classListInJsonFormat);
		}
		
		jsonString = classStringInJsonFormat;

		return jsonString;
	}

	private static void fillJsonBody(ArrayList<String> classListInJsonFormat) {
		for (Class aClass : allClasses) {

			// Emits a class only if neither it nor a class with the same simple name was emitted
			// before. So for each simple name, the first class in allClasses order wins.
			if (!alreadyInList(aClass)) {
				String jsonString;
				ClassToJson classToJson = fillClassToJson(aClass);
				jsonString = classToJson.createJsonString();
				addClassToList(aClass, jsonString, classToJson, classListInJsonFormat);
			}
		}
	}

	private static ClassToJson fillClassToJson(Class aClass) {
		aClass.getConstructors();
		aClass.getDeclaredMethods();
		ClassToJson classToJson = new ClassToJson(aClass);
		return classToJson;
	}

	private static void addClassToList(Class aClass, String jsonString, ClassToJson classToJson, ArrayList<String> classListInJsonFormat) {
		// A class whose JSON string is null is left out and is not marked as emitted. The fragment
		// stored comes from a second createJsonString call.
		if (jsonString != null) {
			classListInJsonFormat.add(classToJson.createJsonString());
			doubleCheckList.addClassToList(aClass);
		}
	}

	private static boolean isAbstract(Class<?> aClass) {
		return Modifier.isAbstract(aClass.getModifiers());
	}

	private static boolean alreadyInList(Class aClass) {
		// Check the double check list for the class itself or a class with the same simple name.
		if (doubleCheckList.contains(aClass)) {
			return true;
		} else {
			for (Object classInList : doubleCheckList) {
				if (aClass.getSimpleName().equals(((Class) classInList).getSimpleName())) {
					return true;
				}
			}
		}
		return false;
	}

}
