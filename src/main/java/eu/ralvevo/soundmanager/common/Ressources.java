package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.gui.MainFrame;

import java.io.File;

/**
 * Searches for ressources and Tools
 * 
 */
public class Ressources implements Constants {

	/*full path to application*/
	private static String sAppliPath = null;

	/*root path of the ressources*/
	private static String sRootPath = null;

	/**
	 * Default constructor that set the relative path to resources and tools
	 */
	public Ressources() {
		//first vriable to get app path
		try {
			sAppliPath = MainFrame.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		} catch (Exception ex) {
			// Falls back to the first class path entry when the code source location cannot be
			// read.
			sAppliPath = System.getProperty("java.class.path").split(File.pathSeparator)[0];
		}

		//strip the launcher name from the path
		if (sAppliPath.indexOf(APPLINAME+".jar") != -1)
			sAppliPath = sAppliPath.substring(0, sAppliPath.indexOf(APPLINAME+".jar"));
		else if (sAppliPath.indexOf(APPLINAME+".exe") != -1)
			sAppliPath = sAppliPath.substring(0, sAppliPath.indexOf(APPLINAME+".exe"));
		else
			sAppliPath = sAppliPath.substring(0,sAppliPath.toLowerCase().indexOf("/bin/")) + "/"; 
		// URL paths encode spaces as %20; only that escape is decoded.
		sAppliPath = sAppliPath.replace("%20", " ");

		/* strip .app if we're launching sound editor from a MAC application*/
		if (sAppliPath.contains(APPLINAME + ".app")) {
			// Inside a Mac bundle, the root is the folder holding the .app, so data beside the
			// bundle is found.
			sRootPath = sAppliPath.substring(0, sAppliPath.indexOf(APPLINAME + ".app"));
		} else {
			sRootPath = sAppliPath;
		}

		System.out.println("RESSOURCES: appli path " + sAppliPath);
		System.out.println("RESSOURCES: root path " + sRootPath);
	}

	/**
	 * Return the path for a given ressource
	 * Must be used by all classes needing ressources
	 */
	public static String get(String sRes) {
		String sRet = "";

		/*check if requested root rather than appli meaning that we are */
		/*  working in Mac specific location*/
		if (sRes.equals("") || sRes.equals(RESCOMMONSOUNDS))
			sRet = sRootPath;
		else
			sRet = sAppliPath;
		// This overrides the branch above: every resource resolves under the root path.
		sRet = sRootPath;
		sRet += "/" + sRes + "/";
		// Two passes collapse doubled slashes, e.g. root "/a/" with "" gives "/a///" then "/a/".
		sRet = sRet.replace("//", "/");
		sRet = sRet.replace("//", "/");
		return sRet;

	}

}
