package eu.ralvevo.soundmanager.blasterchecker;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.xnap.commons.i18n.I18n;

/**
 * A list of sound files read from one directory, with a description and an author taken from its
 * info.txt.
 */
public class FileList extends ArrayList<FileEntry> implements Constants {
    private static final long serialVersionUID = 1L;

    /**
     * Set when any .wav name starts with "fs"; it never goes back to false.
     */
    private boolean bLegacy = false;
    /**
     * Tracked separately from size(); only add() clears it, so a list built from a description
     * alone reports empty.
     */
    private boolean bEmpty = true;
    private String sDescription = "unknown";
    private String sAuthor = "unknown";
    private I18n i18n = Lang.geti18n();

    public FileList() {

    }

    /**
     * Constructor from files
     */
    public FileList(File[] list) {
        sDescription = i18n.tr("unknown");
        for (File f : list) {
            // Names are lowercased and trimmed, so ".WAV" and "Info.txt" also match.
            String name = f.getName().toLowerCase().trim();
            Logger.printDebug("FILELIST: adding " + name, DEBUGINFO);
            if (name.endsWith(".wav")) {
                if (name.startsWith("fs"))
                    bLegacy = true;
                add(new FileEntry(f));
            }
            if (name.equals("info.txt")) {
                String s = Common.readFile(f);
                // The text is split at the first " by ": for "Tank set by Someone " this gives
                // description "Tank set" and author "Someone " (readFile leaves a trailing space).
                if (s != null && s.contains(" by ")) {
                    sDescription = s.substring(0, s.indexOf(" by "));
                    sAuthor = s.substring(s.indexOf(" by ") + 4);
                }
            }
        }
        // Only .wav files count, so a directory holding just info.txt still reads as "none".
        if (this.size() == 0)
            sDescription = i18n.tr("none");
    }

    public FileList(String desc) {
        sDescription = desc;
    }

    /**
     * Every insert goes through here, so bEmpty stays in step with what was added.
     */
    @Override
    public boolean add(FileEntry f) {
        bEmpty = false;
        boolean res = super.add(f);
        return res;

    }

    /**
     * A name only counts as found if the entry's format is also OK.
     */
    public boolean find(String s) {
        for (FileEntry f : this)
            if (f.isEqual(s)) {
                if (f.isFormatOK())
                    return true;
            }

        return false;
    }

    /**
     * Like find(), but it also marks the matching entry as used, so getUnused() leaves it out.
     */
    public boolean findAndMark(String s) {
        for (FileEntry f : this)
            if (f.isEqual(s)) {
                if (f.isFormatOK()) {
                    f.setUsed();
                    return true;
                }
            }

        return false;
    }

    /**
     * Returns the number of files found for prefix up to max number
     * the files presence, availability and order of the file names is checked. File names must be in sequence
     */
    public int getCount(String prefix, int iMax) {
        // Names run prefix1, prefix2, and so on; when iMax is 10 or more they are zero-padded to
        // two digits, as in prefix01 up to prefix99.
        String sName;
        int iCount = 0;
        int iCurrent = 1;

        if (iMax < 10)
            sName = prefix + iCurrent;
        else
            sName = prefix + "0" + iCurrent;

        for (int i = 0; i < size(); i++) {
            FileEntry f = get(i);
            if (f.isEqual(sName)) {
                f.setUsed();
                iCount++;
                iCurrent++;
                // restart the scan from the first entry
                i = -1;
                // This can return iMax + 1, which lets callers see that there are more files than
                // allowed.
                if (iCount > iMax)
                    return iCount;

                if (iMax < 10) {
                    sName = prefix + iCurrent;
                } else {
                    if (iCurrent < 10)
                        sName = prefix + "0" + iCurrent;
                    else
                        sName = prefix + iCurrent;
                }
            }
        }

        return iCount;
    }

    public boolean isLegacy() {
        return bLegacy;
    }

    @Override
    public boolean isEmpty() {
        return bEmpty;
    }

    public String getDescription() {
        return sDescription;
    }

    public String getAuthor() {
        return sAuthor;
    }

    /**
     * The returned lists share their entries with this one and keep its description.
     */
    public FileList getErrorous() {
        FileList list = new FileList(sDescription);
        for (FileEntry f : this)
            if (!f.isFormatOK())
                list.add(f);

        return list;
    }

    /**
     * Only entries with an OK format that no find or count call has marked.
     */
    public FileList getUnused() {
        FileList list = new FileList(sDescription);
        for (FileEntry f : this)
            if (!f.isUsed())
                if (f.isFormatOK())
                    list.add(f);

        return list;
    }

    public FileList getEncrypted() {
        FileList list = new FileList(sDescription);
        for (FileEntry f : this)
            if (f.isEncrypted())
                if (f.isFormatOK())
                    list.add(f);

        return list;
    }
}
