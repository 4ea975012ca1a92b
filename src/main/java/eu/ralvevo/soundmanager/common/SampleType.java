/*
 * Maps a sample prefix and index to a sample type with a valid index range, and to the .wav file
 * name for that slot. A fixed table of 32 types is built on the first lookup and shared by all
 * callers. Group names "weapon", "turret" and "misc" select a concrete prefix by index before the
 * table search.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

public class SampleType implements Constants
{
	private String sPrefix;
	/**
	 * 0 means one unnumbered file; otherwise the highest slot number.
	 */
	private int iMax;
	private int iStart;
	
	private static SampleType sampleTypeArray[] = null;
	
	/**
	 * Single unnumbered file: range 0 to 0, so only index 0 or the -1 "any" lookup matches.
	 */
	public SampleType(String sPrefix)
	{
		this.sPrefix = sPrefix;
		this.iMax = 0;
		this.iStart = 0;
	}
	
	/**
	 * Numbered slots 1 through iMax.
	 */
	public SampleType(String sPrefix, int iMax)
	{
		this.sPrefix = sPrefix;
		this.iMax = iMax;
		this.iStart = 1;
	}
	
	public SampleType(String sPrefix, int iStart, int iMax)
	{
		this.sPrefix = sPrefix;
		this.iMax = iMax;
		this.iStart = iStart;
	}
	
	public String getPrefix()
	{
		return sPrefix;
	}
	
	public int getMax()
	{
		return iMax;
	}
	
	public int getStart()
	{
		return iStart;
	}
	
	public static SampleType get(String sPrefix)
	{
		return get(sPrefix, -1);
	}
	
	public static SampleType get(String sPrefix, int iIndex)
	{
		// Filled once; later calls reuse the same entries.
		if (sampleTypeArray == null)
		{
			sampleTypeArray = new SampleType[32];
			sampleTypeArray[0] = new SampleType("amb", MAXAMBIENT);
			sampleTypeArray[1] = new SampleType("chains", MAXCOLLAT);
			sampleTypeArray[2] = new SampleType("impact", MAXIMPACT);
			sampleTypeArray[3] = new SampleType("motcold", MAXMOTCOLD);
			sampleTypeArray[4] = new SampleType("motwarm", MAXMOTWARM);
			sampleTypeArray[5] = new SampleType("motoff", MAXMOTOFF);
			sampleTypeArray[6] = new SampleType("motstar", MAXMOTSTART);
			sampleTypeArray[7] = new SampleType("motacc", MAXMOTACC);
			sampleTypeArray[8] = new SampleType("motcrui", MAXMOTCRUISE);
			sampleTypeArray[9] = new SampleType("motbrk", 3);
			sampleTypeArray[10] = new SampleType("motshup", 2, 3);
			sampleTypeArray[11] = new SampleType("motshdn", 2, 3);
			sampleTypeArray[12] = new SampleType("motidle");
			sampleTypeArray[13] = new SampleType("turret");
			sampleTypeArray[14] = new SampleType("turalt");
			sampleTypeArray[15] = new SampleType("user", MAXUSER);
			sampleTypeArray[16] = new SampleType("gunloop");
			sampleTypeArray[17] = new SampleType("gunfinal");
			sampleTypeArray[18] = new SampleType("mgloop");
			sampleTypeArray[19] = new SampleType("mgfinal");
			sampleTypeArray[20] = new SampleType("mg2loop");
			sampleTypeArray[21] = new SampleType("mg2final");
			sampleTypeArray[22] = new SampleType("gun");
			sampleTypeArray[23] = new SampleType("gunelev");
			sampleTypeArray[24] = new SampleType("turn");
			sampleTypeArray[25] = new SampleType("motaux");
			sampleTypeArray[26] = new SampleType("turron");
			sampleTypeArray[27] = new SampleType("turroff");
			sampleTypeArray[28] = new SampleType("turalon");
			sampleTypeArray[29] = new SampleType("turaloff");
			sampleTypeArray[30] = new SampleType("gunelon");
			sampleTypeArray[31] = new SampleType("guneloff");
		}
		// The index picks the prefix and is then forced to 0, e.g. ("weapon", 1) finds "mgloop";
		// an index outside the cases keeps "weapon", which matches no entry and returns null.
		if (sPrefix.equals("weapon"))
		{
			switch (iIndex)
			{
				case 0:
					sPrefix = "gun";
					break;
				case 1:
					sPrefix = "mgloop";
					break;
				case 2:
					sPrefix = "mg2loop";
					break;
			}
			iIndex = 0;
		}
		// An index outside the cases keeps "turret", which is itself a table entry, so it still
		// returns the "turret" type.
		if (sPrefix.equals("turret"))
		{
			switch (iIndex)
			{
				case 0:
					sPrefix = "turret";
					break;
				case 1:
					sPrefix = "turalt";
					break;
				case 2:
					sPrefix = "gunelev";
					break;
			}
			iIndex = 0;
		}
		if (sPrefix.equals("misc"))
		{
			switch (iIndex)
			{
				case 0:
					sPrefix = "motaux";
					break;
				case 1:
					sPrefix = "turn";
					break;
			}
			iIndex = 0;
		}
		// The first prefix match decides: -1 accepts it, an index inside start..max returns it,
		// anything else stops the search and returns null; "motshup" gives null for index 1 and a
		// match for index 2.
		for (SampleType st : sampleTypeArray)
			if (st.getPrefix().equals(sPrefix))
			{
				if (iIndex == -1) return st;
				else if (st.getMax() >= iIndex && st.getStart() <= iIndex) return st;
				else break;
			}
		Logger.printDebug(
				"SAMPLETYPE: no type for " + sPrefix + " " + iIndex,
				Logger.DEBUGERROR);
		return null;
	}
	
	/**
	 * Returns null for an invalid prefix or index; otherwise the name is built from the prefix as
	 * passed in.
	 */
	public static String getFilename(String sPrefix, int iIndex)
	{
		String s;
		SampleType st = get(sPrefix, iIndex);
		if (st == null) return null;
		// Types with max above 9 pad one-digit indexes, so a type with max 12 gives "amb03.wav"
		// for index 3; "user" is never padded and smaller ranges give names such as "motbrk2.wav".
		if (st.getMax() == 0) s = sPrefix + ".wav";
		else if (st.getMax() > 9 && iIndex < 10 && !sPrefix.equals("user")) s = sPrefix + "0"
				+ iIndex + ".wav";
		else s = sPrefix + iIndex + ".wav";
		return s;
	}
}
