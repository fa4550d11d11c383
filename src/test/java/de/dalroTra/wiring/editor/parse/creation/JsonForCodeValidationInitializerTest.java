/*
 * Checks the JSON that describes editor classes. ClassToJson must turn an annotated system into a
 * single entry that lists only its @MyDalrotra members, and JsonForCodeValidationInitializer.main
 * must print a catalogue containing known systems and enums.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.IOAnnotation;
import de.dalroTra.IOTypeAnnotation;
import de.dalroTra.MyDalrotra;
import de.dalroTra.WiringRun;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.Signal;

import org.junit.jupiter.api.Test;


import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonForCodeValidationInitializerTest {

	/** A system as the editor offers it: only the annotated members are listed. */
	@MyDalrotra
	@IOAnnotation(in = "2", out = "1")
	@IOTypeAnnotation(inType = { "real", "real" }, outType = "complex")
	public static class Annotated extends SISOSystem {

		// The annotated constructor is listed, with the full class name as its name.
		@MyDalrotra
		public Annotated(double gain) {
		}

		// Has no annotation, so this constructor does not appear in the constructors list.
		public Annotated() {
		}

		// Listed with parameters double and int. Its return type is written in Class.toString
		// form, "class" followed by the full name.
		@MyDalrotra
		public Annotated gain(double gain, int taps) {
			return this;
		}

		// Has no annotation, so it is left out of the methods list.
		public Annotated hidden(double x) {
			return this;
		}

		@Override
		protected Signal getSignal(Signal input) {
			return input;
		}
	}

	@Test
	void annotatedClassGivesItsJsonEntry() {
		// An exact comparison, so spacing counts. Counts come as strings from IOAnnotation, types
		// from IOTypeAnnotation, and the superclass is given by its simple name.
		assertEquals("\"Annotated\": {"
				+ "\"in\": { \"count\": \"2\",\"types\": [ \"real\",\"real\"]},"
				+ "\"out\": { \"count\": \"1\",\"types\": [ \"complex\"]},"
				+ "\"superclass\": \"SISOSystem\",\"classtype\": \"system\","
				+ "\"methods\": [  {\"name\": \"gain\", \"parameters\": [\"double\", \"int\"], "
				+ "\"returntype\": \"class " + Annotated.class.getName() + "\"}],"
				+ "\"constructors\": [  {\"name\": \"" + Annotated.class.getName() + "\", \"parameters\": [\"double\"]}]}",
				new ClassToJson(Annotated.class).createJsonString());
	}

	@Test
	void catalogueNamesTheEditorClassesWithTheirAnnotatedMembers() throws Throwable {
		// Captures what main prints. The trim removes surrounding whitespace such as the final
		// line break.
		String json = WiringRun.printed(() -> JsonForCodeValidationInitializer.main(new String[0])).trim();
		assertTrue(json.startsWith("{\"") && json.endsWith("}"), json);
		assertTrue(json.contains("\"SignalGenerator\": {"), json);
		assertTrue(json.contains("{\"name\": \"de.dalroTra.system.source.signalGenerator.SignalGenerator\", "
				+ "\"parameters\": [\"de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory\"]}"), json);
		// The method frequency declares Generator as its return type, so that name appears rather
		// than SignalGenerator.
		assertTrue(json.contains("{\"name\": \"frequency\", \"parameters\": [\"double\"], "
				+ "\"returntype\": \"class de.dalroTra.baseSystem.Generator\"}"), json);
		// Enums get classtype "enum" and list their constants under "fields", starting here with
		// SINE.
		assertTrue(json.contains("\"Waveform\": {\"classtype\": \"enum\", \"fields\": [\"SINE\","), json);
		assertTrue(json.contains("\"Delay\": {"), json);
	}
}
