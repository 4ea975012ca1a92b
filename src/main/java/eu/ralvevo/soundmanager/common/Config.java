package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Config : user defined properties
 * The properties file is stored in the data directory
 * 
 */

public class Config extends Properties implements Constants {
	private static final long serialVersionUID = 1L;
	private static Properties instance;

	public Config() {
		//setup the singleton
		instance = this;
		FileInputStream in = null;
		try {
			in = new FileInputStream(Ressources.get(RESPROPERTIES) + "config.properties");
			load(in);
		} catch (FileNotFoundException e) {
			//no prop file, let's build it
			create();
		} catch (IOException e) {
			Logger.printDebug("CFG cannot read properties  [" + e.getMessage() + "]", Logger.DEBUGERROR);
			// On a read error the defaults overwrite whatever was partly loaded and the file on
			// disk.
			create();
		} finally {
			if (in != null) try {
				in.close();
			} catch (Exception ignore) {}
		}

	}

	private void create() {
		setProperty("debug", "true");
		setProperty("debugtofile", "true");
		setProperty("debugtostdout", "true");
		setProperty("debuglevel", "0");
		setProperty("language", "auto");
		setProperty("usersounds", "true");
		setProperty("ambientsounds", "true");
		setProperty("colateralsounds", "true");
		setProperty("weaponsounds", "true");
		setProperty("impactsounds", "true");
		setProperty("miscsounds", "true");
		setProperty("turretsounds", "true");
		Logger.printDebug("CFG properties to defaults", Logger.DEBUGINFO);
		save();
	}

	private void save() {
		//build properties from scratch
		OutputStream out = null;
		Logger.printDebug("CFG saving properties", Logger.DEBUGINFO);
		try {
			out = new FileOutputStream(Ressources.get(RESPROPERTIES) + "config.properties");
			store(out, null);
		} catch (IOException e) {
			Logger.printDebug("CFG cannot create properties  [" + e.getMessage() + "]", Logger.DEBUGERROR);
		} finally {
			if (out != null) try {
				out.close();
			} catch (Exception ignore) {}
		}
	}

	/**Accessor giving access to the current properties file
	 * @return the current  properties
	 */
	public static String getString(String key) {
		return instance.getProperty(key);
	}

	/**Accessor giving access to the current properties file
	 * @return the current  properties
	 */
	public static int getInt(String key) {
		// Throws NumberFormatException when the key is absent or not an integer.
		return Integer.parseInt(instance.getProperty(key));
	}

	/**Accessor giving access to the current properties file
	 * Actually checks if it is "true" that is returned
	 * otherwise "false"
	 * @return the current  properties
	 */
	public static boolean getBool(String key) {
		// Only a case-insensitive "true" is true; absent keys give false.
		return Boolean.parseBoolean(getString(key));
	}

}
