package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Holds the settings from data/config.properties; the last instance created is what the static
 * getters read from.
 */
public class Config extends Properties implements Constants {
    private static final long serialVersionUID = 1L;

    private static Properties me;

    /**
     * A missing or unreadable file is replaced with defaults, which are then written back.
     */
    public Config() {
        FileInputStream in = null;
        me = this;

        try {
            in = new FileInputStream(Ressources.get(RESPROPERTIES) + "config.properties");
            load(in);
        } catch (FileNotFoundException e) {
            create();
        } catch (IOException e) {
            Logger.printDebug("CFG cannot read properties  [" + e.getMessage() + "]", Constants.DEBUGERROR);
            create();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Defaults for logging, language and sound categories; "auto" makes Lang follow the system
     * locale.
     */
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

        Logger.printDebug("CFG properties to defaults", Constants.DEBUGINFO);
        save();
    }

    private void save() {
        OutputStream out = null;

        Logger.printDebug("CFG saving properties", Constants.DEBUGINFO);
        try {
            out = new FileOutputStream(Ressources.get(RESPROPERTIES) + "config.properties");
            store(out, null);
        } catch (IOException e) {
            Logger.printDebug("CFG cannot create properties  [" + e.getMessage() + "]", Constants.DEBUGERROR);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception localException2) {
                }
            }
        }
    }

    /**
     * Returns null for an unknown key; it needs a Config to have been constructed first.
     */
    public static String getString(String key) {
        String value = me.getProperty(key);
        return value;
    }

    /**
     * Throws NumberFormatException if the key is missing or not numeric.
     */
    public static int getInt(String key) {
        int iValue = Integer.parseInt(me.getProperty(key));
        return iValue;
    }

    /**
     * Only "true", in any case, gives true; a missing key gives false.
     */
    public static boolean getBool(String key) {
        boolean bValue = Boolean.parseBoolean(getString(key));
        return bValue;
    }
}
