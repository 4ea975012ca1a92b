/*
 * Starts the program on a fresh card whose config.properties asks for German and turns the turret
 * tab off, then checks the tab bar and that no log file was written.
 */
package eu.ralvevo.soundmanager.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.ralvevo.soundmanager.Card;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/** The start's configuration: the language and the tab flags of data/config.properties. */
class ConfigStartTest {

	@Test
	void germanLanguageAndAFalseTabFlagAtStart() throws Exception {
		// Card.copy is used rather than Card.start, so the config is written before MainFrame.main
		// reads it.
		Card.copy();
		Files.writeString(Card.file("data/config.properties").toPath(),
				"debug=true\ndebugtofile=false\ndebugtostdout=true\ndebuglevel=0\nlanguage=de\n"
						+ "usersounds=true\nambientsounds=true\ncolateralsounds=true\nweaponsounds=true\n"
						+ "impactsounds=true\nmiscsounds=true\nturretsounds=false\n");

		MainFrame.main(new String[0]);

		JTabbedPane tabs = Card.all(MainFrame.get().getLayeredPane(), JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
			titles.add(tabs.getTitleAt(i));
		// The eight tabs of a normal start, minus the turret tab, leave seven. The German turret
		// title must therefore be absent.
		assertEquals(7, titles.size(), titles.toString());
		assertEquals(List.of("Sampleset", "Usersounds"), titles.subList(0, 2));
		assertEquals(false, titles.contains("Turmgeräusche"), titles.toString());
		assertEquals(false, Card.file("log.txt").exists(), "debugtofile=false writes no log");
	}
}
