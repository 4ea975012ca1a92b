package eu.ralvevo.soundmanager.common;

import java.awt.Dimension;

/**
 * Various application wide constants 
 * 
 */
public interface Constants {
	/** SoundManager version number*/
	public static final String VERSION = "2.07"; //$NON-NLS-1$

	/** Application name */
	public static final String APPLINAME = "SoundManager"; //$NON-NLS-1$

	/** basics */
	public final static boolean ON = true;
	public final static boolean OFF = false;

	/** debug activation in code */
	public final static boolean DEBUG = true;
	/**
	 * Debug levels rank upward from DEBUGALL at 0 to DEBUGERROR at 5.
	 */
	public final static int DEBUGALL = 0;
	public final static int DEBUGINFO = 3;
	public final static int DEBUGWARNING = 4;
	public final static int DEBUGERROR = 5;
	/**debug file name*/
	public final static String DEBUGFILE = "log.txt"; //$NON-NLS-1$

	/**background image name*/
	public final static String BACKGROUNDIMAGE = "ralvevo_bkg.gif"; //$NON-NLS-1$
	/**splash screen bkg image name*/
	public final static String SPLASHBACKGROUNDIMAGE = "ralvevo_logo_imp.gif"; //$NON-NLS-1$
	/**Icons directory*/
	public final static String RESICONS = "data/icons"; //$NON-NLS-1$
	/**Tools directories*/
	public final static String RESTOOLS = "data/bin"; //$NON-NLS-1$
	/**Root directory*/
	public final static String RESROOT = ""; //$NON-NLS-1$
	/**properties sub-dir*/
	public final static String RESPROPERTIES = "data"; //$NON-NLS-1$
	/**Log sub-dir*/
	public final static String RESLOG = ""; //$NON-NLS-1$

	/** Folder on the card into which SampleSet unpacks a sample set zip */
	public static final String RESDEFAULTSAMPLESET = "111";
	/**Sample sets directory*/
	public final static String RESSAMPLESETS = ""; //$NON-NLS-1$
	/**file containing the current used sample set*/
	public final static String RESCURRENTSAMPLESETFILE = "current.cfg";
	/**The root directory for common usersounds*/
	public final static String RESCOMMONSOUNDS = "common";
	/**The root directory for weaponsounds*/
	public final static String RESWEAPONS = "repo/weapons"; //$NON-NLS-1$
	/**revolver subdir*/
	public final static String RESGUNS = "/guns"; //$NON-NLS-1$
	/**auto cannon subdir*/
	public final static String RESAAGUNS = "/aaguns"; //$NON-NLS-1$
	/**machine gun subdir*/
	public final static String RESMGS = "/mgs"; //$NON-NLS-1$

	/**
	 * Root of misc sounds; RESTURN and RESMOTAUX are appended to it, each starting with its own
	 * slash.
	 */
	public final static String RESMISC = "repo/misc"; //$NON-NLS-1$
	/**turn subdir*/
	public final static String RESTURN = "/turn"; //$NON-NLS-1$
	/**motaux subdir*/
	public final static String RESMOTAUX = "/motaux"; //$NON-NLS-1$

	/**
	 * Root of turret sounds; RESTURRET and RESELEV are appended to it.
	 */
	public final static String RESTURRETSOUNDS = "repo/turret"; //$NON-NLS-1$
	/**turret subdir*/
	public final static String RESTURRET = "/rotation"; //$NON-NLS-1$
	/**
	 * Elevation subdirectory under the turret root.
	 */
	public final static String RESELEV = "/elev"; //$NON-NLS-1$

	/**The version file that contains the sample set version*/
	public static final String RESVERSIONFILE = "settings.cfg";

	/**frame width*/
	public static final int frameSizeX = 800;

	/**
	 * Frame height; with frameSizeX gives the 800 by 600 frameSize.
	 */
	public static final int frameSizeY = 600;

	/** frame dimension */
	public static final Dimension frameSize = new Dimension(frameSizeX, frameSizeY);

	/**Max motor values*/
	public static final int MAXMOTCOLD = 9;
	public static final int MAXMOTWARM = 9;
	public static final int MAXMOTOFF = 9;
	public static final int MAXMOTSTART = 5;
	/**Nb of acceleration sample*/
	public static final int MAXMOTACC = 3;
	/**Nb of cruise sample*/
	public static final int MAXMOTCRUISE = 3;
	/**
	 * Nb of FS samples.
	 */
	public static final int MAXMOTFS = 99;
	/**Nb of turret samples*/
	public static final int MAXTURRET = 7;
	/**Nb of Collateral samples samples*/
	public static final int MAXCOLLAT = 20;
	/**Nb of ambient samples samples*/
	public static final int MAXAMBIENT = 20;
	/**Nb of impact samples samples*/
	public static final int MAXIMPACT = 20;
	/**Nb of user samples samples*/
	public static final int MAXUSER = 24;

}
