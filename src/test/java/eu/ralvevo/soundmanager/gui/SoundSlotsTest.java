/*
 * Drives the card window's sound slot tabs through Swing. The tabbed pane is looked up once and
 * shared by every test, and tabs and slot panels are then reached by index. Each test acts as a
 * user would: it drops a file on a slot, clicks a list row, or presses Delete, Delete all, Default
 * or Play. It then checks the sample files under the set folder and the slot's label and buttons.
 * Component work runs on the event thread through invokeAndWait or invokeLater. Work that ends
 * later, such as conversions and copies, is polled with Card.waitFor.
 */
package eu.ralvevo.soundmanager.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;
import eu.ralvevo.soundmanager.blasterchecker.FileEntry;
import eu.ralvevo.soundmanager.tools.Encrypt;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sound slot tabs on the card, worked as a user works them. */
class SoundSlotsTest {
	/**
	 * Folder prefix for Card.file; the trailing slash lets a sample name be appended directly.
	 */
	static final String SET = "Tiger_I_V1.2_NextGen/";
	/**
	 * Static, so every test drives the same window's tabs.
	 */
	static JTabbedPane tabs;

	/**
	 * JUnit gives each test a fresh directory for input files such as the mp3 to drop.
	 */
	@TempDir
	File tmp;

	@BeforeAll
	static void start() throws Exception {
		// Takes the first JTabbedPane that Card.all finds under the window's layered pane.
		tabs = Card.all(Card.start().getLayeredPane(), JTabbedPane.class).get(0);
	}

