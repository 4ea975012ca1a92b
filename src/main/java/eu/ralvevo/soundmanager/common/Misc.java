package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;

import org.xnap.commons.i18n.I18n;

/**
 * Misc sound (motor aux or turret rotation) held in a wav file
 * 
 */
public class Misc implements Constants {

	/**type of this sound according to slot*/
	private int iType;

	/**type name of this sound according to slot*/
	private String sType;

	/**Sound name*/
	private String sName;

	/**the file that holds this sound*/
	private File sample;

	private I18n i18n = Lang.geti18n();

	/**number of slots in this class*/
	public static final int MISCSLOTS = 2;

	/**slot no for motor aux sound*/
	public static final int MOTAUX = 0;

	/**slot no for turret rotation sound*/
	public static final int TURN = 1;

	/**no specific type defined*/
	public static final int TYPENONE = 0;

	/**this sound is a motor aux sound*/
	public static final int TYPEAUX = 1;

	/**this sound is a turret rotation sound*/
	public static final int TYPETURN = 2;

	/**Aux slot name*/
	public static final String TYPEAUXNAME = "motaux"; //$NON-NLS-1$

	/**Turn slot name*/
	public static final String TYPETURNNAME = "turn"; //$NON-NLS-1$

	/**
	 * Constructor based on file
	 */
	public Misc(File file, int iType) throws Exception {
		this.iType = iType;
		// sType is always empty, so the log line below shows an empty type.
		sType = "";
		// Underscores become spaces and the first ".wav" is removed, so "big_gun.wav" shows as
		// "big gun".
		sName = file.getName().replace('_', ' ').replace(".wav", "");
		sample = file;

		if (!sample.exists()) {
			Logger.printDebug("MISC: no wav in " + file.getAbsolutePath(), Logger.DEBUGERROR);
			throw new FileNotFoundException();
		}

		Logger.printDebug("MISC: added " + file.getAbsolutePath() + " type:" + sType + " Name:" + sName, Logger.DEBUGINFO);
	}

	/**return the type of this sound*/
	public int getType() {
		return iType;
	}

	/**Return the description of this element**/
	public String getDescription() {
		return sName;
	}

	/**Return the sample set file that holds this element**/
	public File getSample() {
		return sample;
	}

	/**check if this sound is suitable for the slot provided in parameter*/
	public boolean isSuitableFor(int iSlot) {
		// A sound fits a slot only when its type matches: MOTAUX with TYPEAUX, TURN with TYPETURN.
		if (iSlot == MOTAUX && iType == TYPEAUX) return true;
		if (iSlot == TURN && iType == TYPETURN) return true;
		return false;
	}

	/**retrieve the name of the slot according to its number*/
	public String getName(int iSlot) {
		// Slots other than MOTAUX and TURN have no name and return null.
		switch (iSlot) {
		case MOTAUX:
			return TYPEAUXNAME;
		case TURN:
			return TYPETURNNAME;
		default:
			return null;
		}
	}
}
