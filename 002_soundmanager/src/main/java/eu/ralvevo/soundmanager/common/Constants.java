package eu.ralvevo.soundmanager.common;

import java.awt.Dimension;

public interface Constants {
    public static final String VERSION = new String("0.99.3");
    public static final String APPLINAME = "SoundManager";

    public static final boolean ON = true;
    public static final boolean OFF = false;

    /*
     * Debug
     */
    public static final boolean DEBUG = true;
    /**
     * Debug levels go from 0 (everything) to 5 (errors only).
     */
    public static final int DEBUGALL = 0;
    public static final int DEBUGINFO = 3;
    public static final int DEBUGWARNING = 4;
    public static final int DEBUGERROR = 5;
    public static final String DEBUGFILE = "log.txt";

    /*
	 * Resources
	 */
    public static final String BACKGROUNDIMAGE = "ralvevo_bkg.gif";
    public static final String SPLASHBACKGROUNDIMAGE = "ralvevo_logo_imp.gif";
    /**
     * Resource names are resolved through Ressources.get, which picks the base directory.
     */
    public static final String RESICONS = "data/icons";
    public static final String RESTOOLS = "data/bin";
    public static final String RESROOT = "";
    public static final String RESPROPERTIES = "data";
    public static final String RESLOG = "";
    public static final String RESSAMPLESETS = "";
    /**
     * The default sample set and common sounds resolve against the root path, not the application
     * path.
     */
    public static final String RESDEFAULTSAMPLESET = "111";
    public static final String RESCOMMONSOUNDS = "common";
    public static final String RESWEAPONS = "repo/weapons";
    public static final String RESGUNS = "/guns";
    public static final String RESAAGUNS = "/aaguns";
    public static final String RESMGS = "/mgs";

    /*
     * Definitions
     */
    public static final int frameSizeX = 800;
    public static final int frameSizeY = 600;

    public static final Dimension frameSize = new Dimension(800, 600);

    /**
     * Upper limits passed as iMax to FileList.getCount; a value of 10 or more switches to
     * two-digit file numbering.
     */
    public static final int MAXMOTCOLD = 9;
    public static final int MAXMOTWARM = 9;
    public static final int MAXMOTOFF = 9;
    public static final int MAXMOTSTART = 5;
    public static final int MAXMOTACC = 3;
    public static final int MAXMOTCRUISE = 3;
    public static final int MAXMOTFS = 99;
    public static final int MAXTURRET = 7;
    public static final int MAXCOLLAT = 20;
    public static final int MAXAMBIENT = 20;
    public static final int MAXIMPACT = 20;
    public static final int MAXUSER = 8;
}
