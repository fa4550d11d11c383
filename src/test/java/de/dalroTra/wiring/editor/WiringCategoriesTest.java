package de.dalroTra.wiring.editor;

import de.dalroTra.WiringRun;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLines;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.wiring.editor.declaration.WiringCategories;
import de.dalroTra.wiring.editor.declaration.WiringCategory;
import de.dalroTra.wiring.editor.declaration.WiringDeclaration;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every built-in example goes through the parser as MyLab hands it over: no exception escapes, the
 * wiring gets a source, and the only lines kept as measure attribute lines are the ones written as
 * such ("system.measure key value ..." or the setup's "preferences ..."), and the Fourier example's
 * "adder scope show", which names a method the adder does not have. The category "Issues" holds the
 * examples known to be open; there a failing line is only kept, as the parser intends.
 */
class WiringCategoriesTest {

	private String baseUrl;

	@AfterEach
	void clear() {
		MeasureAttributeLines.clear();
		InstanceCache.reset();
		ConfigModel.reset();
		CoreConfigModel.reset();
		ApplicationStarter.getAppParameters().remove("h");
		if (baseUrl != null) ApplicationStarter.getAppParameters().put("h", baseUrl);
	}

	@Test
	void everyExampleParses() throws Throwable {
		baseUrl = ApplicationStarter.getAppParameters().put("h", "http://127.0.0.1:9/dalrotra/");
		List<String> problems = new ArrayList<>();
		int examples = 0;
		for (WiringCategory category : WiringCategories.instance.keySet()) {
			for (WiringDeclaration example : WiringCategories.instance.get(category)) {
				examples++;
				ConfigModel.reset();
				CoreConfigModel.reset();
				InstanceCache.reset();
				String errors = WiringRun.errors(() -> {
					try {
						WiringParser parser = new WiringParser(example.script, new MyLab());
						if (parser.source == null) problems.add("no source: " + example.script);
					} catch (Throwable t) {
						problems.add(t + ": " + example.script);
					}
				});
				for (String line : errors.split("\n")) {
					String prefix = "Execution failed - added to MeasureAttributeLines: ";
					if (line.startsWith(prefix) && category != WiringCategory.TESTCASES_OPEN) {
						String head = line.substring(prefix.length()).split(" ")[0];
						if (!head.contains(".") && !head.equals("preferences") && !line.contains(": adder scope show (")) problems.add(line);
					}
				}
			}
		}
		assertTrue(examples > 100, "examples: " + examples);
		assertNotNull(WiringCategories.getActiveWiring().script);
		assertTrue(problems.isEmpty(), String.join("\n", problems));
	}
}
