package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;

/** Holds version information read from the settings file. */
public class Version implements Constants
{
	/** Defines that the version has not been determined yet. */
	public static final int UNKWNONVERSION = -1;

	/** Defines that current application mode is the <b>old detection</b> mode. */
	public static final int OLDVERSION = 0;

	/** Defines that current application mode is the <b>sample detection</b> mode. */
	public static final int NEWVERSION = 1;
	
	/** Identification strings that may be found in the settings file. */
	public static final String IDENTECO = "TT_FusECO", IDENTPRO = "TT_FusPRO", IDENTMAR = "TT_FusMAR", IDENTPUMA = "TT_FusPuma", IDENTSRVM = "TT_SRVM";

	/**
	 * The order must match VERSIONS index for index.
	 */
	public static final String IDENTS[] = {
		IDENTECO,
		IDENTPRO,
		IDENTMAR,
		IDENTPUMA,
		IDENTSRVM
	};

	/** Minimum version for each entry of {@link #IDENTS IDENTS} to enable the new version mode. */
	public static final double[] VERSIONS = {
		2.0, 2.0, 2.0, 2.0, 2.0
	};

	private static String sIdent = null;
	
	private static double dVersion = 0;
	
	private static int iVer = UNKWNONVERSION;
	
	public static int getVersion()
	{
		if(iVer == UNKWNONVERSION)
		{
			// The mode is set before the file is read, so a failed detection is cached as the old
			// mode and the file is not read again.
			iVer = Version.OLDVERSION;
			
			String s = Common.readFile(new File(Ressources.get("")+RESVERSIONFILE));
						
			String l = null;
			
			if(s != null)
			{
				// The file is split on whitespace, and only the first token starting with "IV0" is
				// used. For example, "IV0TT_FusPRO2.1" gives ident "TT_FusPRO" and version 2.1.
				String[] t = s.split("\\s+");
				
				for(String u : t)
				{					
					if(u.startsWith("IV0"))
					{
						l = u.replace("IV0", "");
						break;
					}
				}
			}
			
			if(l != null)
			{			
				for(int i=0; i< IDENTS.length; i++)
				{
					String ident =IDENTS[i];
					
					if(l.startsWith(ident))
					{
						sIdent = ident;
						l = l.replace(sIdent, "");
						
						// A remainder that is not a number, or is empty, does not enable the mode.
						if(l != null && l.matches("\\d+(\\.\\d+)?") && Double.parseDouble(l) >= VERSIONS[i])
						{
							dVersion = Double.parseDouble(l);
							iVer = Version.NEWVERSION;
							Logger.printDebug("VERSION: new version mode", Logger.DEBUGINFO);
							return iVer;
						}
					}
				}			
			}
			
			// If no ident matches at or above its minimum version, the ident and version are
			// reset, so getIdent returns null in old mode.
			sIdent = null;
			dVersion = 0;
			
			Logger.printDebug("VERSION: old version mode", Logger.DEBUGINFO);
		}
		
		return iVer;
	}
	
	public static String getIdent()
	{
		// This re-runs detection only while the ident is null, but once iVer is cached, getVersion
		// does not change the ident.
		if(sIdent == null)
			getVersion();

		return sIdent;
	}
	
	public static String getDefaultSampleSet()
	{
		if (sIdent == null){
		 // Sample set not found yet. Determine...
			getVersion();
			// if it's still null
			if (sIdent == null){
				// return default: Tiger I v1.2
				return "Tiger I V1.2 NextGen";
			}
		}
		
		// at this point, ident has been detected.
		// Determine sample set to load from ident.
		if(sIdent.equals(IDENTMAR))
		return "Chaperon V1.0";
		else if(sIdent.equals(IDENTPUMA))
		return "SdKfz234/1 V1.0 NextGen";
		else
		return "Tiger I V1.2 NextGen";

	}
}
