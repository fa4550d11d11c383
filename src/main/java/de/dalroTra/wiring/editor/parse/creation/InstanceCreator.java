package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.line.expression.ParameterCountComparator;
import de.dalroTra.wiring.editor.parse.parts.Params;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;
import de.dalroTra.wiring.editor.parse.util.MethodInvokationFailedException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Map;

/**
 Create an instance for construction line's parameter sequence.
 */
public class InstanceCreator {

	private ConstructorExpression constructorIdent;

	public InstanceCreator(ConstructorExpression constructorIdent) {
		this.constructorIdent = constructorIdent;
	}
	
	/**
	 * Resolution order is: enum constant, exact id match against mapping keys, a source from a
	 * waveform or a server signal, then prefix match. The first non-null result wins. An enum type
	 * takes only its constant. If all fail, MethodInvokationFailedException is thrown.
	 */
	public Object create(ClassMapping classMap) {
		
		if (constructorIdent.isEnum()) {
			Object value = createEnumValue(classMap);
			if (value == null)
				throw new MethodInvokationFailedException("Cannot create '" + constructorIdent.getObjectId() + "'.");
			return value;
		}
		
		for (Map.Entry<String, Class<?>> classEntry : classMap.entrySet()) {
			if (constructorIdent.getObjectId().equals(classEntry.getKey())) {

				Object ret = createSystem(classEntry.getValue());
				// Null means no constructor of this class accepted the parameters, so the
				// remaining entries are still tried.
				if (ret != null)
					return ret;
			}
		}
		
		// Reference is generated for a source from a waveform or a signal from the server.
		Object source = CreateSourceFromWaveformOrSignalFromServer.createSourceFromWaveformOrSignalFromServer(constructorIdent);
		if (source != null)
			return source;
		
		// Compare prefix as well.
		for (Map.Entry<String, Class<?>> classEntry : classMap.entrySet()) {
			if (constructorIdent.getObjectId().matches(classEntry.getKey())) {

				Object ret = createSystem(classEntry.getValue());
				if (ret != null)
					return ret;
			}
		}

		throw new MethodInvokationFailedException("Cannot create '" + constructorIdent.getObjectId() + "'.");
	}

	private Object createEnumValue(ClassMapping classMap) {
		
		// The object id itself is taken as the constant name.
		String name = constructorIdent.getObjectId().id;

		Object valueOf = null;
		try {
			valueOf = getEnumValueOf(constructorIdent.getEnumType(), name);
		} catch (IllegalArgumentException e) {
			return valueOf;
		}
		return valueOf;
	}

	/**
	 * Matches on toString() ignoring case, then on name(). Returns null if no constant matches.
	 */
	public static Object getEnumValueOf(Class<?> enumType, String name) {
		
		// Compare without respect to case.
		
		for (Object enumConst : enumType.getEnumConstants()) {
			if (enumConst.toString().equalsIgnoreCase(name)) 
				return enumConst;
		}
		for (Object enumConst : enumType.getEnumConstants()) {
			if (((Enum<?>) enumConst).name().equalsIgnoreCase(name)) 
				return enumConst;
		}
		
		return null;
	}

	/**
	 * Tries public constructors in the order given by ParameterCountComparator. The first that
	 * accepts the converted parameters and does not throw wins. Returns null if every constructor
	 * fails.
	 */
	private Object createSystem(Class<?> systemClass) {

		Object ret = null;

		Constructor<?>[] constructors = systemClass.getConstructors();
		
		orderByNoOfParams(constructors);
		
		for (Constructor<?> constructor : constructors) {
			Type[] types = constructor.getGenericParameterTypes();
			if (types.length == 1) {
				EditorLogger.debug("Calling constructor: " + constructor);
			}
			try {
				// Any exception, whether from parameter conversion or from the constructor, moves
				// on to the next constructor.
				ret = newInstance(constructor);
				return ret;
			} catch (Exception e) {
				// Continue with next constructor.
			}
		}
		return ret;
	}


	private static void orderByNoOfParams(Constructor<?>[] constructors) {

		Arrays.sort(constructors, new ParameterCountComparator());
	}

	/**
	 * Params are converted to this constructor's generic parameter types. Marking them used and
	 * logging happen only after newInstance succeeds.
	 */
	private Object newInstance(Constructor<?> constructor)
			throws InstantiationException, IllegalAccessException,
			IllegalArgumentException, InvocationTargetException {
		
		Type[] types = constructor.getGenericParameterTypes();
		
		Params params = constructorIdent.getParams();
		
		params.create(types);
		Object[] paramsObj = params.getObjects();
		
		constructorIdent.getObjectId().setObject(
				constructor.newInstance(paramsObj));

		constructorIdent.paramsUsed(params);
		EditorLogger.getLogger(constructorIdent).creationLine(constructorIdent, params);
		return constructorIdent.getObjectId().getObject();
	}
}
