/*
 * Extracts a zip archive into a target directory with zip4j, creating the directory if it is
 * missing. All the work happens in the constructor, which records completion in bDone and failure
 * in result, so the getters only report an already finished run.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class Unzip {

    /**
     * 0 means success, and 1 is set when zip4j throws a ZipException.
     */
    private int      result = 0;
    private boolean  bDone  = false;
    private File     source;
    
    public Unzip(File file, File target) {

        source    = file;
        
        try {
            Logger.printDebug("UNZIP: "+file.getName(), Logger.DEBUGINFO);
            ZipFile zipFile = new ZipFile(source);
            if (!target.exists()) {
                target.mkdir();
            }
            zipFile.extractAll(target.getPath());
            bDone = true;
        } catch (ZipException e) {
            e.printStackTrace();
            // report the failure so that waiting callers stop
            result = 1;
            bDone = true;
        }
    }
    
    // getters
    public boolean isDone() {
        return bDone;
    }
    
    public int getResult() {
        return result;
    }

}
