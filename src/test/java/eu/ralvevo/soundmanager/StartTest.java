/*
 * Starts the program on a fresh copy of the card and checks what a user first sees: every tab in
 * order, the default set made current because no current.cfg exists, its label on screen, and the
 * config and log files written at start.
 */
package eu.ralvevo.soundmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.gui.MainFrame;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void startOnTheCardShowsEveryTabAndTheDefaultSet() throws Exception {
		MainFrame frame = Card.start();

		// The first tabbed pane below the layered pane is the main tab bar; its titles are read by
		// index so that their order is checked too.
		JTabbedPane tabs = Card.all(frame.getLayeredPane(), JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
			titles.add(tabs.getTitleAt(i));
		assertEquals(List.of("Sample set", "User sounds", "Weapon sounds", "Turret sounds", "Ambient sounds",
				"Collateral sounds", "Impact sounds", "Misc sounds"), titles);

		// no current.cfg on the card: the default set of the settings.cfg ident became current
		assertEquals("Tiger I V1.2 NextGen", Files.readString(Card.file("current.cfg").toPath()));
		List<String> labels = new ArrayList<String>();
		for (JLabel l : Card.all(frame.getLayeredPane(), JLabel.class))
			labels.add(l.getText());
		assertTrue(labels.contains("Tiger I V1.2 by Max Muster NextGen"), labels.toString());

		assertTrue(Card.file("data/config.properties").exists());
		assertTrue(Card.file("log.txt").length() > 0);
	}
}
