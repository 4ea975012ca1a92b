package eu.ralvevo.soundmanager.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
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

/** The rules that the jobs rest on: sample names, the card's sets, the current set and its samples. */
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
		assertEquals("amb03.wav", SampleType.getFilename("amb", 3));
		assertEquals("amb12.wav", SampleType.getFilename("amb", 12));
		assertEquals("user3.wav", SampleType.getFilename("user", 3), "user sounds are not padded");
		assertEquals("motstar3.wav", SampleType.getFilename("motstar", 3));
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

	static void resetVersion(String settings) throws Exception {
		Files.writeString(Card.file("settings.cfg").toPath(), settings);
		for (String[] field : new String[][] { { "iVer", "-1" }, { "sIdent", null }, { "dVersion", "0" } }) {
			Field f = Version.class.getDeclaredField(field[0]);
			f.setAccessible(true);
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
		resetVersion("setup IV0TT_FusMAR2.3 more");
		assertEquals(Version.NEWVERSION, Version.getVersion());
		assertEquals("TT_FusMAR", Version.getIdent());
		assertEquals("Chaperon V1.0", Version.getDefaultSampleSet());

		resetVersion("IV0TT_FusPuma2.0");
		assertEquals("SdKfz234/1 V1.0 NextGen", Version.getDefaultSampleSet());

		resetVersion("IV0TT_FusPuma1.5");
		assertEquals(Version.OLDVERSION, Version.getVersion());
		assertNull(Version.getIdent(), "below the minimum version");
		assertEquals("Tiger I V1.2 NextGen", Version.getDefaultSampleSet());

		resetVersion("IV0TT_FusPRO2.1\n");
	}

	@Test
	void sampleSetListPutsNextGenFirstAndFindsSetsByDescriptionNameAndFolder() throws Exception {
		File alpha = Card.file("alpha");
		alpha.mkdir();
		Files.writeString(new File(alpha, "info.txt").toPath(), "alpha set\nby Someone");
		File reserved = Card.file("111");
		reserved.mkdir();
		Files.writeString(new File(reserved, "info.txt").toPath(), "unpacked\nby Someone");
		Card.file("nothing").mkdir();
		try {
			SampleSetList list = new SampleSetList(Card.ROOT);
			assertEquals(List.of("Tiger I V1.2 NextGen by Max Muster ", "alpha set by Someone ", "Panzer IV V1.0 by Max Muster "),
					Arrays.asList(list.getArray()));
			assertEquals(PANZER, list.getDir("Panzer IV V1.0 by Max Muster "));
			assertNull(list.getDir("Panzer IV V1.0"), "getDir wants the whole description");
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
		Common.setSampleSetDir(PANZER);
		assertEquals("Panzer IV V1.0", Files.readString(Card.file("current.cfg").toPath()));
		assertEquals(PANZER, new File(Common.getSampleSetDir()));

		Common.setSampleSetDir(tmp);
		assertFalse(Card.file("current.cfg").exists(), "a folder that is no set leaves no current set");
		assertEquals(TIGER, new File(Common.getSampleSetDir()), "then the default set is current again");
		assertEquals(SamplesetsMain.getSampleSetList().getName(TIGER), Files.readString(Card.file("current.cfg").toPath()));
	}

	@Test
	void sortCopyFromCommonDeleteAndAddOnASetsSamples() throws Exception {
		byte[][] amb = new byte[6][];
		for (int i : new int[] { 1, 3, 5 }) {
			Card.wav(new File(tmp, "amb0" + i + ".wav"), 1, 22050, 8, 300 + i);
			amb[i] = Files.readAllBytes(new File(tmp, "amb0" + i + ".wav").toPath());
		}
		SampleSet set = new SampleSet(tmp, false);

		set.sort("amb");
		assertArrayEquals(amb[1], Files.readAllBytes(new File(tmp, "amb01.wav").toPath()));
		assertArrayEquals(amb[3], Files.readAllBytes(new File(tmp, "amb02.wav").toPath()));
		assertArrayEquals(amb[5], Files.readAllBytes(new File(tmp, "amb03.wav").toPath()));
		assertFalse(new File(tmp, "amb05.wav").exists());

		set.copyFromCommon("amb");
		assertArrayEquals(Files.readAllBytes(Card.file("common/amb02.wav").toPath()), Files.readAllBytes(new File(tmp, "amb02.wav").toPath()));
		assertFalse(new File(tmp, "amb03.wav").exists(), "a slot with no common sample is emptied");
		assertTrue(set.hasDefault("chains"));
		assertFalse(set.hasDefault("user"));

		set.delete("amb", 1);
		assertFalse(new File(tmp, "amb01.wav").exists());
		assertThrows(IOException.class, () -> set.add(new File(tmp, "amb02.wav"), "amb", 21, null));
	}

	@Test
	void descriptionIsWrittenReadAndTurnedIntoTheFolderName() throws Exception {
		Card.wav(new File(tmp, "user1.wav"), 1, 22050, 8, 300);
		SampleSet set = new SampleSet(tmp, false);

		set.setDescription("Leopard 2", "Tester", false);
		assertEquals("Leopard 2" + System.lineSeparator() + "by Tester", Files.readString(new File(tmp, "info.txt").toPath()));
		assertEquals("Leopard 2 by Tester ", set.getDescription());
		assertEquals("Leopard_2_Tester", set.getPathNameFromDescription());

		set.setDescription("Leo", "", true);
		assertEquals("unknown", set.getAuthor());
		assertEquals("Leo_NextGen", set.getPathNameFromDescription(), "an unknown author is left out");

		new File(tmp, "user1.wav").delete();
		assertEquals("NONE", new SampleSet(tmp, false).getName(), "a folder without samples");
	}

	@Test
	void listsPreselectTheRepoEntryOfTheCurrentSetsSample() throws Exception {
		new SampleSet();
		WeaponList guns = new WeaponList(Card.file("repo/weapons"), Weapon.MAINGUN);
		assertEquals("Gun: KwK 36", guns.get(guns.getCurrentIndex()).getDescription());
		assertFalse(Arrays.asList(guns.getArray()).contains("MG: MG 34"), "an MG does not fit the main gun");
		WeaponList mgs = new WeaponList(Card.file("repo/weapons"), Weapon.MAINMG);
		assertEquals("MG: MG 34", mgs.get(mgs.getCurrentIndex()).getDescription());
		assertFalse(Arrays.asList(mgs.getArray()).contains("Gun: KwK 36"));

		TurretList turrets = new TurretList(Card.file("repo/turret"), Turret.TURRETSTD);
		assertEquals("Tiger turret", turrets.get(turrets.getCurrentIndex()).getDescription());
		assertEquals(-1, new TurretList(Card.file("repo/turret"), Turret.ELEVATION).getCurrentIndex(), "no elevation sample");

		assertEquals(-1, new MiscList(Card.file("repo/misc"), Misc.MOTAUX).getCurrentIndex());
		Files.copy(Card.file("repo/misc/motaux/Generator.wav").toPath(), new File(TIGER, "motaux.wav").toPath());
		MiscList aux = new MiscList(Card.file("repo/misc"), Misc.MOTAUX);
		assertEquals("Generator", aux.get(aux.getCurrentIndex()).getDescription());
		new File(TIGER, "motaux.wav").delete();
	}

	@Test
	void convertWritesThePlainHeaderBeforeTheDataOfAFileWithMoreChunks() throws Exception {
		byte[] data = new byte[300];
		Arrays.fill(data, (byte) 0x70);
		java.nio.ByteBuffer in = java.nio.ByteBuffer.allocate(70 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		in.put("RIFF".getBytes()).putInt(62 + data.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(22050).putInt(22050).putShort((short) 1).putShort((short) 8)
				.put("LIST".getBytes()).putInt(18).put("INFOISFT".getBytes()).putInt(6).put("ffmpeg".getBytes())
				.put("data".getBytes()).putInt(data.length).put(data);
		File source = new File(tmp, "in.wav");
		Files.write(source.toPath(), in.array());
		File target = new File(tmp, "out.wav");

		assertTrue(Convert.convert(source, target));

		byte[] out = Files.readAllBytes(target.toPath());
		assertEquals(44 + data.length, out.length);
		assertArrayEquals(Files.readAllBytes(Card.wav(new File(tmp, "plain.wav"), 1, 22050, 8, 0).toPath()),
				withSizes(Arrays.copyOf(out, 44), 0));
		assertEquals(data.length, java.nio.ByteBuffer.wrap(out, 40, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt());
		assertArrayEquals(data, Arrays.copyOfRange(out, 44, out.length));

		File empty = new File(tmp, "empty.wav");
		empty.createNewFile();
		assertFalse(Convert.convert(empty, new File(tmp, "none.wav")));
	}

	/** The header with its two size fields set as for the given data length. */
	static byte[] withSizes(byte[] header, int dataBytes) {
		java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(header).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.putInt(4, 36 + dataBytes).putInt(40, dataBytes);
		return header;
	}
}
