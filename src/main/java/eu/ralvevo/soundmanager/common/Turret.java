package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;

import org.xnap.commons.i18n.I18n;

/** Class that implements sound of a turret and provides access to its description, samples and type.
 *  
 *  Type of the turret is one of the turret constants in this class:
 *  <br>{@link #TYPENONE TYPENONE} - an unknown type turret<br>
 *  {@link #TYPETURRETSTD TYPETURRETSTD} - normal turret<br>
 *  {@link #TYPETURRETALT TYPETURRETALT} - alternative - that is used as additional turret <br>
 *  {@link #TYPEELEVATION TYPEELEVATION} - a dummy gun elevation sound
 *  <br>
 *
 *  Turret consists of up to three samples: the main sound, 
 *  the sound of the turret being turned on and the sound of the turret being turned off. 
 *  Sample names of a turret are determined by their sample files and are one of the following.
 *
 *  Turret names are as following.
 *  <br>
 *  {@link #TYPETURRETSTD TYPETURRETSTD}: {@link #TURRETSTDSINGLE TURRETSTDSINGLE} or 
 *  	{@link #TURRETSTDCOMPOUND TURRETSTDCOMPOUND}<br>
 *  {@link #TYPETURRETALT TYPETURRETALT}: {@link #TURRETALTSINGLE TURRETALTSINGLE} or
 *  	{@link #TURRETALTCOMPOUND TURRETALTCOMPOUND}<br>
 *  {@link #TYPEELEVATION TYPEELEVATION}: {@link #TURRETELEVSINGLE TURRETELEVSINGLE} or
 *  	{@link #TURRETELEVCOMPOUND TURRETELEVCOMPOUND}<br>
 *  
 */
public class Turret implements Constants
{
	/**
	 * sType is always the empty string here; it only appears in the debug log line.
	 */
	private String sType, sName;
	private int iType;
	
	/**
	 * Indexed by SAMPLEMAIN, SAMPLEON and SAMPLEOFF. After construction slot 0 is never null,
	 * while slots 1 and 2 are null when their derived files are absent.
	 */
	private File[] samples = new File[TURRETSLOTS];
	private I18n i18n = Lang.geti18n();

	/** Defines number of samples per turret. <br/> Used just internally. */
	public static final int TURRETSLOTS = 3;
	
	/** Defines the turret slot containing the main turret sample. */
	public static final int TURRETSTD = 0;
	
	/** Defines the turret slot containing the alternative turret sample. */
	public static final int TURRETALT = 1;

	/** Defines the turret slot containing the elevation sample. */
	public static final int ELEVATION = 2;

	/** Defines that no type has been provided by sample file. */
	public static final int TYPENONE = 0;
	
	/** Defines the type of a common or default turret. */
	public static final int TYPETURRETSTD = TURRETSTD+1;
	
	/** Defines the type of an alternative turret. */
	public static final int TYPETURRETALT = TURRETALT+1;

	/** Defines the type of a elevation sound. */
	public static final int TYPEELEVATION = ELEVATION+1;

	/** Defines an unknown type; has the same value as {@link #TYPEELEVATION TYPEELEVATION}. */
	public static final int TYPEUNKNOWN = TYPEELEVATION;
	
	/** Defines array index of Main turret sample. Use to access samples of Turret instance.*/
	public static final int SAMPLEMAIN = 0;
	
	/** Defines array index of Turning on sample. Use to access samples of Turret instance.*/
	public static final int SAMPLEON = 1;

	/** Defines array index of Turning off sample. Use to access samples of Turret instance. */
	public static final int SAMPLEOFF = 2;

	/** Defines name of a default turret with a single sample.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETSTDSINGLE = {"turret"};

	/** Defines names of a default turret with three samples.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETSTDCOMPOUND = {"turret","turron","turroff"};

	/** Defines name of an alternative turret with a single sample.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETALTSINGLE = {"turalt"};

	/** Defines names of an alternative turret with three samples.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETALTCOMPOUND = {"turalt","turalon","turaloff"};

	/** Defines name of a dummy gun elevation sound.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETELEVSINGLE = {"gunelev"};

	/** Defines names of a dummy gun elevation sound with three samples.
	 *  Used by function {@link #getNames(int) getNames}. */
	public static final String[] TURRETELEVCOMPOUND = {"gunelev","gunelon","guneloff"};
	
