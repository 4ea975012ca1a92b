/*
 * Drives the sample set tab of one running program as a user would: activating another set, the
 * Content report, Save with its dialog, Info and Quit, and finally a card whose default set is
 * gone. The frame and its tab bar are shared by all tests. Every click that opens a modal dialog
 * is either made with invokeLater and polled, or preceded by Card.answer, so the test thread is
 * never left blocked in the dialog.
 */
package eu.ralvevo.soundmanager.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;
import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.SampleSet;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The default set, the sample set tab, Save, Info and Quit. Save renames the
 * current set and the card check removes it, so those two run last. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SampleSetTabTest {
	static MainFrame frame;
	static JTabbedPane tabs;

	@BeforeAll
	static void start() throws Exception {
		frame = Card.start();
		tabs = Card.all(frame.getLayeredPane(), JTabbedPane.class).get(0);
	}

	/**
	 * Selects the first tab on the event thread and returns its panel. labels() searches the panel
	 * again on each call, so it sees the latest texts.
	 */
	static TabPanel setsTab() throws Exception {
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
		return (TabPanel) tabs.getComponentAt(0);
	}

	static List<String> labels() throws Exception {
		List<String> texts = new ArrayList<String>();
		for (JLabel l : Card.all(setsTab(), JLabel.class))
			texts.add(l.getText());
		return texts;
	}

	@Test
	void activateSwitchesTheCurrentSetAndEveryTabFollows() throws Exception {
		JList<?> list = Card.all(setsTab(), JList.class).get(0);
		// NextGen sets are listed first, so index 1 is the legacy set.
		assertEquals("Tiger I V1.2 NextGen by Max Muster ", list.getModel().getElementAt(0), "NextGen first");
		TabPanel sets = setsTab();
		SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));

		// Activate asks for confirmation in a modal dialog shown by the event thread. The answer
		// thread clicks Yes, which lets the invokeAndWait in click return.
		Card.answer("Yes");
		Card.click(Card.button(sets, "Activate"));

		assertEquals("Panzer IV V1.0", Files.readString(Card.file("current.cfg").toPath()));
		assertTrue(labels().contains("Panzer IV V1.0 by Max Muster "), labels().toString());
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(1));
		// After the switch, the first SoundPanel on the user tab shows used and the one on the
		// weapon tab shows empty, so each tab was reloaded from the new set.
		assertEquals("used", ((SoundPanel) Card.all((TabPanel) tabs.getComponentAt(1), SoundPanel.class).get(0)).lblStatusLabel.getText());
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(2));
		assertEquals("empty", ((SoundPanel) Card.all((TabPanel) tabs.getComponentAt(2), SoundPanel.class).get(0)).lblStatusLabel.getText(),
				"the legacy set has no main gun");

		sets = setsTab();
		// Switches back to the default set so that later tests run against it.
		SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
		Card.answer("Yes");
		Card.click(Card.button(sets, "Activate"));
		assertEquals("Tiger I V1.2 NextGen", Files.readString(Card.file("current.cfg").toPath()));
	}

	@Test
	void contentShowsTheCheckersReportOfTheCurrentSet() throws Exception {
		// Content opens a modal dialog, so it is clicked with invokeLater. The test polls for the
		// dialog, reads the report text, and disposes the dialog on the event thread.
		SwingUtilities.invokeLater(() -> Card.button(frame.getLayeredPane(), "Content").doClick());
		Card.waitFor(() -> Card.dialog("Sample set content") != null, "the report");
		JDialog d = Card.dialog("Sample set content");
		String text = Card.all(d.getContentPane(), JTextPane.class).get(0).getText();
		SwingUtilities.invokeAndWait(d::dispose);
		assertTrue(text.contains("Sample set: Tiger I V1.2 NextGen"), text);
		assertTrue(text.contains("Sample type: NextGen"), text);
		assertTrue(text.contains("MG loop sound: defined"), text);
	}

	@Test
	@Order(Order.DEFAULT + 1)
	void saveMakesTheSetFolderWithInfoAndZipAndAsksBeforeOverwriting() throws Exception {
		TabPanel sets = setsTab();
		SwingUtilities.invokeLater(() -> Card.button(sets, "Save").doClick());
		Card.waitFor(() -> Card.dialog("Saving sample set") != null, "the save dialog");
		JDialog save = Card.dialog("Saving sample set");
		List<JTextField> fields = Card.all(save.getContentPane(), JTextField.class);
		assertEquals("Tiger I V1.2", fields.get(0).getText());
		assertEquals("Max Muster", fields.get(1).getText());
		assertTrue(Card.all(save.getContentPane(), JCheckBox.class).get(0).isSelected());
		// an empty name is refused and leaves the set as it was
		byte[] info = Files.readAllBytes(Card.file("Tiger_I_V1.2_NextGen/info.txt").toPath());
		// A single space trims to an empty name, which actionPerformed refuses with a warning; the
		// answer thread closes the warning with OK, and the save dialog stays open.
		SwingUtilities.invokeAndWait(() -> fields.get(0).setText(" "));
		Card.answer("OK");
		Card.click(Card.button(save.getContentPane(), "Save"));
		assertArrayEquals(info, Files.readAllBytes(Card.file("Tiger_I_V1.2_NextGen/info.txt").toPath()));
		assertTrue(save.isShowing());

		SwingUtilities.invokeAndWait(() -> fields.get(0).setText("Tiger II"));

		Card.answer("OK");
		// With a name, the save writes a new folder named from name, author and NextGen, holding
		// info.txt and a zip of the same name.
		Card.click(Card.button(save.getContentPane(), "Save"));

		File saved = Card.file("Tiger_II_Max_Muster_NextGen");
		// The expected text uses the platform line separator, as the saved info.txt does.
		assertEquals("Tiger II NextGen\nby Max Muster".replace("\n", System.lineSeparator()),
				Files.readString(new File(saved, "info.txt").toPath()));
		try (ZipFile zip = new ZipFile(new File(saved, "Tiger_II_Max_Muster_NextGen.zip"))) {
			assertNotNull(zip.getEntry("mgloop.wav"));
			assertNotNull(zip.getEntry("info.txt"));
		}
		// The dialog's closing and current.cfg's new name are waited for rather than asserted at
		// once.
		Card.waitFor(() -> Card.dialog("Saving sample set") == null, "the save dialog to close");
		Card.waitFor(() -> "Tiger II NextGen".equals(Common.readName(Card.file("current.cfg"))), "current.cfg to follow the new name");

		// saved again under the same name: the question, answered No, leaves the folder
		Files.writeString(new File(saved, "mark.txt").toPath(), "kept");
		// save runs on the test thread, so Card.answer waits for this thread's modal loop before
		// clicking No. save returns false, and the extra file in the folder stays.
		assertFalse(answeredSave("No"));
		assertTrue(new File(saved, "mark.txt").exists());

		// the set saved is the one in that folder: answered Yes, it keeps its samples and gets the zip
		Files.copy(Card.file("Tiger_I_V1.2_NextGen/mgloop.wav").toPath(), new File(saved, "mgloop.wav").toPath());
		new SampleSet(saved, false);
		assertTrue(answeredSave("Yes"));
		assertTrue(new File(saved, "mgloop.wav").exists());
		try (ZipFile zip = new ZipFile(new File(saved, "Tiger_II_Max_Muster_NextGen.zip"))) {
			assertNotNull(zip.getEntry("mgloop.wav"));
		}
	}

	/**
	 * Starts the answer thread before calling save on this thread, because save may show a modal
	 * question that blocks until it is answered. Returns save's result.
	 */
	static boolean answeredSave(String answer) throws Exception {
		Card.answer(answer);
		return SampleSet.get().save();
	}

	@Test
	void infoShowsTheLicenceWithTheVersionAndQuitAsksFirst() throws Exception {
		TabPanel sets = setsTab();
		SwingUtilities.invokeLater(() -> Card.button(sets, "Info").doClick());
		Card.waitFor(() -> Card.dialog("About") != null, "the info");
		JOptionPane pane = Card.all(Card.dialog("About").getContentPane(), JOptionPane.class).get(0);
		assertTrue(pane.getMessage().toString().contains("2.07"), pane.getMessage().toString());
		Card.click(Card.button(Card.dialog("About").getContentPane(), "OK"));

		Card.answer("No");
		Card.click(Card.button(setsTab(), "Quit"));
		assertTrue(frame.isDisplayable(), "No keeps the program running");
	}

	@Test
	@Order(Order.DEFAULT + 2)
	void aCardWithoutTheDefaultSetShowsTheCardErrorAndEnds() throws Exception {
		// With the default set's folder and current.cfg removed, getSampleSetDir has no set to
		// fall back to. It shows an error, which the answer thread closes with OK, and then exits.
		Card.delete(Card.file("Tiger_I_V1.2_NextGen").toPath());
		Card.file("current.cfg").delete();
		SecurityManager before = System.getSecurityManager();
		Thread test = Thread.currentThread();
		// Allows every permission but turns System.exit on the test thread into a
		// SecurityException that carries the status, so the exit can be observed without ending
		// the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// only the exit of the call under test: surefire may still end this JVM
				if (Thread.currentThread() == test)
					throw new SecurityException("exit " + status);
			}
		});
		String message = null;
		try {
			Card.answer("OK");
			// Expected to end in the exit call; the finally block restores the earlier security
			// manager either way.
			Common.getSampleSetDir();
		} catch (SecurityException e) {
			message = e.getMessage();
		} finally {
			System.setSecurityManager(before);
		}
		// Status 0, together with a main frame that is no longer displayable, shows the program
		// closed its window before exiting.
		assertEquals("exit 0", message);
		for (Window w : Window.getWindows())
			assertFalse(w == frame && w.isDisplayable(), "the main window is gone");
	}
}
