package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.tools.Convert;
import eu.ralvevo.soundmanager.tools.UnzipAndCopyThread;
import eu.ralvevo.soundmanager.tools.Zip;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.xnap.commons.i18n.I18n;

/**
 * Utility class for storing sound properties in one ore more samples.
 */
public class SampleSet implements Constants {

    /** singleton */
    private static SampleSet current;

    private String sName = "";
    private String sAuthor = "";
    private boolean bNextGen = false;
    private boolean bHasSamples = false;

    private File fDescription;
    private File path;
    private String sPath;

    /** Constructor
     * - creates SAMPLESET folder if it doesn't exist
     */
    public SampleSet() {

      // The folder is taken from resource key "111"; it is created when missing so the listing in
      // checkForSamples has a directory to read.
      sPath = Ressources.get("111");
      path = new File(sPath);
      if(!path.exists())
        path.mkdir();

      fDescription = new File(sPath+"/"+"info.txt");
      checkForSamples();
      readDescription();
      // Every constructor registers the new instance as the one returned by get(), replacing any
      // earlier set.
      current = this;
    }

    /** Constructor
     * @param newpath: sample zip OR folder
     */
    public SampleSet(File newpath) {

        if (newpath.getName().endsWith(".zip")) { // zip selected

            Logger.printDebug("SAMPLESET: " + Ressources.get("111") + " " + newpath, 5);
            sPath = Ressources.get("111"); // path for unzipped samples

            // unzip to SAMPLESET
            path = new File(sPath);
            // The unzip runs on its own thread, so the sample check below may run before any file
            // has been copied and can see an empty folder.
            new UnzipAndCopyThread(newpath, path);

        } else {
            // A single file selects its parent folder as the working path.
            if(newpath.isFile()) // a file selected
            {
                path = newpath.getParentFile();
                sPath = path.getAbsolutePath();
            }
            else {
                path = newpath;  // folder selected -> make it the working path

                sPath = path.getAbsolutePath();
            }
        }


        fDescription = new File(sPath+"/"+"info.txt");

        checkForSamples();

        readDescription();
        current = this;
    }

