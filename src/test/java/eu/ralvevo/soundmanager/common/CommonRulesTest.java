/*
 * Tests the common layer against the card that Card.start lays out once before all tests: sample
 * file naming in SampleType, the ident that Version reads from settings.cfg, the list of sets on
 * the card, the current set kept in current.cfg, editing and describing a SampleSet,
 * Common.rename, and the repository lists that preselect the current set's sample. Several tests
 * change shared static state or files on the card, such as Version's fields, settings.cfg and the
 * current set.
 */
package eu.ralvevo.soundmanager.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;
import eu.ralvevo.soundmanager.gui.samplesets.SamplesetsMain;
import eu.ralvevo.soundmanager.tools.Convert;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the program rests on: sample names, the card's sets, the current set and its samples. */
class CommonRulesTest {
	static final File TIGER = Card.file("Tiger_I_V1.2_NextGen");
	static final File PANZER = Card.file("Panzer_IV_legacy");

	@TempDir
	File tmp;

	@BeforeAll
	static void start() throws Exception {
		Card.start();
	}

	@Test
	void sampleTypeFileNamesForNumberedPaddedSingleAndGroupPrefixes() {
		// Numbered prefixes such as amb are zero-padded to two digits: 3 becomes amb03, and 12
		// stays amb12.
		assertEquals("amb03.wav", SampleType.getFilename("amb", 3));
		assertEquals("amb12.wav", SampleType.getFilename("amb", 12));
		assertEquals("user3.wav", SampleType.getFilename("user", 3), "user sounds are not padded");
		assertEquals("motstar3.wav", SampleType.getFilename("motstar", 3));
		// A single-sample prefix accepts only index 0, which maps to the bare name. For amb, index
		// 0 and index 21 both give null.
		assertEquals("gun.wav", SampleType.getFilename("gun", 0));
		assertNull(SampleType.getFilename("gun", 1), "a single sample has no index");
		assertNull(SampleType.getFilename("amb", 0));
		assertNull(SampleType.getFilename("amb", 21));
		assertNull(SampleType.getFilename("motshup", 1), "shift up starts at 2");
		assertEquals("motshup2.wav", SampleType.getFilename("motshup", 2));
		assertEquals("mgloop", SampleType.get("weapon", 1).getPrefix());
		assertEquals("gunelev", SampleType.get("turret", 2).getPrefix());
		assertEquals("turn", SampleType.get("misc", 1).getPrefix());
	}

	/**
	 * Writes the given text to settings.cfg and clears Version's static fields by reflection, so
	 * values held from an earlier read are gone. The int field is set to -1, the double to 0 and
	 * sIdent to null.
	 */
	static void resetVersion(String settings) throws Exception {
		Files.writeString(Card.file("settings.cfg").toPath(), settings);
		for (String[] field : new String[][] { { "iVer", "-1" }, { "sIdent", null }, { "dVersion", "0" } }) {
			Field f = Version.class.getDeclaredField(field[0]);
			f.setAccessible(true);
			// The table's value is parsed only for the int field; the double is set to 0 directly,
			// and any other type is set to null.
			if (f.getType() == int.class)
				f.setInt(null, Integer.parseInt(field[1]));
			else if (f.getType() == double.class)
				f.setDouble(null, 0);
			else
				f.set(null, null);
		}
	}