	/**
	 * Selects the tab on the event thread and waits for that before returning its panel, so the
	 * panel is current when a test clicks in it.
	 */
	static TabPanel tab(int index) throws Exception {
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(index));
		return (TabPanel) tabs.getComponentAt(index);
	}

	/**
	 * The checked exception from tab is wrapped so that slot can be called inside waitFor lambdas,
	 * as slotText is.
	 */
	static SoundPanel slot(int tab, int index) {
		try {
			tab(tab);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Matches on getIndex rather than position, so the slot number is the panel's own index
		// and not the order Card.all finds panels in.
		for (SoundPanel p : Card.all((TabPanel) tabs.getComponentAt(tab), SoundPanel.class))
			if (p.getIndex() == index)
				return p;
		// A missing index fails the test here instead of returning null.
		throw new AssertionError("no slot " + index);
	}

	/** Drops the file on the slot's "Drop here" label and waits until the conversion ends. */
	static void drop(int tab, int index, File f) throws Exception {
		SoundPanel panel = slot(tab, index);
		// invokeLater leaves this thread free while the drop runs on the event thread.
		SwingUtilities.invokeLater(() -> panel.fileDropped(f));
		// The wait condition below already holds before the conversion starts, so this pause gives
		// the Converting dialog or temp_in.wav time to appear.
		Thread.sleep(500);
		Card.waitFor(() -> Card.dialog("Converting") == null && !Card.file("temp_in.wav").exists(), "the conversion");
		// An empty task queued behind the drop's event-thread work lets updates already queued run
		// before the test checks them.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** Clicks the row of the list as a user does. */
	static void pick(JList<?> list, String row) throws Exception {
		// A row not in the model gives -1, for which indexToLocation returns null and the click
		// below fails.
		int i = Arrays.asList(rows(list)).indexOf(row);
		java.awt.Point p = list.indexToLocation(i);
		// A MOUSE_CLICKED event two pixels inside the row, with click count 1, goes through the
		// list's own mouse listeners as a real click would.
		SwingUtilities.invokeAndWait(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, p.x + 2, p.y + 2, 1, false)));
	}

	static Object[] rows(JList<?> list) {
		// Copies each model element in order; an empty model gives an empty array.
		Object[] rows = new Object[list.getModel().getSize()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = list.getModel().getElementAt(i);
		return rows;
	}

	@Test
	void userSoundDroppedAsMp3IsConvertedIntoTheSlot() throws Exception {
		File mp3 = new File(tmp, "horn.mp3");
		// A 0.2 s 440 Hz stereo 44100 Hz mp3, so the slot must change format, channel count and
		// rate.
		Card.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=0.2", "-ac", "2", "-ar", "44100", mp3.getPath());

		drop(1, 2, mp3);

		File user2 = Card.file(SET + "user2.wav");
		assertTrue(new FileEntry(user2).isFormatOK(), "8-bit mono 22050 Hz with the plain header");
		// The label changes after the file is written, so it is polled rather than asserted at
		// once.
		Card.waitFor(() -> "used".equals(slotText(1, 2)), "slot 2 to show used");
	}

	static String slotText(int tab, int index) {
		return slot(tab, index).lblStatusLabel.getText();
	}

	@Test
	void userSoundDroppedAsAnEmptyFileLeavesTheSlotEmpty() throws Exception {
		File empty = new File(tmp, "empty.wav");
		// A zero-length file is the empty-input case.
		empty.createNewFile();

		drop(1, 3, empty);

		assertFalse(Card.file(SET + "user3.wav").exists());
		assertEquals("empty", slotText(1, 3));
	}

	@Test
	void userSoundsDeleteAndDeleteAll() throws Exception {
		// user5 exists before user1 is deleted; it must keep its name afterwards, so user sounds
		// are not renumbered as ambient sounds are below.
		Files.copy(Card.file(SET + "user1.wav").toPath(), Card.file(SET + "user5.wav").toPath());
		Card.click(Card.button(slot(1, 1), "Delete"));
		assertFalse(Card.file(SET + "user1.wav").exists());
		assertTrue(Card.file(SET + "user5.wav").exists(), "user sounds are not sorted");

		Card.click(Card.button(tab(1), "Delete all"));
		assertFalse(Card.file(SET + "user5.wav").exists());
	}

	@Test
	void weaponPickedFromTheRepoWithItsFinalSample() throws Exception {
		SoundPanel mainWeapon = slot(2, 0);
		JList<?> list = Card.all(mainWeapon, JList.class).get(0);
		// The list opens on the gun the set already has.
		assertEquals("Gun: KwK 36", list.getSelectedValue(), "the current gun is preselected");

		pick(list, "AA-gun: Flak 38");
		// Done when the dialog is gone and gunfinal.wav is longer than a 44-byte header.
		Card.waitFor(() -> Card.dialog("Converting") == null && Card.file(SET + "gunfinal.wav").length() > 44, "the copy");

		// A loop-and-final pick replaces the single gun.wav; equal sizes show the repo files are
		// copied unchanged.
		assertFalse(Card.file(SET + "gun.wav").exists());
		assertEquals(Files.size(Card.file("repo/weapons/aaguns/Flak_38.wav").toPath()), Card.file(SET + "gunloop.wav").length());
		assertEquals(Files.size(Card.file("repo/weapons/aaguns/Flak_38_.wav").toPath()), Card.file(SET + "gunfinal.wav").length());

		// Delete all on the weapon tab clears the loop and final pairs of both the main gun and
		// the MG.
		Card.click(Card.button(tab(2), "Delete all"));
		for (String name : List.of("gunloop", "gunfinal", "mgloop", "mgfinal"))
			assertFalse(Card.file(SET + name + ".wav").exists(), name);
	}

	@Test
	void turretGunElevationPickedWithItsOnAndOffSamples() throws Exception {
		SoundPanel elevation = slot(3, 2);
		assertEquals("Gun elevation", elevation.soundevt.getDescription(), "what the preview names");
		pick(Card.all(elevation, JList.class).get(0), "Elevation");
		Card.waitFor(() -> Card.dialog("Converting") == null && Card.file(SET + "guneloff.wav").length() > 44, "the copy");

		// Repo names map by suffix: two underscores to the on sample, none to the loop, one to the
		// off sample.
		assertEquals(Card.file("repo/turret/elev/Elevation__.wav").length(), Card.file(SET + "gunelon.wav").length());
		assertEquals(Card.file("repo/turret/elev/Elevation.wav").length(), Card.file(SET + "gunelev.wav").length());
		assertEquals(Card.file("repo/turret/elev/Elevation_.wav").length(), Card.file(SET + "guneloff.wav").length());
		Card.waitFor(() -> "used".equals(slotText(3, 2)), "the elevation slot to show used");
		// Delete becomes enabled only after the copy, so the test waits before clicking it.
		Card.waitFor(() -> slot(3, 2).btnDelete.isEnabled(), "Delete to be enabled");

		Card.click(Card.button(slot(3, 2), "Delete"));
		assertFalse(Card.file(SET + "gunelev.wav").exists());
	}

	@Test
	void miscAuxEngineSoundPickedAndDeleted() throws Exception {
		pick(Card.all(slot(7, 0), JList.class).get(0), "Generator");
		Card.waitFor(() -> Card.dialog("Converting") == null && Card.file(SET + "motaux.wav").length() > 44, "the copy");
		Card.waitFor(() -> "used".equals(slotText(7, 0)), "the aux engine slot to show used");

		Card.click(Card.button(tab(7), "Delete all"));
		assertFalse(Card.file(SET + "motaux.wav").exists());
	}

	@Test
	void ambientDefaultsDeleteClosesTheGap() throws Exception {
		// With amb01 removed, Default on the ambient tab refills the set from the common folder.
		Card.file(SET + "amb01.wav").delete();
		tab(0);
		Card.click(Card.button(tab(4), "Default"));
		byte[] second = Files.readAllBytes(Card.file("common/amb02.wav").toPath());
		assertArrayEquals(second, Files.readAllBytes(Card.file(SET + "amb02.wav").toPath()));

		// Deleting slot 1 moves amb02 down to amb01. Only the first empty slot after the used ones
		// stays visible.
		Card.click(Card.button(slot(4, 1), "Delete"));
		assertArrayEquals(second, Files.readAllBytes(Card.file(SET + "amb01.wav").toPath()), "02 moved down to 01");
		assertFalse(Card.file(SET + "amb02.wav").exists());
		assertTrue(slot(4, 2).btnPlay.isShowing(), "the first empty slot shows");
		assertFalse(slot(4, 3).btnPlay.isShowing(), "slots after it are hidden");
	}

	@Test
	void playSendsTheMgLoopThreeTimesThenTheFinalToTheSoundDevice() throws Exception {
		File device = new File("/tmp/soundmanager-sound.raw");
		// Deleted first, so the file's length counts only this play.
		device.delete();
		for (String name : List.of("mgloop.wav", "mgfinal.wav"))
			Files.copy(new File("stubs/sdcard/" + SET + name).toPath(), Card.file(SET + name).toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		tab(0);
		SoundPanel mg = slot(2, 1);
		// invokeLater lets the test thread poll the device file while the click runs on the event
		// thread.
		SwingUtilities.invokeLater(() -> mg.btnPlay.doClick());
		Card.waitFor(() -> device.length() > 0, "the sound");
		Card.waitFor(() -> Card.dialog("Preview") == null, "the end of the play");
		// Each entry in /proc/self/fd links to a file this process has open. Any entry starting
		// with the set's mg path means a played sample was left open.
		for (File fd : new File("/proc/self/fd").listFiles())
			assertFalse(fd.getCanonicalPath().startsWith(Card.file(SET + "mg").getPath()), "a played sample is still open");

		byte[] loop = data(Card.file(SET + "mgloop.wav"));
		byte[] last = data(Card.file(SET + "mgfinal.wav"));
		byte[] played = Files.readAllBytes(device.toPath());
		// Three loop passes then one final pass: a 100-byte loop and a 40-byte final give 3*100+40
		// = 340 bytes.
		assertEquals(3 * loop.length + last.length, played.length);
		// the device may take the 8-bit samples signed: the same bytes with the sign bit flipped
		int sign = (played[0] ^ loop[0]) & 0xff;
		for (int i = 0; i < played.length; i++) {
			// Below 3*loop.length the index wraps through the loop; past it, the index counts into
			// the final from 0. With a 100-byte loop, i=250 reads loop[50] and i=310 reads
			// last[10].
			byte expected = i < 3 * loop.length ? loop[i % loop.length] : last[i - 3 * loop.length];
			assertEquals((byte) (expected ^ sign), played[i], "byte " + i);
		}
	}

	static byte[] data(File wav) throws Exception {
		byte[] all = Files.readAllBytes(wav.toPath());
		// Skips the 44-byte canonical WAV header and keeps only the sample data.
		return Arrays.copyOfRange(all, 44, all.length);
	}

	@Test
	void encryptedSampleShowsDarkGreenAndCannotBePlayed() throws Exception {
		Encrypt.encrypt(new File[] { Card.file(SET + "turret.wav") });
		tab(0);
		SoundPanel turret = slot(3, 0);
		// An encrypted sample shows this label colour. Play is disabled, but Delete stays enabled
		// so the file can still be removed.
		assertEquals(new Color(30, 150, 30), turret.lblStatusLabel.getBackground());
		assertFalse(turret.btnPlay.isEnabled());
		assertTrue(turret.btnDelete.isEnabled());
	}
}