	/** Contructor for a turret from the given sample file and type.
	 * @param someFile Points to the main turret sample.<p>
	 * 				   Samples for turning the turret on or off are derived from here
	 * 				   by replacing ".wav" with "__.wav" or "_.wav" respectively.
	 * @throws java.io.FileNotFoundException if main sample file does not exist, 
	 */
	public Turret(File someFile, int iType) throws Exception
	{
		// The type is stored as given and is not checked against the file name. isSuitableFor
		// relies on it alone.
		this.iType = iType;
		
		sType = "";
		
		// Underscores become spaces and every ".wav" is removed, so "tiger_I.wav" becomes the
		// description "tiger I". TurretList sorts on this text.
		sName = someFile.getName().replace('_', ' ').replace(".wav", "");
		
		samples[SAMPLEMAIN] = someFile;
		
		// The existence check runs only after the fields are set, but a missing file throws, so no
		// half-built Turret escapes.
		if(!samples[SAMPLEMAIN].exists())
		{
			Logger.printDebug("TURRET: no main.wav in "+someFile.getAbsolutePath(), Logger.DEBUGERROR);	
			throw new FileNotFoundException();		
		}

		// The on sample is the main name with ".wav" replaced by "__.wav", e.g. "a.wav" gives
		// "a__.wav". String.replace changes every occurrence, including one inside the folder
		// path.
		samples[SAMPLEON]  = new File((someFile.getParent()+"/"+someFile.getName()).replace(".wav", "__.wav"));

		if(!samples[SAMPLEON].exists())
			samples[SAMPLEON] = null;
		
		// The off sample uses a single underscore, e.g. "a.wav" gives "a_.wav". TurretList skips
		// names ending in "_.wav", which also excludes both derived files, so they are never
		// loaded as main samples.
		samples[SAMPLEOFF] = new File((someFile.getParent()+"/"+someFile.getName()).replace(".wav", "_.wav"));
		if(!samples[SAMPLEOFF].exists())
			samples[SAMPLEOFF] = null;
		
		Logger.printDebug("TURRET: added "+someFile.getAbsolutePath()+" type:" + sType + " Name:" +sName, Logger.DEBUGINFO);
	}

	
	/** Returns a Unique Identifier for Identification purposes.
	 *  
	 *  May be one of the following constants
	 *  <br>
	 *  {@link #TYPETURRETSTD TYPETURRETSTD} <br>
	 *  {@link #TYPETURRETALT TYPETURRETALT} <br>
	 *  {@link #TYPEELEVATION TYPEELEVATION} <br>
	 * */
	public int getType()
	{
		return iType;
	}
	
	/** Returns the description of the turret. */
	public String getDescription()
	{
		return sName;
	}

	/** Returns the file representation of this turret. 
	 * 
	 * @param iIndex May be {@link #SAMPLEMAIN SAMPLEMAIN} <br>
	 * {@link #SAMPLEON SAMPLEON} <br> or {@link #SAMPLEOFF SAMPLEOFF} <br> 
	 * */
	public File getSample(int iIndex)
	{
		return samples[iIndex];
	}
	
	/** Returns the file representation of this turret. 
	 * Array consists of three indices corresponding to the three samples of a full turret
	 * (main sound, gunon, gunoff). It consists of one element if it is a single turret.
	 * */
	public File[] getSamples()
	{
		// Returns the full three-slot array only when all three files exist. If only the on or
		// only the off file exists, a one-element array holding the main sample is returned
		// instead.
		if(samples[SAMPLEMAIN] == null)
			return null;
		else if (samples[SAMPLEMAIN] != null && samples[SAMPLEON] != null && samples[SAMPLEOFF] != null)
			return samples;
		else
		{
			File[] tmp = new File[1];
			tmp[0] = samples[SAMPLEMAIN];
			return tmp;
		}
	}
	
	/** Returns true, if the turret is suitable for the given sound slot (std, alt, elev). */
	public boolean isSuitableFor(int iSlot)
	{		
		// Slot indices (0..2) and type codes (1..3) differ by one, so both must be compared
		// explicitly. Standard and alternative turrets fit either rotation slot, while elevation
		// fits only its own.
		if(iSlot == ELEVATION && iType == TYPEELEVATION)
			return true;
		else if((iSlot == TURRETALT || iSlot == TURRETSTD) &&
				(iType == TYPETURRETSTD || iType == TYPETURRETALT))
			return true;
		else
			return false;
	}
	
	/** Returns names of supposed turret samples for the given slot, diferent for compund turrets.
	 * 
	 * @param iSlot May be {@link #TURRETSTD TURRETSTD}, {@link #TURRETALT TURRETALT} or {@link #ELEVATION ELEVATION}
	 */
	public String[] getNames(int iSlot)
	{		
		
		String ret[];
		
		switch(iSlot)
		{
			case TURRETSTD:
					// Only the off sample decides the compound name set, while getSamples requires
					// both the on and off samples. A turret with just an off file therefore gets
					// three names but only one sample.
					if(samples[SAMPLEOFF] != null)
						ret = TURRETSTDCOMPOUND;
					 else
						ret = TURRETSTDSINGLE;
				break;
			case TURRETALT:
				if(samples[SAMPLEOFF] != null)
					ret = TURRETALTCOMPOUND;
				 else
					ret = TURRETALTSINGLE;
				break;
			case ELEVATION:
				if(samples[SAMPLEOFF] != null)
					ret = TURRETELEVCOMPOUND;
				 else
					ret = TURRETELEVSINGLE;
				break;
				
		// An unknown slot yields null rather than an empty array.
		default:
			ret = null;
		}

		return ret;
	}
}
