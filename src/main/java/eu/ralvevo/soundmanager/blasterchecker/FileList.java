package eu.ralvevo.soundmanager.blasterchecker;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.xnap.commons.i18n.I18n;

public class FileList extends ArrayList<FileEntry> implements Constants {
	private static final long serialVersionUID = 1L;

	private boolean bLegacy = false;

	private boolean bEmpty = true;

	private String sDescription = "unknown";
	private String sAuthor = "unknown";

	private I18n i18n = Lang.geti18n();

	public FileList() {
		super();
	}

	public FileList(File[] list) {
		super();

		sDescription = i18n.tr("unknown");

		// parse list of files; a folder that could not be read gives none
		for (File f : list == null ? new File[0] : list) {
			String name = f.getName().toLowerCase().trim();

			Logger.printDebug("FILELIST: adding " + name, Logger.DEBUGINFO);

			// ignore hidden files
			if (name.startsWith(".")) {
			    continue;
			}

			// add entry if matching sound format is found
			if (name.endsWith(".wav")) {
				// Names are lowercased first, so "FS1.WAV" also marks the set as legacy.
				if (name.startsWith("fs")) {
					bLegacy = true;
				}
				add(new FileEntry(f));
			}

			// look for sampleset description
			if (name.equals("info.txt")) {
				String s = Common.readFile(f);

				// Text before the first " by " becomes the description and everything after it the
				// author. Without " by " both keep their defaults.
				if (s != null && s.contains(" by ")) {
					sDescription = s.substring(0, s.indexOf(" by "));
					sAuthor = s.substring(s.indexOf(" by ") + 4);
				}
			}
		}
		// The list only holds .wav entries, so a directory with no samples shows "none" even when
		// info.txt gave a description.
		if (size() == 0) {
			sDescription = i18n.tr("none");
		}
	}

	public FileList(String desc) {
		// use provided description
		super();
		sDescription = desc;
	}

	/**
	 * [ADD] add a new entry to the list
	 * 
	 * @param f
	 *            file to be added to the list
	 */
	public boolean add(FileEntry f) {
		// bEmpty only ever goes from true to false. Removing entries does not reset it, so isEmpty
		// can disagree with size().
		bEmpty = false;

		return super.add(f);

	}

	/**
	 * [FIND] Check if an entry with correct format matches the given prefix
	 * 
	 * @param s
	 * @return true if found
	 */
	public boolean find(String s) {
		for (FileEntry f : this) {
			if (f.isEqual(s)) {
				if (f.isFormatOK()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * [FIND] Check if an entry with correct format matches the given prefix
	 * and mark the first match as used
	 * 
	 * @param s
	 *            Prefix of Files to get
	 * @return true if found
	 */
	public boolean findAndMark(String s) {
		for (FileEntry f : this) {
			if (f.isEqual(s)) {
				if (f.isFormatOK()) {
					f.setUsed();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * [GET] Return the number of samples found while marking all used
	 * 
	 * @param prefix
	 * @param iMax
	 *            maximal number of samples to check
	 * @return number of samples found
	 */
	public int getCount(String prefix, int iMax) {
		int iCount = 0;
		int iCurrent = 1;
		String sName;

		// up to 9 files will be prefixed with a 0 if max count is greater
		// than 9, except user sounds (as SampleType names them)
		if (iMax < 10 || prefix.equals("user")) {
			sName = prefix + iCurrent;
		} else {
			sName = prefix + "0" + iCurrent;
		}

		for (int i = 0; i < size(); i++) {
			FileEntry f = get(i);
			if (f.isEqual(sName)) {
				f.setUsed();

				iCount++;
				iCurrent++;
				// restart search from the first entry
				i = -1;

				// optimization: check will be stopped once the maximum
				// number are reached + 1
				if (iCount > iMax) {
					return iCount;
				}

				// up to 9 files will be prefixed with a 0 if max count is
				// greater than 9, except user sounds
				if (iMax < 10 || prefix.equals("user")) {
					sName = prefix + iCurrent;
				} else if (iCurrent < 10) {
					sName = prefix + "0" + iCurrent;
				} else {
					sName = prefix + iCurrent;
				}
			}
		}
		return iCount;
	}

	/**
	 * [STATUS] Check if sampleset is using legacy format
	 * 
	 * @return true if legacy sampleset
	 */
	public boolean isLegacy() {
		return bLegacy;
	}

	/**
	 * [STATUS] Check if empty
	 * 
	 * @return true if empty
	 */
	public boolean isEmpty() {
		return bEmpty;
	}

	/**
	 * [STATUS] Get the sampleset description as provided in the info.txt file
	 * 
	 * @return sampleset description
	 */
	public String getDescription() {
		return sDescription;
	}

	/**
	 * [STATUS] Get the sampleset author as provided in the info.txt file
	 * 
	 * @return sampleset author
	 */
	public String getAuthor() {
		return sAuthor;
	}

	/**
	 * [GET] Return all Files with wrong format within the list
	 * 
	 * @return FileList
	 */
	public FileList getErrorous() {
		FileList list = new FileList(sDescription);
		for (FileEntry f : this) {
			if (!f.isFormatOK()) {
				list.add(f);
			}
		}
		return list;
	}

	/**
	 * [GET] Return all files that are not used
	 * 
	 * @return FileList
	 */
	public FileList getUnused() {
		FileList list = new FileList(sDescription);
		for (FileEntry f : this) {
			if (!f.isUsed()) {
				// exclude if wrong format
				if (!f.isFormatOK()) {
					continue;
				}

				list.add(f);
			}
		}
		return list;
	}

	/**
	 * [GET] Return all encrypted samples
	 * 
	 * @return FileList
	 */
	public FileList getEncrypted() {
		FileList list = new FileList(sDescription);
		for (FileEntry f : this) {
			if (f.isEncrypted()) {
				// exclude if wrong format
				if (!f.isFormatOK()) {
					continue;
				}

				list.add(f);
			}
		}
		return list;
	}

}
