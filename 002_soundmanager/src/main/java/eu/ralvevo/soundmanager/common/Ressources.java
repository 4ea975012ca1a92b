package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.gui.MainFrame;

import java.io.File;

/**
 * Works out the application and root directories; this must be constructed before get() is used.
 */
public class Ressources implements Constants {
	private static String sAppliPath = null;
	private static String sRootPath = null;

	public Ressources() {
		// localize the ressources
		try {
			sAppliPath = MainFrame.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		} catch (Exception e) {
			// fall back to the first class path entry
			sAppliPath = System.getProperty("java.class.path").split(File.pathSeparator)[0];
		}

		// strip executable name if using JAR
		if (sAppliPath.indexOf("SoundManager.jar") != -1)
			sAppliPath = sAppliPath.substring(0, sAppliPath.indexOf("SoundManager.jar"));
		else if (sAppliPath.indexOf("SoundManager.exe") != -1)
			sAppliPath = sAppliPath.substring(0, sAppliPath.indexOf("SoundManager.exe"));
		else // otherwise strip everything from "/bin/" on
			sAppliPath = sAppliPath.substring(0, sAppliPath.toLowerCase().indexOf("/bin/")) + "/";

		// Only encoded spaces are decoded; other percent escapes in the path are left as they are.
		sAppliPath = sAppliPath.replace("%20", " ");

		// Inside a macOS bundle, the root is the folder that contains SoundManager.app.
		if (sAppliPath.contains("SoundManager.app"))
			sRootPath = sAppliPath.substring(0, sAppliPath.indexOf("SoundManager.app"));
		else
			sRootPath = sAppliPath;

		System.out.println("RESSOURCES: appli path " + sAppliPath);
		System.out.println("RESSOURCES: root path " + sRootPath);
	}

	public static String get(String sRes) {
		String sRet = "";

		// An empty name, the default sample set and common sounds resolve against the root path.
		if (sRes.equals("") || sRes.equals(Constants.RESDEFAULTSAMPLESET) || sRes.equals(Constants.RESCOMMONSOUNDS))
			sRet = sRootPath;
		else
			sRet = sAppliPath;

		sRet += "/" + sRes + "/";

		// Two passes: one replace turns "///" into "//", and the second turns that into "/".
		sRet = sRet.replace("//", "/");
		sRet = sRet.replace("//", "/");

		return sRet;
	}
}