	@Test
	void versionTakesTheIdentAndItsMinimumVersionFromSettings() throws Exception {
		// The ident is found inside surrounding text, and a valid ident selects its own default
		// set.
		resetVersion("setup IV0TT_FusMAR2.3 more");
		assertEquals(Version.NEWVERSION, Version.getVersion());
		assertEquals("TT_FusMAR", Version.getIdent());
		assertEquals("Chaperon V1.0", Version.getDefaultSampleSet());

		resetVersion("IV0TT_FusPuma2.0");
		assertEquals("SdKfz234/1 V1.0 NextGen", Version.getDefaultSampleSet());

		// The same ident with the lower number gives OLDVERSION and no ident; the default set is
		// then the one that StartTest expects on the card.
		resetVersion("IV0TT_FusPuma1.5");
		assertEquals(Version.OLDVERSION, Version.getVersion());
		assertNull(Version.getIdent(), "below the minimum version");
		assertEquals("Tiger I V1.2 NextGen", Version.getDefaultSampleSet());

		// Leaves settings.cfg with this ident for the tests that follow. Version's fields stay
		// cleared, so the next call reads the new text.
		resetVersion("IV0TT_FusPRO2.1\n");
	}

	@Test
	void sampleSetListPutsNextGenFirstAndFindsSetsByDescriptionNameAndFolder() throws Exception {
		File alpha = Card.file("alpha");
		alpha.mkdir();
		Files.writeString(new File(alpha, "info.txt").toPath(), "alpha set\nby Someone");
		// A folder named 111 that has an info.txt, and a folder with no info.txt at all, are both
		// missing from the expected list below.
		File reserved = Card.file("111");
		reserved.mkdir();
		Files.writeString(new File(reserved, "info.txt").toPath(), "unpacked\nby Someone");
		Card.file("nothing").mkdir();
		try {
			SampleSetList list = new SampleSetList(Card.ROOT);
			// NextGen sets come first, and every description ends with a space after the author.
			assertEquals(List.of("Tiger I V1.2 NextGen by Max Muster ", "alpha set by Someone ", "Panzer IV V1.0 by Max Muster "),
					Arrays.asList(list.getArray()));
			assertEquals(PANZER, list.getDir("Panzer IV V1.0 by Max Muster "));
			assertNull(list.getDir("Panzer IV V1.0"), "getDir wants the whole description");
			// getDirNameOnly matches the name without the author. getName returns the name read
			// from a set folder, and null for a folder with no info.txt.
			assertEquals(PANZER, list.getDirNameOnly("Panzer IV V1.0"));
			assertEquals("Tiger I V1.2 NextGen", list.getName(TIGER));
			assertNull(list.getName(Card.file("nothing")));
		} finally {
			Card.delete(alpha.toPath());
			Card.delete(reserved.toPath());
		}
	}

	@Test
	void currentSetIsWrittenByNameAndFoundAgain() throws Exception {
		// Setting the current set to an empty temp folder removes current.cfg. The next
		// getSampleSetDir falls back to the default set and writes its name into current.cfg
		// again.
		Common.setSampleSetDir(tmp);
		assertFalse(Card.file("current.cfg").exists(), "a folder that is no set leaves no current set");
		assertEquals(TIGER, new File(Common.getSampleSetDir()), "then the default set is current again");
		assertEquals(SamplesetsMain.getSampleSetList().getName(TIGER), Files.readString(Card.file("current.cfg").toPath()));
	}

	@Test
	void copyFromCommonEmptiesASlotWithoutDefaultAndAddRefusesABadIndex() throws Exception {
		Card.wav(new File(tmp, "amb03.wav"), 1, 22050, 8, 300);
		SampleSet set = new SampleSet(tmp, false);

		set.copyFromCommon("amb");
		assertFalse(new File(tmp, "amb03.wav").exists(), "a slot with no common sample is emptied");
		assertTrue(set.hasDefault("chains"));
		assertFalse(set.hasDefault("user"));

		// Index 21 is outside amb's range, where getFilename gives null, so add throws
		// IOException.
		assertThrows(IOException.class, () -> set.add(new File(tmp, "amb02.wav"), "amb", 21, null));
	}

