package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class MiscList extends LinkedList<Misc> implements Constants {

	/**Version ID*/
	static final long serialVersionUID = 19088743L;

	/**identify the current motor aux listed in the current list of motor aux*/
	private Misc current = null;

	/**
	 * Build the list based on the file given in parameter
	 * 
	 */
	public MiscList(File path, int iSlot) {

		Logger.printDebug("ML: creating in " + path.getAbsolutePath(), Logger.DEBUGINFO);
		// Slots other than TURN and MOTAUX leave the list empty.
		if (iSlot == Misc.TURN) {
			loadMisc(new File(path.getAbsoluteFile() + RESTURN), iSlot, Misc.TYPETURN);
		} else if (iSlot == Misc.MOTAUX) {
			loadMisc(new File(path.getAbsoluteFile() + RESMOTAUX), iSlot, Misc.TYPEAUX);
		}

		//sort list
		Collections.sort(this, new Comparator<Misc>() {

			@Override
			public int compare(Misc first, Misc second) {
				// Sorting by shown name ignoring case keeps the list order stable for the combo
				// box and getCurrentIndex.
				return first.getDescription().compareToIgnoreCase(second.getDescription());
			}
		});
	}

	/**
	 * read a directory and add its wav files to the list
	 */
	private void loadMisc(File path, int iSlot, int iType) {
		File[] files = path.listFiles();
		long lSize = 0;

		try {
			File file = null;
			switch (iType) {
			case Misc.TYPEAUX:
				file = SampleSet.get().get(Misc.TYPEAUXNAME);
				break;
			case Misc.TYPETURN:
				file = SampleSet.get().get(Misc.TYPETURNNAME);
				break;
			default:
				break;
			}
			//compare file size
			if (file != null) lSize = file.length();
		} catch (IOException e) {
			Logger.printDebug("TL: no sample in the current set", Logger.DEBUGINFO);
		}

		// listFiles returns null for a missing directory, which then adds nothing.
		for (int i = 0; files != null && i < files.length; i++) {
			// Hidden entries and CVS folders are skipped.
			if (files[i].getName().startsWith(".") || files[i].getName().startsWith("CVS")) continue; //$NON-NLS-1$
			Misc element;

			try {
				element = new Misc(files[i], iType);
			} catch (Exception e) {
				Logger.printDebug("ML: adding " + files[i].getName() + " failed", Logger.DEBUGINFO);
				continue;
			}
			if (element.isSuitableFor(iSlot)) {
				add(element);
				// Matching is by length only; with several equal-size files the last one read
				// wins, and with no sample set lSize stays 0 so only empty files match.
				if (files[i].length() == lSize) this.current = element;
			}
		}
	}

	/**
	 * return an array containing strings describing the objects of the list
	 */
	public String[] getArray() {
		String[] str = new String[this.size()];
		for (int i = 0; i < this.size(); i++) {
			Misc element = this.get(i);
			str[i] = element.getDescription();
		}
		return str;
	}

	/**
	 * return the index of the current motor aux on the list
	 */
	public int getCurrentIndex() {
		// Returns -1 when no file matched the current sample.
		return this.indexOf(this.current);
	}

}
