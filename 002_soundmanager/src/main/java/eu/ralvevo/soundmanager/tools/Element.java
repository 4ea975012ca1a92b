package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;

/**
 * A sample set folder. It is valid only if the folder holds a .zip file.
 */
public class Element implements Constants {
    
    private File      zipFile     = null;
    private String    description = null;
    
    private boolean   bValid      = false;
    private boolean   bCurrentActive = false;

    /**
     * Ignores files, hidden entries and the folder named by resource "111". In those cases
     * isValid() stays false.
     */
    public Element(File file) {

        // try to decode element file
        if (!file.isDirectory() || file.getName().startsWith(".") || file.getName().equals(Ressources.get("111"))) {
            return;
        }

        // look for the description and zip files
        File[] files = file.listFiles();
        // The first info.txt and the first .zip win, matched without regard to case. Their order
        // follows listFiles(), which is unspecified.
        for (int i=0; i<files.length; i++) {
            if (description == null && files[i].getName().toLowerCase().equals("info.txt")) {
                description = Common.readFile(files[i]);
            } else if (zipFile == null && files[i].getName().toLowerCase().endsWith(".zip")) {
                zipFile = files[i];
            }
        }

        // sucessful? finishing initialization
        if (zipFile != null) {
            if (description == null) {
                String  sZipName = zipFile.getName();
                // Strips the 4-character ".zip" suffix. For example, "set1.zip" gives "UNKNOWN
                // set1".
                description = "UNKNOWN "+sZipName.substring(0, sZipName.length()-4);
                Logger.printDebug("ELEMENT: unknown set found", 3);
            }
            bValid = true;
        }
    }
    
    // validity
    public boolean isValid() {
        return bValid;
    }

    // set activation methods
    public boolean isCurrentActive() {
        return bCurrentActive;
    }
    
    // gets
    public File getZip() {
        return zipFile;
    }
    
    public String getDescription() {
        return description;
    }
    
}
