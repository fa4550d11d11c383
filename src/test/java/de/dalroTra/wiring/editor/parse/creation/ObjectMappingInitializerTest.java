package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.WiringRun;

import org.junit.jupiter.api.Test;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ObjectMappingInitializerTest {

	/**
	 * What main prints before it exits (init is private, main ends the JVM): every system of
	 * Systems4Editor, as the editor maps it, is found and printed.
	 */
	@Test
	void systemMappingHoldsTheSystemsOfTheEditorsList() throws Throwable {
		Map<String, Class<?>> mapping = new LinkedHashMap<>();
		Method init = ObjectMappingInitializer.class.getDeclaredMethod("init", InstanceProvider.class, Map.class);
		init.setAccessible(true);
		List<String> lines = WiringRun.printed(() -> init.invoke(null, InstanceProvider.SYSTEM, mapping)).lines().toList();
		for (String name : InstanceProvider.SYSTEM.getMapping().keySet()) {
			Class<?> system = mapping.get(name);
			assertNotNull(system, name);
			assertTrue(lines.contains("\"" + system.getName().replace(InstanceProvider.SYSTEM.PATH + ".", "") + "\","), name);
		}
	}
}
