/*
 * Builds turret and weapon events directly on sample files in the set folder. It checks the files
 * each event lists, how many times each plays, and whether it counts as valid. Every sample is
 * written through the same Card.wav call, and a fresh event is built after each file is added.
 */
package eu.ralvevo.soundmanager.soundevents;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ralvevo.soundmanager.Card;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Which samples an event plays, how often, and when it counts as used. */
class SoundEventRulesTest {
	static final String SET = "Tiger_I_V1.2_NextGen/";

	@BeforeAll
	static void start() throws Exception {
		Card.start();
	}

	static File sample(String name) throws Exception {
		// Writes the named sample into the set folder with the same Card.wav arguments each time
		// and returns the file.
		return Card.wav(Card.file(SET + name), 1, 22050, 8, 300);
	}

	@Test
	void compoundEventsPlayOnLoopOffOrLoopThenFinalAndNeedEverySample() throws Exception {
		sample("gunelon.wav");
		sample("gunelev.wav");
		TurretEvent elevation = new TurretEvent("", 2);
		// Elevation needs its on, loop and off samples; with two of the three it is not valid.
		assertFalse(elevation.isValid(), "the off sample is missing");

		sample("guneloff.wav");
		elevation = new TurretEvent("", 2);
		assertTrue(elevation.isValid());
		assertArrayEquals(new File[] { Card.file(SET + "gunelon.wav"), Card.file(SET + "gunelev.wav"), Card.file(SET + "guneloff.wav") },
				elevation.samples);
		// loops runs parallel to samples: on once, loop twice, off once.
		assertArrayEquals(new int[] { 1, 2, 1 }, elevation.loops);

		TurretEvent turret = new TurretEvent("", 0);
		assertArrayEquals(new int[] { 2 }, turret.loops, "a single turret sample plays twice");

		// With gun.wav gone and no loop or final written yet, the weapon has no main gun.
		Card.file(SET + "gun.wav").delete();
		assertFalse(new WeaponEvent("", 0).isValid(), "no main gun");
		sample("gunloop.wav");
		sample("gunfinal.wav");
		WeaponEvent gun = new WeaponEvent("", 0);
		assertTrue(gun.isValid());
		// Loop three times, then the final once.
		assertArrayEquals(new int[] { 3, 1 }, gun.loops);

		// delete removes both files of the pair, not only the event's state.
		gun.delete();
		assertFalse(gun.isValid());
		assertFalse(Card.file(SET + "gunloop.wav").exists());
		assertFalse(Card.file(SET + "gunfinal.wav").exists());
	}
}
