/*
 * Builds a zip archive at target from the .wav and .txt files found directly in a directory, using
 * zip4j deflate at normal level. Like Unzip, it does all its work in the constructor, but failures
 * are thrown to the caller rather than stored in result.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public class Zip {

    private int      result = 0;
    private boolean  bDone  = false;
    
    public Zip(File file, File target) throws Exception{
        
        Logger.printDebug("ZIP: "+file.getName(), Logger.DEBUGINFO);
        ZipParameters parameters = new ZipParameters();
         // set compression method to deflate compression
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); 
        // Set the compression level 
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); 
        ZipFile zipFile = new ZipFile(target);
        ArrayList<File> fList = new ArrayList<File>();
        // Only the top level is listed, and the suffix match is case-sensitive, so subfolders and
        // names such as X.WAV are left out.
        for (File f : file.listFiles()) {
        	if (f.getName().endsWith(".wav") || f.getName().endsWith(".txt")) {
        		fList.add(f);
        	}
        }
        zipFile.addFiles(fList, parameters);
        
        // finalize operation
        bDone = true;
        
    }
    
    // getters
    public boolean isDone() {
        return bDone;
    }
    
    public int getResult() {
        return result;
    }

}
