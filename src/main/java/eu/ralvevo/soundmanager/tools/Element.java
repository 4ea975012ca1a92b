/*
 * Tests whether a folder is a sample set. It must be a directory whose name does not start with a
 * dot and is not common, data, repo or the default set name, and it must hold an info.txt in any
 * letter case. The first info.txt found supplies the description and name and marks the element
 * valid. Otherwise bValid stays false, and the folder, description and name stay null.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;

public class Element implements Constants {

    private String description;
    private String sName;
    private boolean bValid = false;
    private boolean bCurrentActive = false;
    private File sampleDir;

    public Element(File file) {
        if (file.isDirectory()) {
            if (!file.getName().startsWith(".") && !file.getName().equals("common") && !file.getName().equals("data") && !file.getName().equals("repo") && !file.getName().equals(RESDEFAULTSAMPLESET)) {

                // listFiles may return null on an I/O error: then the folder is no set.
                File[] files = file.listFiles();


                for (int i = 0; files != null && i < files.length; i++) {

                    if (files[i].getName().toLowerCase().equals("info.txt")) {

                        // The description and the name are both read from the same info.txt
                        // through Common.
                        description = Common.readFile(files[i]);
                        sName = Common.readName(files[i]);
                        bValid = true;
                        sampleDir = file;
                        Logger.printDebug("ELEMENT: found set " + file.getName(), Logger.DEBUGINFO);
                        return;
                    }

                }
            }
        }
    }

    public boolean isValid() {
        return bValid;
    }

    public boolean isCurrentActive() {
        return bCurrentActive;
    }

    public File getDir() {
        return sampleDir;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return sName;
    }
}
