/*
 * Runs the encrypt tool, the batch convert tool and the sample set check as a user would. Each
 * tool is called on the test thread and waits in its file chooser and result dialog. Daemon helper
 * threads wait for the dialog and for Card.waitForModalLoop on that opening thread, then answer it
 * through the event thread. choose must therefore be called before the tool starts. round reads
 * the result dialog's text before closing it. An empty choose cancels, and each tool then returns
 * false.
 */
package eu.ralvevo.soundmanager.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;
import eu.ralvevo.soundmanager.blasterchecker.BlasterChecker;
import eu.ralvevo.soundmanager.blasterchecker.FileEntry;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The sample set check, the encrypt tool and the batch convert tool. */
class ToolsTest {
	static final String SET = "Tiger_I_V1.2_NextGen/";

	@TempDir
	File tmp;

	@BeforeAll
	static void start() throws Exception {
		Card.start();
	}

	/** A user in the file chooser: picks the files, or cancels when there are none. */
	static void choose(File... files) {
		// Captured outside the lambda, where currentThread would be the helper itself.
		Thread opener = Thread.currentThread();
		Thread t = new Thread(() -> {
			try {
				Card.waitFor(() -> chooser() != null, "the file chooser");
				JFileChooser chooser = chooser();
				// Acting only once the opener is inside the modal loop keeps the answer from
				// racing the chooser's setup.
				Card.waitForModalLoop(opener);
				SwingUtilities.invokeLater(() -> {
					if (files.length == 0) {
						chooser.cancelSelection();
						return;
					}
					// Single-selection choosers get only the first file.
					if (chooser.isMultiSelectionEnabled())
						chooser.setSelectedFiles(files);
					else
						chooser.setSelectedFile(files[0]);
					chooser.approveSelection();
				});
			} catch (InterruptedException e) {
			}
		});
		// A daemon thread whose chooser never shows cannot keep the JVM running.
		t.setDaemon(true);
		t.start();
	}

