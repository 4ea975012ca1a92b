/*
 * Builds a weapon sound event whose sample files and display name depend on the slot, resolving
 * files in the inherited dir. Slot 0 is a single gun shot, or a looped AA gun if gun.wav is
 * absent. Slots 1 and 2 are the main and auxiliary machine guns. Each looped variant plays its
 * loop sample three times and then its final sample once.
 */
package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.common.Lang;

import java.io.File;

import org.xnap.commons.i18n.I18n;

/**
 * Event for weapon sounds
 */
public class WeaponEvent extends SoundEvent
{
	private I18n i18n = Lang.geti18n();

	public WeaponEvent(String sName, int iSlot)
	{
		super(sName, iSlot);
		
		// Slots other than 0, 1 and 2 match no case, so samples, loops and the name are not set
		// here.
		switch (iSlot) {
		// If neither gun.wav nor gunloop.wav exists, this case sets nothing.
		case 0:
			// is the single gun sample available
			if (new File(dir.getAbsolutePath() + "/" + "gun.wav").exists()) {
				samples = new File[1];
				loops  = new int[1];
				loops[0] = 1;
				samples[0] = new File(dir.getAbsolutePath() + "/" + "gun.wav");
				this.sName = i18n.tr("gun");
			// is the looped AA gun sample available
			} else if (new File(dir.getAbsolutePath() + "/" + "gunloop.wav").exists()) {
				samples = new File[2];
				loops  = new int[2];
				// loops[i] is the play count for samples[i]: gunloop three times, then gunfinal
				// once.
				loops[0] = 3;
				loops[1] = 1;
				samples[0] = new File(dir.getAbsolutePath() + "/" + "gunloop.wav");
				samples[1] = new File(dir.getAbsolutePath() + "/" + "gunfinal.wav");
				this.sName = i18n.tr("AA gun");
			}
			break;

		case 1:
			samples = new File[2];
			loops  = new int[2];
			loops[0] = 3;
			loops[1] = 1;
			samples[0] = new File(dir.getAbsolutePath() + "/" + "mgloop.wav");
			samples[1] = new File(dir.getAbsolutePath() + "/" + "mgfinal.wav");
			this.sName = i18n.tr("Main MG");
			break;

		case 2:
			samples = new File[2];
			loops  = new int[2];
			loops[0] = 3;
			loops[1] = 1;
			samples[0] = new File(dir.getAbsolutePath() + "/" + "mg2loop.wav");
			samples[1] = new File(dir.getAbsolutePath() + "/" + "mg2final.wav");
			this.sName = i18n.tr("Aux MG");
			break;
		}

		validate();
	}

	public String getDescription()
	{
		return sName;
	}
}
