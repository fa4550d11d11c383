package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.auto.layout.template.LayoutTemplate;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

class LayoutsTest {

	/**
	 * The collapsed layouter matches a wiring's systems, path by path, to the template's systems that
	 * are no bends (a bend occurs once and neither starts nor ends a path), so these must be the
	 * key's. Four sources into two adders, a splitter into an adder and one or two branches to the
	 * adder before the sink.
	 */
	@Test
	void aTemplateNamesTheSystemsOfItsKeyPathByPath() {
		for (String key : List.of("1 - 2 - 3 - 4 - 5 - 6 - 7,8 - 2,9 - 2,10 - 3,11 - 3,4 - 5,4 - 5,4 - 6",
				"1 - 2 - 3 - 4 - 5 - 6 - 7,8 - 2,9 - 2,10 - 3,11 - 3,4 - 5,4 - 5,4 - 6,4 - 6")) {
			Layout layout = Layouts.getTemplateLayout(key);
			assertNotNull(layout, key);
			LayoutTemplate template = new LayoutTemplate(layout);
			assertEquals(key, template.getSystemMoves().stream()
					.map(path -> path.stream().filter(move -> !template.isSiSo(move))
							.map(move -> String.valueOf(move.getSystemId())).collect(Collectors.joining(" - ")))
					.collect(Collectors.joining(",")));
		}
	}
}
