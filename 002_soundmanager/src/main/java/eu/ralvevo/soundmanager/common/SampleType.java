package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

public class SampleType implements Constants {
    private String sPrefix;
    private int iMax;
    private int iStart;
	
    /**
     * Built lazily on first lookup and shared by all callers; the first fill is not synchronized.
     */
    private static SampleType[] sampleTypeArray;
	
    public SampleType(String sPrefix) {
        this.sPrefix = sPrefix;
        // A max of 0 marks a single-file type with no index in the name.
        this.iMax = 0;
        this.iStart = 0;
    }

    public SampleType(String sPrefix, int iMax) {
        this.sPrefix = sPrefix;
        this.iMax = iMax;
        this.iStart = 1;
    }

    public SampleType(String sPrefix, int iStart, int iMax) {
        this.sPrefix = sPrefix;
        this.iMax = iMax;
        this.iStart = iStart;
    }
	
    public String getPrefix() {
        return sPrefix;
    }
	
    public int getMax() {
        return iMax;
    }
	
    public int getStart() {
        return iStart;
    }
	
    public static SampleType get(String sPrefix) {
        // -1 means "any index": the type is returned without range checking.
        return get(sPrefix, -1); 
    }

    public static SampleType get(String sPrefix, int iIndex) {
        if (sampleTypeArray==null) {
            sampleTypeArray = new SampleType[24];
            sampleTypeArray[0] = new SampleType("amb",20);
            sampleTypeArray[1] = new SampleType("chains",20);
            sampleTypeArray[2] = new SampleType("impact",20);

            sampleTypeArray[3] = new SampleType("motcold",9);    // engine
            sampleTypeArray[4] = new SampleType("motwarm",9);    // engine
            sampleTypeArray[5] = new SampleType("motoff",9);     // engine
            sampleTypeArray[6] = new SampleType("motstar",5);    // engine
            sampleTypeArray[7] = new SampleType("motacc",3);    // engine
            sampleTypeArray[8] = new SampleType("motcrui",3);  // engine
            sampleTypeArray[9] = new SampleType("motbrk",3);    // engine
            // These two start at index 2, so index 1 is out of range, e.g. motshup2 and motshup3
            // are valid.
            sampleTypeArray[10] = new SampleType("motshup",2,3);  // engine
            sampleTypeArray[11] = new SampleType("motshdn",2,3);  // engine
            sampleTypeArray[12] = new SampleType("motidle");

            sampleTypeArray[13] = new SampleType("turret",8);
            sampleTypeArray[14] = new SampleType("turalt",8);
            sampleTypeArray[15] = new SampleType("user",8);
            sampleTypeArray[16] = new SampleType("gunloop");
            sampleTypeArray[17] = new SampleType("gunfinal");

            sampleTypeArray[18] = new SampleType("mgloop");
            sampleTypeArray[19] = new SampleType("mgfinal");
            sampleTypeArray[20] = new SampleType("mg2loop");
            sampleTypeArray[21] = new SampleType("mg2final");
            sampleTypeArray[22] = new SampleType("gun");
            sampleTypeArray[23] = new SampleType("gunelev");
        }

        // "weapon" maps a slot number to its prefix and then checks index 0; an unknown slot keeps
        // "weapon", matches no type and returns null.
        if (sPrefix.equals("weapon")) {
            switch (iIndex) {
                case Weapon.MAINGUN:
                    sPrefix = "gun";
                    break;
                case Weapon.MAINMG:
                    sPrefix = "mgloop";
                    break;
                case Weapon.AUXMG:
                    sPrefix = "mg2loop";
                    break;
            }
            iIndex = 0;
        }

        for (SampleType st : sampleTypeArray) {
            if (st.getPrefix().equals(sPrefix)) {
                if (iIndex == -1) {
                    return st;
                }
                // An out-of-range index ends the search and returns null.
                if ((st.getMax() < iIndex) || (st.getStart() > iIndex)) {
                    break;
                }
                return st;
            }
        }
        Logger.printDebug("SAMPLETYPE: " + "no type for " + sPrefix+" "+iIndex, 5);
        return null;
    }

    /** returns sample name with respect to it's index 
     * 
     * @param sPrefix
     * @param iIndex
     * @return
     */
    public static String getFilename(String sPrefix, int iIndex) {

        SampleType st = get(sPrefix, iIndex);
        if (st==null) {
            return null;
        }

        String s;
        // Single types always use the bare prefix, whatever index is passed, e.g. "gunelev.wav".
        if (st.getMax()==0) { // single
            s = sPrefix + ".wav";      
        }
        else {

            // Types with more than 9 entries are zero-padded to two digits: amb with 7 gives
            // "amb07.wav", while motcold 7 gives "motcold7.wav".
            if ((st.getMax()>9) && (iIndex<10)) {
                s = sPrefix + "0" + iIndex + ".wav";
            }
            else {
                s = sPrefix + iIndex + ".wav";
            }
        }

        return s;
    }	
}