	@Test
	void descriptionWithAnUnknownAuthorOrWithoutSamples() throws Exception {
		Card.wav(new File(tmp, "user1.wav"), 1, 22050, 8, 300);
		SampleSet set = new SampleSet(tmp, false);

		// An empty author is stored as unknown. The folder name joins name, author and NextGen but
		// leaves unknown out: Leo, empty author and true give Leo_NextGen, while Leo, Tom and
		// false give Leo_Tom.
		set.setDescription("Leo", "", true);
		assertEquals("unknown", set.getAuthor());
		assertEquals("Leo_NextGen", set.getPathNameFromDescription(), "an unknown author is left out");
		set.setDescription("Leo", "Tom", false);
		assertEquals("Leo_Tom", set.getPathNameFromDescription(), "described again without NextGen");

		new File(tmp, "user1.wav").delete();
		// Once the only sample is deleted, the set's name is NONE, the same as for a folder that
		// does not exist.
		assertEquals("NONE", new SampleSet(tmp, false).getName(), "a folder without samples");
		assertEquals("NONE", new SampleSet(new File(tmp, "gone"), false).getName(), "a folder that is not there");
	}

	@Test
	void renameThatCannotWriteTheTargetThrowsAndKeepsTheSource() throws Exception {
		File source = Card.wav(new File(tmp, "amb02.wav"), 1, 22050, 8, 300);
		// The target's folder gone does not exist, so the target cannot be written; the source
		// must still exist after the failed rename.
		assertThrows(IOException.class, () -> Common.rename(source, new File(tmp, "gone/amb01.wav")));
		assertTrue(source.exists());
	}

	@Test
	void listsPreselectTheRepoEntryOfTheCurrentSetsSample() throws Exception {
		// A SampleSet is made with no arguments before the lists are built, because each list's
		// current index depends on the current set's samples.
		new SampleSet();
		WeaponList guns = new WeaponList(Card.file("repo/weapons"), Weapon.MAINGUN);
		assertFalse(Arrays.asList(guns.getArray()).contains("MG: MG 34"), "an MG does not fit the main gun");
		WeaponList mgs = new WeaponList(Card.file("repo/weapons"), Weapon.MAINMG);
		assertEquals("MG: MG 34", mgs.get(mgs.getCurrentIndex()).getDescription());
		assertFalse(Arrays.asList(mgs.getArray()).contains("Gun: KwK 36"));

		TurretList turrets = new TurretList(Card.file("repo/turret"), Turret.TURRETSTD);
		assertEquals("Tiger turret", turrets.get(turrets.getCurrentIndex()).getDescription());
		assertEquals(-1, new TurretList(Card.file("repo/turret"), Turret.ELEVATION).getCurrentIndex(), "no elevation sample");

		// The current set has no motaux sample at first, so the index is -1. A copy of the repo's
		// Generator.wav placed as the set's motaux.wav makes a new list preselect that entry, and
		// the copy is then deleted.
		assertEquals(-1, new MiscList(Card.file("repo/misc"), Misc.MOTAUX).getCurrentIndex());
		Files.copy(Card.file("repo/misc/motaux/Generator.wav").toPath(), new File(TIGER, "motaux.wav").toPath());
		MiscList aux = new MiscList(Card.file("repo/misc"), Misc.MOTAUX);
		assertEquals("Generator", aux.get(aux.getCurrentIndex()).getDescription());
		new File(TIGER, "motaux.wav").delete();
	}

	@Test
	void aRepoWithoutTheFoldersGivesEmptyLists() throws Exception {
		new SampleSet();
		// tmp has no weapon, turret or misc folders, so each list comes out empty.
		assertTrue(new WeaponList(tmp, Weapon.MAINGUN).isEmpty());
		assertTrue(new TurretList(tmp, Turret.ELEVATION).isEmpty());
		assertTrue(new MiscList(tmp, Misc.TURN).isEmpty());
	}

	@Test
	void convertRefusesAnEmptyFile() throws Exception {
		// A zero-byte file is not converted, and convert returns false.
		File empty = new File(tmp, "empty.wav");
		empty.createNewFile();
		assertFalse(Convert.convert(empty, new File(tmp, "none.wav")));
	}
}
