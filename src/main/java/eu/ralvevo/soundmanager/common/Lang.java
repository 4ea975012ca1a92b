/*
 * Loads the translation bundle for a language through the xnap i18n library and keeps it in static
 * fields shared by the whole program. Building a Lang is what sets the current instance, the
 * language code and the I18n object. Until a load succeeds, geti18n returns null. The bundle is
 * found through the class of the object MainFrame.get() returns, so that must exist before either
 * constructor runs.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.logger.Logger;

import java.util.Locale;
import java.util.MissingResourceException;

import org.xnap.commons.i18n.I18n;
import org.xnap.commons.i18n.I18nFactory;
import org.xnap.commons.i18n.I18nManager;

public class Lang implements Constants {
    public static Lang lang;
    /**
     * Set to an empty string when no language could be loaded.
     */
    public static String sLang;
    private static I18n i18n = null;

    public Lang(String lng) {
        try {
            load(lng);
            sLang = lng;
            lang = this;
        } catch (MissingResourceException ex) {
            Logger.printDebug("LANG: cannot find " + sLang, DEBUGERROR);
            // On a missing bundle this constructor clears the state instead of falling back.
            sLang = "";
            lang = null;
        }
    }

    public Lang() {
        sLang = Config.getString("language");
        // For "auto", the JVM locale decides, so a German system yields "de".
        if (sLang.equals("auto"))
            sLang = Locale.getDefault().getLanguage();

        try {
            load(sLang);
            lang = this;
        } catch (MissingResourceException ex) {
            Logger.printDebug("LANG: cannot find " + sLang, DEBUGERROR);

            // Falls back to English before giving up and quitting the program.
            sLang = "en";
            try {
                load(sLang);
                lang = this;
            } catch (MissingResourceException e) {
                Logger.printDebug("LANG: cannot find " + sLang, DEBUGERROR);
                lang = null;
                sLang = "";
                Common.quitOnError("No language data!");
            }
        }
    }

    private void load(final String sLang) throws MissingResourceException {
        final I18nManager manager = I18nManager.getInstance();
        // This changes the library-wide default locale even if the lookup below throws.
        manager.setDefaultLocale(new Locale(sLang));
        i18n = I18nFactory.getI18n(MainFrame.get().getClass(), new Locale(sLang));

        Logger.printDebug("LANG: current language is " + sLang, Constants.DEBUGINFO);
    }

    // I18n stuff
    public static I18n geti18n() {
        return i18n;
    }

    public static String getString() {
        return sLang;
    }
}