	static JFileChooser chooser() {
		// Returns the chooser from the first showing JDialog whose content pane holds one, or
		// null.
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && !Card.all(((JDialog) w).getContentPane(), JFileChooser.class).isEmpty())
				return Card.all(((JDialog) w).getContentPane(), JFileChooser.class).get(0);
		return null;
	}

	/** Runs one round of a tool while a user reads its result dialog and closes it. */
	static String round(Callable<Boolean> tool, String... buttons) throws Exception {
		// A one-element array lets the lambda hand the text back to this thread.
		String[] text = new String[1];
		Thread opener = Thread.currentThread();
		Thread reader = new Thread(() -> {
			try {
				Card.waitFor(() -> Card.dialog("Sample set content") != null, "the result");
				JDialog d = Card.dialog("Sample set content");
				text[0] = Card.all(d.getContentPane(), JTextPane.class).get(0).getText();
				Card.waitForModalLoop(opener);
				// With no button named the dialog is disposed; otherwise only the first name is
				// clicked.
				if (buttons.length == 0)
					SwingUtilities.invokeLater(d::dispose);
				else
					Card.click(Card.button(d.getContentPane(), buttons[0]));
			} catch (Exception e) {
			}
		});
		reader.setDaemon(true);
		reader.start();
		assertTrue(tool.call(), "files were chosen");
		// Waits at most 20 s; if the dialog never showed, text[0] stays null.
		reader.join(20000);
		return text[0];
	}

	@Test
	void encryptToolMarksRefusesAndEndsOnCancel() throws Exception {
		File wav = new File(tmp, "horn.wav");
		Files.copy(Card.file(SET + "user1.wav").toPath(), wav.toPath());
		byte[] before = Files.readAllBytes(wav.toPath());
		File text = new File(tmp, "notes.txt");
		Files.writeString(text.toPath(), "not a sample");

		choose(wav, text);
		String result = round(Encrypt::init);
		assertTrue(result.contains("horn.wav : encrypted"), result);
		// A file with no data chunk is reported and skipped.
		assertTrue(result.contains("notes.txt : wrong format (no data chunk)"), result);
		byte[] after = Files.readAllBytes(wav.toPath());
		// Bytes 40 to 43 hold the little-endian data size, so byte 43 is its high byte. Encryption
		// sets its top bit, for example turning 0x00 into 0x80.
		assertEquals(before[43] | 0x80, after[43] & 0xff, "marked in the high byte of the data size");
		assertTrue(new FileEntry(wav).isEncrypted());

		String again = Encrypt.encrypt(new File[] { wav });
		// A second pass reports the file and leaves its length unchanged.
		assertTrue(again.startsWith("horn.wav : already encrypted"), again);
		assertEquals(after.length, wav.length());

		choose();
		assertFalse(Encrypt.init(), "cancel ends the tool");
	}

	@Test
	void batchConvertMakesAWavBesideEachAiffAndEndsOnCancel() throws Exception {
		File aiff = new File(tmp, "tone.aiff");
		Card.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=0.2", aiff.getPath());

		choose(aiff);
		// The batch result text is only the tool's title.
		assertEquals("Batch convert", round(BatchConvert::init));
		byte[] wav = Files.readAllBytes(new File(tmp, "tone.wav").toPath());
		assertEquals("RIFF", new String(wav, 0, 4));
		// Canonical header offsets: byte 22 is the channel count and byte 34 the bits per sample.
		assertEquals(1, wav[22], "mono");
		assertEquals(8, wav[34], "8 bit");

		choose();
		assertFalse(BatchConvert.init(), "cancel ends the tool");
	}

	@Test
	void sampleSetCheckOfAZipReportsAndSavesTheCheckedSet() throws Exception {
		List<String> samples = List.of("user1.wav", "gun.wav", "turret.wav", "amb01.wav");
		File zip = new File(tmp, "Leopard.zip");
		try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
			// info.txt gives the set line and a "by" author line; the save dialog later shows them
			// split into name and author fields.
			out.putNextEntry(new ZipEntry("info.txt"));
			out.write("Leopard 2 NextGen\nby Tom Kern".getBytes());
			for (String name : samples) {
				out.putNextEntry(new ZipEntry(name));
				out.write(Files.readAllBytes(Card.file(SET + name).toPath()));
			}
		}
		List<Object> shown = new ArrayList<Object>();
		Thread opener = Thread.currentThread();
		// Handles the save dialog opened from the report: it records each text field and the first
		// check box, arranges an OK answer, then presses Save.
		Thread saver = new Thread(() -> {
			try {
				Card.waitFor(() -> Card.dialog("Saving sample set") != null, "the save dialog");
				JDialog save = Card.dialog("Saving sample set");
				for (JTextField field : Card.all(save.getContentPane(), JTextField.class))
					shown.add(field.getText());
				shown.add(Card.all(save.getContentPane(), JCheckBox.class).get(0).isSelected());
				Card.waitForModalLoop(opener);
				Card.answer("OK");
				Card.click(Card.button(save.getContentPane(), "Save"));
			} catch (Exception e) {
			}
		});
		saver.setDaemon(true);
		saver.start();

		choose(zip);
		// Save in the report dialog opens the save dialog the saver thread answers.
		String report = round(BlasterChecker::initStandAlone, "Save");
		assertTrue(report.contains("Sample set: Leopard 2 NextGen"), report);
		assertTrue(report.contains("Main gun shot: defined"), report);
		saver.join(20000);
		assertEquals(List.of("Leopard 2", "Tom Kern", true), shown, "the save dialog shows the checked set");
		// The checked set is saved as a new zip, under a folder named from the shown fields joined
		// by underscores.
		try (ZipFile saved = new ZipFile(Card.file("Leopard_2_Tom_Kern_NextGen/Leopard_2_Tom_Kern_NextGen.zip"))) {
			for (String name : samples)
				assertNotNull(saved.getEntry(name), name);
		}
		// The chosen zip is the only file left in tmp, so the check leaves nothing beside it.
		assertEquals(List.of(zip), List.of(tmp.listFiles()), "nothing is written beside the zip");

		choose();
		assertFalse(BlasterChecker.initStandAlone(), "cancel ends the check");
	}
}