    /** read info.txt, first line samplename, second line >>by<< author
     */
    public void readDescription() {

        I18n i18n = Lang.geti18n();
        // Without any .wav file the set reads as "NONE" with no author, whatever info.txt holds.
        if (!bHasSamples) {
            sName = i18n.tr("NONE");
            sAuthor = "";
            bNextGen= false;
            return;
        }

        // A missing info.txt leaves name, author and NextGen flag at their current values.
        if (!fDescription.exists()) return;

        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(fDescription));
            String line = in.readLine();
            if (line == null)
                throw new Exception("Invalid info.txt");
            // The NextGen marker may appear anywhere on line 1; it is cut out and the rest is
            // trimmed, so "Tiger NextGen" gives the name "Tiger".
            if (line.indexOf("NextGen") != -1) {
                bNextGen = true;
                line = line.replace("NextGen", "").trim();
            }
            if (line.length() > 0)
                sName = line;
            else
                sName = i18n.tr("unknown");
            // An info.txt with only one line returns null here; the resulting exception is caught
            // below and only logged, keeping the name already read.
            line = in.readLine(); // line 2 ...
            if (line.indexOf("by") != -1) {
                // Every "by" in the line is removed, not just the leading word, so an author name
                // containing "by" loses those letters.
                line = line.replace("by", "").trim();
                if (line.length() > 0)
                    sAuthor = line;
                else
                    sAuthor = i18n.tr("unknown");
            }
        } catch (Exception e) {
            Logger.printDebug("SAMPLESET: " + "info.txt invalid", 5);
        }
        finally {
            try { if (in != null) in.close(); }
            catch (Exception e) {}
        }

    }

    private void checkForSamples() {
        // listFiles returns null when the path is not a readable directory, and the loop then
        // throws.
        File[] files = path.listFiles();
        // Only the presence of one .wav file (any case) matters; the flag is never reset to false
        // once set.
        for (File f : files) {
            if (f.getName().toLowerCase().endsWith(".wav")) {
                bHasSamples = true;
                break;
            }
        }
    }

    public boolean hasSamples() {
        return bHasSamples;
    }

    /**
     * returns name, author and NextGen flag as one line
     * @return
     */
    public String getDescription() {
        String sReturn,sNextGen="";
        if (bNextGen)
            sNextGen = "NextGen";

        if (sAuthor.equals("")) {
            sReturn =  sName + " " + sNextGen;
        }
        else {
            sReturn = sName + " by " + sAuthor + " " + sNextGen;
        }
        return sReturn;
    }

    public String getName() { return sName; }
    public String getAuthor() { return sAuthor; }
    public boolean isNextGen() { return bNextGen; }

    /**
     * sets the description line to info.txt
     * @param sName
     * @param sAuthor
     * @param bNextGen
     */
    public void setDescription(String sName, String sAuthor, boolean bNextGen) {
        // The file is rewritten from scratch as two lines, name plus optional " NextGen", then "by
        // " plus author, the layout readDescription expects.
        fDescription.delete();

        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new FileWriter(fDescription));
            out.write(sName);
            if (bNextGen)
               out.write(" NextGen");
            out.newLine();
            out.write("by "+sAuthor);

        } catch (Exception e) {
            Logger.printDebug("SAMPLESET: " + "info.txt invalid", 5);
        }
        finally {
            try {
                if (out != null)
                    out.close();

                // Re-reading after the write brings the fields in line with the file, including
                // the lost-"by" and NextGen trimming.
                readDescription();
            }
            catch (Exception e) {}
        }
    }

    /**
     * generates zip folder name from info.txt line
     * @return
     */
    public String getPathNameFromDescription() {

        String sFolder = getName();
        // An author equal to the translated "unknown" is left out of the folder name.
        if (!getAuthor().equals(Lang.geti18n().tr("unknown")))
            sFolder = sFolder + " " + getAuthor();
        if (isNextGen())
            sFolder = sFolder + " " + "NextGen";

        // Runs of whitespace become one underscore, e.g. "Tiger by Max NextGen" fields give
        // "Tiger_Max_NextGen".
        sFolder = sFolder.replaceAll("\\s+","_"); // replace whitespaces with underline

        Logger.printDebug("SAMPLESET: " + "folder name: "+sFolder, 3);

        return sFolder;
    }

    /** returns the specified sample
     * @return The sample
     * @throws IOException when getting the invalid index
     */
    public File get(String sPrefix) throws IOException {
        return get(sPrefix, 0);
    }

    /** returns the specified sample
     * @return The sample
     * @throws IOException when getting invalid index
     */
    public File get(String sPrefix, int iIndex) throws IOException {

    	File sample = null;
        // The filename is built before the null check, so the joined path can hold "null" but is
        // only used after the check.
        String sSample = SampleType.getFilename(sPrefix,iIndex);
        String sFile = sPath+"/"+sSample;

	if (sSample==null) {
	    Logger.printDebug("SAMPLESET: " + "wrong index ("+iIndex+")", 5);
	    throw new IOException("Wrong sample index!");
	}

		sample = new File(sFile);

	return sample;
    }

    /** returns true if prefix and index name a valid sample
     *
     */
    public boolean exists(String sPrefix) {
        return exists(sPrefix,0);
    }

    /** returns true if prefix and index name a valid sample
     *
     */
    public boolean exists(String sPrefix, int iIndex) {
        // This checks only that the prefix and index are a known type; it does not look at the
        // disk.
        String sSample = SampleType.getFilename(sPrefix,iIndex);
        if(sSample==null)
    	    return false;
        
        return true;
    }


    /**
     * real implementation is in AddExternalSamples
     * @throws IOException when getting invalid index
     */
    public void add(File wavFile, String sPrefix, int iIndex, ConvertingCallback callback) throws IOException {

        File[] wavFiles = new File[1];
        wavFiles[0] = wavFile;

        String[] prefixes = new String[1];
        prefixes[0] = sPrefix;

        add(wavFiles, prefixes, iIndex, callback);
    }

    /**
     * real implementation is in AddExternalSamples
     * @throws IOException when getting invalid index
     */
    public void add(File wavFiles[], String[] prefixes, int iIndex, ConvertingCallback callback) throws IOException {

        File[] samples = new File[wavFiles.length];
        for (int i=0; i< wavFiles.length; i++) {
            // get throws IOException on an unknown prefix or index, so the null branch below is
            // not reached from get; an exception stops the loop with earlier targets already
            // deleted.
            samples[i] = get(prefixes[i],iIndex);
            if (samples[i] == null) {
                Logger.printDebug("SAMPLESET: " + "invalid ("+prefixes[i]+iIndex+")", 5);
                return;
            }
            else {
                // Each existing target is removed before conversion starts on the worker thread.
                delete(prefixes[i],iIndex);//delete to be safe
            }
        }
        // Conversion runs in the background; this method returns before any sample is written.
        new AddExternalSamples(wavFiles, samples, callback);
    }

    /** deletes the specified sample
     *
     * @throws IOException when getting invalid index
     */
    public void delete(String sPrefix, int iIndex) throws IOException {
    	File sample = null;
    	if(exists(sPrefix,iIndex))
            sample = get(sPrefix,iIndex);
        if (sample == null) {
            Logger.printDebug("SAMPLESET: " + "invalid ("+sPrefix+iIndex+")", 5);
        }
        else {
            if(sample.exists()) {
		        sample.delete();
                Logger.printDebug("SAMPLESET: " + sample.getName() +" deleted", 3);
            }
        }
    }

    /**
     * sorts the samples
     *
     */
    public void sort(String sPrefix) throws IOException {
        File target = null;
        File source = null;
        String sTarget, sSource;
        SampleType sp = SampleType.get(sPrefix);

        // Indices are compacted downward: each missing slot t takes the next existing file above
        // it, so 1, 3, 5 become 1, 2, 3.
        for (int t=1; t<=sp.getMax(); t++) {
            sTarget = sPath+"/"+SampleType.getFilename(sPrefix,t);
            target = new File(sTarget);

            if (!target.exists()) {
                for(int s=t+1; s<=sp.getMax();s++) {
                    sSource = sPath+"/"+SampleType.getFilename(sPrefix,s);
                    source = new File(sSource);
                    if(source.exists())
                    {
                        Common.rename(source, target);
                        break;
                    }
                }
            }
        }

    }

    /**
     * returns true if the common folder holds a first sample with given prefix
     * @param sPrefix
     * @return
     */
    public boolean hasDefault(String sPrefix) {

        // return false if there's not even a first sample with given prefix
        String sSample = SampleType.getFilename(sPrefix,1);
        if(sSample==null)
            return false;

        // The common folder path from resources is joined without a separator, so it must already
        // end with one.
        String sName = Ressources.get("common") + sSample;
        File file = new File(sName);
        if (file.exists())
            return true;
        else
            return false;
    }

    /**
     * replaces the samples with given prefix by those of the common folder
     * @param sPrefix
     */
    public void copyFromCommon(String sPrefix) throws IOException {

        File source, target;

        SampleType sp = SampleType.get(sPrefix);

        Logger.printDebug("SAMPLESET: " + "copy from eu.ralvevo.soundmanager.common "+sPrefix, 3);

        for (int i=1; i<=sp.getMax(); i++) {
            String sTarget = sPath+"/"+SampleType.getFilename(sPrefix,i);
            target = new File(sTarget);
            String sSource = Ressources.get("common") + SampleType.getFilename(sPrefix,i);
            source = new File(sSource);

            // Each target slot is cleared even when the common folder has no file for it, so
            // missing common samples leave gaps.
            if (target.exists())
                target.delete();
            if (source.exists())
                Common.copyFile(source,target);
        }
    }

    /**
     * Creates a new zip folder next to sampleset folder (temp)
     * @return true if successful
     */
    public boolean save() {
        File targetDir = new File(Ressources.get("")+getPathNameFromDescription());
        File targetFile = new File(Ressources.get("")+getPathNameFromDescription()+"/"+getPathNameFromDescription()+".zip");
        // This description path is relative to the working directory, not under the resource root
        // used for the other two paths.
        File targetDescription = new File(getPathNameFromDescription()+"/"+"info.txt");

        if (targetDir.exists()) {
            Logger.printDebug("SAMPLESET: " + getPathNameFromDescription() + " already exists", 3);
            if (!Common.showQuestionDialog(Lang.geti18n().tr("Sample set already exists.\nOverwrite?"), Lang.geti18n().tr("Overwrite"))) {
                return false;
            }
            // An existing folder is only deleted after the user agrees to overwrite it.
            Common.deleteDirectory(targetDir);
        }

       // create temp dir
       if (!targetDir.mkdir()) {
           Logger.printDebug("SAMPLESET: " + "failed to create " + getPathNameFromDescription(), 5);
           return false;
       }

       // copy description file
       try {
           Common.copyFile(fDescription, targetDescription);
       }
       catch (Exception e) {
           Logger.printDebug("SAMPLESET: " + "failed to copy "+"info.txt", 5);
           return false;
       }

       // zip the temp folder
       try {
           // The zip is built from the sample folder itself, not from the new target folder.
           new Zip(path, targetFile);
       } catch (Exception e) {
           e.printStackTrace();
           Logger.printDebug("SAMPLESET: " + "failed to zip " + targetFile.getName(), 5);
           return false;
       }

       return true;
    }

    public static SampleSet get() {
        return current;
    }

    /**
     * adds given sounds to sample folder
     * uses thread to prevent blocking SM and
     * invokes callback for showing progress bar
     */

    private class AddExternalSamples extends Thread implements Constants  {
        private File[] inputFiles;
        private File[] outputFiles;
        private ConvertingCallback callback;

        public AddExternalSamples(File input[], File[] output, ConvertingCallback callback) {
            this.inputFiles = input;
            this.outputFiles = output;
            this.callback = callback;
            // The thread starts before callback.start(), so progress updates may race the
            // callback's own start.
            start();
            if (callback != null) {
                callback.start();
            }
        }

        public void run() {

            for (int i=0; i< inputFiles.length; i++) {
                File input = inputFiles[i];
                File output = outputFiles[i];
                File tempin = null, tempout = null;

                try {
                    tempin = File.createTempFile("temp_in",".wav");
                    try {
                        tempout = File.createTempFile("temp_out",".wav");
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                finally {
                    // Returning from finally also drops any exception; if either temp file cannot
                    // be made, the whole batch stops and the callback is not told.
                    if (tempin==null || tempout==null)
                        return; // just return without showing error
                }

                // The temp files are deleted at once so that only their unique names are reserved
                // for the copy and ffmpeg output.
                if (tempin.exists())
                    tempin.delete();
                if (tempout.exists())
                    tempout.delete();

                try {
                    Logger.printDebug("SAMPLESET: " + "converting "+
                        input.getAbsolutePath() , 3);
                    Common.copyFile(input,tempin);
                    Ffmpeg ffmpeg = new Ffmpeg(tempin, tempout);
                    // Polls every half second until ffmpeg reports done; there is no timeout.
                    while (!ffmpeg.isDone())
                        try {
                            Thread.sleep(500); // check every half second
                        }
                        catch (Exception e) {}

                    Convert.convert(tempout, output);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // A failure is reported for this file only and the loop goes on with the next
                    // one, so finished() still follows.
                    if (callback!=null)
                        callback.failed();
                }
                finally {
                    tempin.delete();
                    tempout.delete();
                }
            }
            if (callback!=null)
                callback.finished();
        }
    }
}
