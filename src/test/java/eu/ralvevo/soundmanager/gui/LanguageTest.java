package eu.ralvevo.soundmanager.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.ralvevo.soundmanager.Card;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** "run french" in the splash menu, opened by a double click on the splash. */
class LanguageTest {

	@Test
	void runFrenchFromTheSplashMenuShowsTheWindowInFrench() throws Exception {
		// MouseEvent's class set-up takes the toolkit's lock: done before the splash shows, it
		// cannot meet the toolkit thread that makes the splash's first mouse event.
		Class.forName(MouseEvent.class.getName());
		Card.copy();
		// MainFrame.main does not return while the splash shows. A second thread therefore waits
		// for the splash and double-clicks it (click count 2) to open its menu.
		Thread user = new Thread(() -> {
			try {
				Card.waitFor(() -> splash() != null, "the splash");
				JDialog splash = splash();
				SwingUtilities.invokeAndWait(() -> splash.dispatchEvent(
						new MouseEvent(splash, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 2, false)));
			} catch (Exception e) {
			}
		});
		// Daemon, so a splash that never appears leaves no thread keeping the JVM alive.
		user.setDaemon(true);
		user.start();
		// Queued before main starts, so the menu opened by the double click is answered with "run
		// french".
		Card.answer("run french");

		MainFrame.main(new String[0]);

		JTabbedPane tabs = Card.all(MainFrame.get().getLayeredPane(), JTabbedPane.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++)
			titles.add(tabs.getTitleAt(i));
		assertEquals("Set de Sons", titles.get(0), titles.toString());
		assertEquals("Sons utilisateurs", titles.get(1), titles.toString());
	}

	/**
	 * The splash is the showing, undecorated JDialog that is 320 pixels wide. It is null until it
	 * appears.
	 */
	static JDialog splash() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isUndecorated() && w.getWidth() == 320)
				return (JDialog) w;
		return null;
	}
}
