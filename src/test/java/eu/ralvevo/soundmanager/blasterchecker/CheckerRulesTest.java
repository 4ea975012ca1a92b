/*
 * Exercises the checker on sample folders built in a temporary directory: FileList's counting of
 * numbered samples, FileEntry's format check, and the text report of BlasterChecker.scan. The
 * program is started once before all tests so the card and its settings are in place. Each test
 * then writes its own WAV files through Card.wav.
 */
package eu.ralvevo.soundmanager.blasterchecker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;
import eu.ralvevo.soundmanager.tools.Encrypt;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The checker's rules: sample counts, the format check of each file, and the report. */
class CheckerRulesTest {
	@TempDir
	File tmp;

	@BeforeAll
	static void start() throws Exception {
		Card.start();
	}

	/**
	 * Writes a WAV that passes the format check: one channel, 22050 Hz, 8 bits and 300 data bytes,
	 * which is above the 256-byte minimum.
	 */
	File wav(String name) throws Exception {
		return Card.wav(new File(tmp, name), 1, 22050, 8, 300);
	}

	@Test
	void countsRunInSequenceWithTwoDigitsFromTenSamplesOn() throws Exception {
		for (String name : new String[] { "amb01.wav", "amb02.wav", "amb04.wav", "motacc1.wav", "motacc2.wav", "motacc3.wav",
				"motacc4.wav" })
			wav(name);
		FileList list = new FileList(tmp.listFiles());

		// amb01 and amb02 are found but amb03 is missing, so the count is 2 although the maximum
		// is 20 and amb04 exists; amb04 is then the only unused file.
		assertEquals(2, list.getCount("amb", 20), "the count stops at the first gap");
		assertEquals(4, list.getCount("motacc", 3), "one more than the maximum shows there are too many");
		assertEquals(1, list.getUnused().size());
		assertEquals("amb04.wav", list.getUnused().get(0).getFile().getName());
	}

	@Test
	void formatCheckWantsPlain8BitMono22050WavsOfAtLeast256Bytes() throws Exception {
		assertTrue(new FileEntry(wav("ok.wav")).isFormatOK());
		// Each file differs from ok.wav in one property only (channels, rate, bit depth, then data
		// length), so each assertion tests a single rule.
		assertFalse(new FileEntry(Card.wav(new File(tmp, "stereo.wav"), 2, 22050, 8, 300)).isFormatOK());
		assertFalse(new FileEntry(Card.wav(new File(tmp, "cd.wav"), 1, 44100, 8, 300)).isFormatOK());
		assertFalse(new FileEntry(Card.wav(new File(tmp, "deep.wav"), 1, 22050, 16, 300)).isFormatOK());
		assertFalse(new FileEntry(Card.wav(new File(tmp, "short.wav"), 1, 22050, 8, 100)).isFormatOK());
		File text = new File(tmp, "text.wav");
		// 400 zero bytes are long enough but carry no RIFF header, so the format check fails.
		Files.write(text.toPath(), new byte[400]);
		assertFalse(new FileEntry(text).isFormatOK());
		assertFalse(new FileEntry(wav("plain.wav")).isEncrypted());
		assertFalse(new FileEntry(text).isEqual("text"), "a wrong file never matches a name");
	}

	@Test
	void reportOfANextGenSetListsUnsupportedUnusedAndEncryptedSamples() throws Exception {
		Files.writeString(new File(tmp, "info.txt").toPath(), "Puma NextGen\nby Tester");
		wav("gunloop.wav");
		wav("gunfinal.wav");
		wav("gun.wav");
		wav("user1.wav");
		wav("user2.wav");
		Card.wav(new File(tmp, "user3.wav"), 1, 22050, 16, 300);
		wav("turron.wav");
		wav("turroff.wav");
		// mgloop.wav is passed through Encrypt; the report then lists it under encrypted samples
		// and still counts the MG loop as defined.
		Encrypt.encrypt(new File[] { wav("mgloop.wav") });

		String report = BlasterChecker.scan(tmp);

		assertTrue(report.contains("Sample set: Puma NextGen\r\nAuthor: Tester"), report);
		assertTrue(report.contains("Sample type: NextGen"), report);
		assertTrue(report.contains("Main gun loop sound: defined"), report);
		assertFalse(report.contains("Main gun shot:"), "the loop and final pair wins over a single gun");
		assertTrue(report.contains("MG loop sound: defined"), report);
		assertTrue(report.contains("User sounds: 2 (max: 24)"), "user sounds are not padded: " + report);
		assertTrue(report.contains("Turret start (motor on): defined"), report);
		assertTrue(report.contains("Turret stop (motor on): defined"), report);
		assertTrue(report.contains("Unsupported samples:\r\nuser3.wav"), report);
		// The blank line after gun.wav shows the unused list ends there: gunloop and gunfinal are
		// used, so the single gun sample is left over.
		assertTrue(report.contains("Unused samples:\r\ngun.wav\r\n\r\n"), "only gun.wav is unused: " + report);
		assertTrue(report.contains("Encrypted samples:\r\nmgloop.wav"), report);
	}

	@Test
	void reportOfALegacySetCountsSpeedSteps() throws Exception {
		String report = BlasterChecker.scan(Card.file("Panzer_IV_legacy"));
		assertTrue(report.contains("Sample type: legacy"), report);
		assertTrue(report.contains("Speed steps: 1"), report);
		assertFalse(report.contains("Motor start sounds:"), report);

		// A folder that does not exist yields only this fixed text, with no report.
		assertEquals("no samples found", BlasterChecker.scan(new File(tmp, "missing")));
	}
}
