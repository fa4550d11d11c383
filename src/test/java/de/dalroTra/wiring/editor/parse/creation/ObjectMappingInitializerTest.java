package de.dalroTra.wiring.editor.parse.creation;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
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
	void systemMappingHoldsTheSystemsOfTheEditorsList() throws Exception {
		Map<String, Class<?>> mapping = new LinkedHashMap<>();
		Method init = ObjectMappingInitializer.class.getDeclaredMethod("init", InstanceProvider.class, Map.class);
		init.setAccessible(true);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			init.invoke(null, InstanceProvider.SYSTEM, mapping);
		} finally {
			System.setOut(out);
		}
		List<String> lines = printed.toString(StandardCharsets.UTF_8).lines().toList();
		for (String name : InstanceProvider.SYSTEM.getMapping().keySet()) {
			Class<?> system = mapping.get(name);
			assertNotNull(system, name);
			assertTrue(lines.contains("\"" + system.getName().replace(InstanceProvider.SYSTEM.PATH + ".", "") + "\","), name);
		}
	}
}
