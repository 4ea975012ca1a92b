/*
 * Models one weapon sound: the constructor takes a main .wav file and a type code, builds a
 * localized description from the type and file name, and looks for an optional companion "final"
 * sample. Callers then use isSuitableFor to test which of the three slots the weapon fits,
 * getNames to get the sample names that slot uses, and getSample or getSamples to fetch the files.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;

import org.xnap.commons.i18n.I18n;

public class Weapon implements Constants {
	private String sType;
	private int iType;
	private String sName;

	/**
	 * Index SAMPLEMAIN holds the constructor's file; SAMPLEFINAL holds the companion file, or null
	 * when none exists.
	 */
	private File[] samples = new File[2];

	private I18n i18n = Lang.geti18n();

	public static final int WEAPONSLOTS = 3;

	public static final int MAINGUN = 0;
	public static final int MAINMG = 1;
	public static final int AUXMG = 2;

    public static final int TYPENONE = 0;
    public static final int TYPEGUN = 1;
    public static final int TYPEAA = 2;
    public static final int TYPEMG = 3;
    public static final int TYPEPISTOL = 4;
    public static final int TYPEUNKNOWN = 5;

    public static final int SAMPLEMAIN = 0;
    public static final int SAMPLEFINAL = 1;

    public static final String[] MAINGUNSINGLE = {"gun"};
    public static final String[] MAINGUNLOOP = {"gunloop", "gunfinal"};
    public static final String[] MAINMGLOOP = {"mgloop", "mgfinal"};
    public static final String[] AUXMGLOOP = {"mg2loop", "mg2final"};

	/**
	 * Constructor.
	 */
	public Weapon(File file, int iType) throws Exception {
		this.iType = iType;
		switch(iType) {
		case TYPEGUN:
			sType = i18n.tr("Gun"); break;
		case TYPEAA:
			sType = i18n.tr("AA-gun"); break;
		case TYPEMG:
			sType = i18n.tr("MG"); break;
		// TYPEPISTOL and TYPEUNKNOWN land here, so a pistol is described as "Unknown".
		default:
			sType = i18n.tr("Unknown"); break;
		}
		// For example "heavy_gun.wav" becomes "heavy gun".
		sName = file.getName().replace('_', ' ').replace(".wav", "");

		samples[SAMPLEMAIN] = file;
		if (!samples[SAMPLEMAIN].exists()) {
			Logger.printDebug("WEAPON: " + "no main.wav in " + file.getAbsolutePath(), Logger.DEBUGERROR);
			// Thrown before the companion lookup, so a missing main file yields no Weapon object.
			throw new FileNotFoundException();
		}

		// For "dir/gun.wav" this checks "dir/gun_.wav"; replace acts on every ".wav" in the joined
		// path, directories included.
		samples[SAMPLEFINAL] = new File((file.getParent()+"/"+file.getName()).replace(".wav", "_.wav"));
		if (!samples[SAMPLEFINAL].exists()) {
			samples[SAMPLEFINAL] = null;
		}

		Logger.printDebug("WEAPON: " + "added " + file.getAbsolutePath() + " type:" + sType + " Name:" + sName, Logger.DEBUGINFO);
	}

	public int getType() {
		return iType;
	}

	public String getDescription() {
		return sType + ": " + sName;
	}

	public File getSample(int iIndex) {
		return samples[iIndex];
	}

	/**
	 * Returns both files only when the final sample exists.
	 */
	public File[] getSamples() {
		if (samples[SAMPLEMAIN]==null)
			return null;
		else
		if (samples[SAMPLEMAIN]!=null && samples[SAMPLEFINAL]!=null)
			return samples;
		else {
			// Without a final sample, callers get a one-element array holding just the main file.
			File[] files = new File[1];
			files[0] = samples[SAMPLEMAIN];
			return files;
		}
	}

	public boolean isSuitableFor(int iSlot) {
		// AA types fit every slot, pistols only the two MG slots, and TYPENONE or TYPEUNKNOWN no
		// slot.
		if ((iSlot==MAINGUN) &&
			((iType==TYPEGUN) || (iType==TYPEAA))) return true;
		else
			if (((iSlot==MAINMG) || (iSlot==AUXMG)) &&
			((iType==TYPEAA) || (iType==TYPEMG) || (iType==TYPEPISTOL) )) return true;
			else
				return false;
	}

	public String[] getNames(int iSlot) {
		switch(iSlot) {
		case MAINGUN:
			// A gun uses the single "gun" name; other types, such as AA, get the loop-plus-final
			// pair.
			if ((getType()==Weapon.TYPEGUN) || (getType()==Weapon.TYPEPISTOL))
				return MAINGUNSINGLE;
			else
				return MAINGUNLOOP;
		case MAINMG:
			return MAINMGLOOP;
		case AUXMG:
			return AUXMGLOOP;
		default:
			// Reached for any slot number other than 0, 1 or 2.
			return null;
		}
	}

}
