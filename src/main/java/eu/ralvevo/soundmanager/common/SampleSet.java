/*
 * Models one sample set: a folder of .wav samples plus an info.txt whose first line holds the name
 * and an optional NextGen marker and whose second line holds "by" and the author. The constructors
 * resolve that folder from Common's stored sample-set dir, a chosen folder, a file's parent or an
 * unpacked zip, then check for samples and read the description, in that order, and store the
 * instance as the static current set returned by get(). Every per-sample method builds its path as
 * sPath + "/" + SampleType.getFilename(prefix, index). add either copies files that lie under the
 * resource misc, turret or weapons folders, or converts them on a background thread with Ffmpeg
 * and Convert, and reports to a ConvertingCallback. save writes the set into a resource folder
 * named from its description, with info.txt and a zip.
 */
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

public class SampleSet implements Constants
{
	/**
	 * Last instance whose constructor ran to the end; the no-argument constructor leaves it
	 * unchanged when the stored dir is null or missing.
	 */
	private static SampleSet current = null;
	
	private String sName = "";
	private String sAuthor = "";
	private boolean bNextGen = false;
	/**
	 * Set only by checkForSamples; while false, readDescription ignores info.txt and names the set
	 * with the translated "NONE".
	 */
	private boolean bHasSamples = false;
	
	private File fDescription;
	private File path;
	private String sPath;
	
	/**
	 * An early return leaves path and fDescription null, name and author empty and current
	 * unchanged.
	 */
	public SampleSet()
	{
		sPath = Common.getSampleSetDir();
		// no samples anyway :-)
		if (sPath == null)
		{
			Logger.printDebug("SAMPLESET: no current sample set info", Logger.DEBUGERROR);
			return;
		}
		path = new File(sPath);
		if (!path.exists())
		{
			Logger.printDebug("SAMPLESET: no current sample set info", Logger.DEBUGERROR);
			return;
		}
		fDescription = new File(sPath + "/" + "info.txt");
		// checkForSamples must run first because readDescription branches on bHasSamples.
		checkForSamples();
		readDescription();
		current = this;
	}
	
	/**
	 * A directory with bSetToCurrent is stored through Common and read back, so sPath is what
	 * Common returns; a file selects its parent, e.g. ".../Tiger/info.txt" gives ".../Tiger";
	 * anything else is used as given.
	 */
	public SampleSet(File newpath, boolean bSetToCurrent)
	{
		if (newpath.isDirectory() && bSetToCurrent)
		{
			Logger.printDebug("SAMPLESET: new current sample set " + newpath,
					Logger.DEBUGERROR);
			Common.setSampleSetDir(newpath);
			sPath = Common.getSampleSetDir();
			path = new File(sPath);
		}
		else if (newpath.isFile())
		{
			path = newpath.getParentFile();
			sPath = path.getAbsolutePath();
		}
		else
		{
			path = newpath;
			sPath = path.getAbsolutePath();
		}
		
		fDescription = new File(sPath + "/" + "info.txt");
		checkForSamples();
		readDescription();
		current = this;
	}
	
	/**
	 * @param newpath: sample zip OR folder; a zip is unpacked into the RESDEFAULTSAMPLESET folder
	 * and becomes the working path, a file selects its parent folder.
	 */
	public SampleSet(File newpath)
	{
		// Passing false means a folder given here is never stored as Common's sample-set dir.
		this(unzipped(newpath), false);
	}
	
	/**
	 * Only a name ending in lowercase ".zip" is unpacked, so "set.ZIP" is passed through as it is;
	 * for a zip the returned folder is the RESDEFAULTSAMPLESET resource folder handed to
	 * UnzipAndCopyThread.
	 */
	private static File unzipped(File newpath)
	{
		if (!newpath.getName().endsWith(".zip")) return newpath;
		Logger.printDebug("SAMPLESET: " + Ressources.get(RESDEFAULTSAMPLESET) + " " + newpath, Logger.DEBUGERROR);
		File path = new File(Ressources.get(RESDEFAULTSAMPLESET));
		new UnzipAndCopyThread(newpath, path);
		return path;
	}
	
	public void readDescription()
	{
		I18n i18n = Lang.geti18n();
		
		if (!bHasSamples)
		{
			sName = i18n.tr("NONE");
			sAuthor = "";
			bNextGen = false;
			return;
		}
		BufferedReader in = null;
		// Without info.txt, name, author and flag keep their previous values, which for a new
		// instance are empty and false.
		if (fDescription.exists())
		{
			try
			{
				in = new BufferedReader(new FileReader(fDescription));
				String line = in.readLine();
				if (line == null) throw new Exception("Invalid info.txt");
				bNextGen = false;
				sAuthor = "";
				// "NextGen" may appear anywhere on the first line; "Tiger NextGen" gives name
				// "Tiger" and sets the flag.
				if (line.indexOf("NextGen") != -1)
				{
					bNextGen = true;
					line = line.replace("NextGen", "").trim();
				}
				if (line.length() > 0) sName = line;
				else sName = i18n.tr("unknown");
				// Author was reset to empty above, so a second line without "by" leaves it empty.
				line = in.readLine();
				// A missing second line makes readLine return null, so this throws and the catch
				// logs the file as invalid with the name already set and no author.
				if (line.indexOf("by") != -1)
				{
					// only the leading "by" goes, not one inside the author's name
					line = line.replaceFirst("by", "").trim();
					if (line.length() > 0) sAuthor = line;
					else sAuthor = i18n.tr("unknown");
				}
			}
			catch (Exception e)
			{
				Logger.printDebug("SAMPLESET: info.txt invalid", Logger.DEBUGERROR);
			}
			finally
			{
				try
				{
					// Close errors are ignored; the fields already hold what was parsed.
					if (in != null) in.close();
				}
				catch (Exception e1)
				{
					
				}
			}
		}
	}
	
	/**
	 * Sets bHasSamples on the first name ending in .wav, case-insensitively; a path that is not a
	 * listable directory (listFiles returns null) has no samples.
	 */
	private void checkForSamples()
	{
		File[] files = path.listFiles();
		if (files == null) return;
		for (File f : files)
			if (f.getName().toLowerCase().endsWith(".wav"))
			{
				bHasSamples = true;
				break;
			}
	}
	
	public boolean hasSamples()
	{
		return bHasSamples;
	}
	
	public String getDescription()
	{
		String sReturn;
		String sNextGen = "";
		if (bNextGen) sNextGen = "NextGen";
		// Name "Tiger", no author, not NextGen gives "Tiger " with a trailing space; with author X
		// and NextGen it gives "Tiger by X NextGen".
		if (sAuthor.equals("")) sReturn = sName + " " + sNextGen;
		else sReturn = sName + " by " + sAuthor + " " + sNextGen;
		return sReturn;
	}
	
	public String getName()
	{
		return sName;
	}
	
	public String getAuthor()
	{
		return sAuthor;
	}
	
	public boolean isNextGen()
	{
		return bNextGen;
	}
	
	/**
	 * Writes the two lines in the format readDescription parses, then re-reads them in finally
	 * even if writing failed; a set without samples still reads back as "NONE".
	 */
	public void setDescription(String sName, String sAuthor, boolean bNextGen)
	{
		fDescription.delete();
		BufferedWriter out = null;
		try
		{
			out = new BufferedWriter(new FileWriter(fDescription));
			out.write(sName);
			if (bNextGen) out.write(" NextGen");
			out.newLine();
			out.write("by " + sAuthor);
		}
		catch (Exception e)
		{
			Logger.printDebug("SAMPLESET: info.txt invalid", Logger.DEBUGERROR);
		}
		finally
		{
			try
			{
				if (out != null) out.close();
				readDescription();
			}
			catch (Exception e)
			{
				
			}
		}
	}
	
	public String getPathNameFromDescription()
	{
		String sFolder = getName();
		// Only the translated "unknown" author is left out; an empty author still adds a space, so
		// "Tiger" with no author becomes "Tiger_".
		if (!getAuthor().equals(Lang.geti18n().tr("unknown"))) sFolder = sFolder + " " + getAuthor();
		if (isNextGen()) sFolder = sFolder + " NextGen";
		// Each run of whitespace becomes one underscore: "Tiger", "X Y" and NextGen give
		// "Tiger_X_Y_NextGen".
		sFolder = sFolder.replaceAll("\\s+", "_");
		Logger.printDebug("SAMPLESET: folder name: " + sFolder, Logger.DEBUGINFO);
		return sFolder;
	}
	
	public File get(String sPrefix) throws IOException
	{
		return get(sPrefix, 0);
	}
	
	/**
	 * Throws when SampleType has no file name for the prefix and index; the returned file need not
	 * exist on disk.
	 */
	public File get(String sPrefix, int iIndex) throws IOException
	{
		String sSample = SampleType.getFilename(sPrefix, iIndex);
		String sFile = sPath + "/" + sSample;
		if (sSample == null)
		{
			Logger.printDebug("SAMPLESET: wrong index (" + iIndex + ")", Logger.DEBUGERROR);
			throw new IOException("Wrong sample index!");
		}
		return new File(sFile);
	}
	
	public boolean exists(String sPrefix)
	{
		return exists(sPrefix, 0);
	}
	
	/**
	 * Checks only that the prefix and index are valid for SampleType, not that the file is
	 * present.
	 */
	public boolean exists(String sPrefix, int iIndex)
	{
		String sSample = SampleType.getFilename(sPrefix, iIndex);
		if (sSample == null) return false;
		return true;
	}
	
	public void add(File wavFile, String sPrefix, int iIndex, ConvertingCallback callback)
			throws IOException
	{
		File[] files = new File[1];
		files[0] = wavFile;
		String[] prefixes = new String[1];
		prefixes[0] = sPrefix;
		add(files, prefixes, iIndex, callback);
	}
	
	/**
	 * wavFiles and prefixes are parallel arrays sharing iIndex; each target is resolved and its
	 * old file deleted before any copying, and an invalid index throws from get after earlier
	 * targets were already deleted.
	 */
	public void add(File[] wavFiles, String[] prefixes, int iIndex, ConvertingCallback callback)
			throws IOException
	{
		File samples[] = new File[wavFiles.length];
		for (int i = 0; i < wavFiles.length; i++)
		{
			samples[i] = get(prefixes[i], iIndex);
			if (samples[i] == null)
			{
				Logger.printDebug("SAMPLESET: invalid (" + prefixes[i] + iIndex + ")",
						Logger.DEBUGERROR);
				return;
			}
			delete(prefixes[i], iIndex);
		}
		
		String resMisc = Ressources.get("") + RESMISC;
		String resTurret = Ressources.get("") + RESTURRETSOUNDS;
		String resWeapons = Ressources.get("") + RESWEAPONS;
		// On Windows the resource paths are turned into backslash form without a leading slash
		// so they match Windows absolute paths in the contains check below.
		if (File.separatorChar == '\\')
		{
			if (resMisc.charAt(0) == '/') resMisc = resMisc.replaceFirst("/", "");
			resMisc = resMisc.replace("/", "\\");
			if (resTurret.charAt(0) == '/') resTurret = resTurret.replaceFirst("/", "");
			resTurret = resTurret.replace("/", "\\");
			if (resWeapons.charAt(0) == '/') resWeapons = resWeapons.replaceFirst("/", "");
			resWeapons = resWeapons.replace("/", "\\");
		}
		System.out.println(wavFiles[0].getAbsolutePath());
		System.out.println(Ressources.get("") + RESMISC);
		System.out.println(resMisc);
				
		// Only the first input decides: if its absolute path contains any of the three resource
		// folders, all inputs are copied on this thread, otherwise all are converted in the
		// background; e.g. on Windows "/C:/res/misc/" is compared as "C:\res\misc\".
		if (!wavFiles[0].getAbsolutePath().contains(resMisc) && 
			!wavFiles[0].getAbsolutePath().contains(resTurret) && 
			!wavFiles[0].getAbsolutePath().contains(resWeapons))
		{
			new AddExternalSamples(wavFiles, samples, callback);
		}
		else copyInternal(wavFiles, samples, callback);
	}
	
	/**
	 * A missing file on disk is not an error; only an invalid prefix or index is logged.
	 */
	public void delete(String sPrefix, int iIndex) throws IOException
	{
		File sample = null;
		if (exists(sPrefix, iIndex)) sample = get(sPrefix, iIndex);
		if (sample == null)
			Logger.printDebug("SAMPLESET: invalid (" + sPrefix + iIndex + ")",
					Logger.DEBUGERROR);
		else
		{
			if (sample.exists())
			{
				sample.delete();
				Logger.printDebug("SAMPLESET: " + sample.getName() + " deleted",
						Logger.DEBUGINFO);
			}
		}
	}
	
	/**
	 * Fills gaps in numbered slots from 1 to max by moving the next higher existing file down;
	 * with files 1, 3 and 4, slot 2 takes 3, then slot 3 takes 4, leaving 1, 2 and 3. Types with
	 * max 0 are skipped.
	 */
	public void sort(String sPrefix) throws IOException
	{
		SampleType sp = SampleType.get(sPrefix);
		for (int t = 1; t <= sp.getMax(); t++)
		{
			String sTarget = sPath + "/" + SampleType.getFilename(sPrefix, t);
			File target = new File(sTarget);
			if (!target.exists())
			{
				for (int s = t + 1; s <= sp.getMax(); s++)
				{
					String sSource = sPath + "/" + SampleType.getFilename(sPrefix, s);
					File source = new File(sSource);
					if (source.exists())
					{
						Common.rename(source, target);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Looks only at index 1 in the common sounds resource folder.
	 */
	public boolean hasDefault(String sPrefix)
	{
		String sSample = SampleType.getFilename(sPrefix, 1);
		if (sSample == null) return false;
		String sName = Ressources.get(RESCOMMONSOUNDS) + sSample;
		File file = new File(sName);
		return file.exists();
	}
	
	/**
	 * Each slot is cleared before copying, so a slot the common folder lacks ends up empty rather
	 * than keeping the set's old file.
	 */
	public void copyFromCommon(String sPrefix) throws IOException
	{
		SampleType sp = SampleType.get(sPrefix);
		Logger.printDebug("SAMPLESET: copy from common " + sPrefix,
				Logger.DEBUGINFO);
		for (int i = 1; i <= sp.getMax(); i++)
		{
			String sTarget = sPath + "/" + SampleType.getFilename(sPrefix, i);
			File target = new File(sTarget);
			
			String sSource = Ressources.get(RESCOMMONSOUNDS) + SampleType.getFilename(sPrefix, i);
			File source = new File(sSource);
			if (target.exists())
			{
				target.delete();
			}
			if (source.exists())
			{
				Common.copyFile(source, target);
			}
		}
	}
	
	/**
	 * Runs on the caller's thread and calls finished once after all files; a missing source leaves
	 * its target deleted.
	 */
	public void copyInternal(File[] wavFiles, File[] samples, ConvertingCallback callback)
			throws IOException
	{
		for (int i = 0; i < wavFiles.length; i++)
		{
			Logger.printDebug("SAMPLESET: copy internal " + wavFiles[i].getName(),
					Logger.DEBUGINFO);
			
			if (samples[i].exists())
			{
				samples[i].delete();
			}
			if (wavFiles[i].exists())
			{
				Common.copyFile(wavFiles[i], samples[i]);
			}
		}
		if (callback != null) callback.finished();
	}
	
	/**
	 * Creates a folder named from the description under the resources dir with info.txt and a zip
	 * of the samples; an existing folder is removed only after the user confirms. When that folder
	 * is the set's own, it keeps its samples and info.txt and only gets a new zip.
	 */
	public boolean save()
	{
		File targetDir = new File(Ressources.get("") + getPathNameFromDescription());
		File targetZip = new File(Ressources.get("") + getPathNameFromDescription() + "/"
				+ getPathNameFromDescription() + ".zip");
		File targetDescription = new File(Ressources.get("") + getPathNameFromDescription() + "/" + "info.txt");
		if (targetDir.exists())
		{
			Logger.printDebug("SAMPLESET: " + getPathNameFromDescription() + " already exists",
					Logger.DEBUGINFO);
			// Declining returns false with nothing changed; if the existing folder is the set's
			// own, only its old zip is removed so the samples survive, else the whole folder is
			// deleted.
			if (!Common.showQuestionDialog(Lang.geti18n().tr(
					"Sample set already exists.\nOverwrite?"), Lang.geti18n().tr("Overwrite")))
				return false;
			else if (targetDir.equals(path)) targetZip.delete();
			else Common.deleteDirectory(targetDir);
		}
		// mkdir is skipped for the set's own folder, which already exists; it fails when the
		// resources folder itself is missing.
		if (!targetDir.equals(path) && !targetDir.mkdir())
		{
			Logger.printDebug("SAMPLESET: failed to create " + getPathNameFromDescription(),
					Logger.DEBUGERROR);
			return false;
		}
		try
		{
			// Skipped when the target info.txt is the set's own file, since copying a file onto
			// itself is not needed.
			if (!targetDescription.equals(fDescription)) Common.copyFile(fDescription, targetDescription);
		}
		catch (Exception e)
		{
			Logger.printDebug("SAMPLESET: failed to copy info.txt", Logger.DEBUGERROR);
			return false;
		}
		try
		{
			new Zip(path, targetZip);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.printDebug("SAMPLESET: failed to zip " + targetZip.getName(), Logger.DEBUGERROR);
			return false;
		}
		return true;
	}
	
	public static SampleSet get()
	{
		return current;
	}
	
	/**
	 * Starts itself in the constructor, so run may already be working when callback.start() is
	 * called. Every file goes through temp_in.wav and temp_out.wav in the resources folder; a
	 * failure calls failed() and moves on to the next file, and finished() is called at the end in
	 * all cases.
	 */
	private class AddExternalSamples extends Thread implements Constants
	{
		private File[] inputFiles;
		private File[] outputFiles;
		private ConvertingCallback callback;
		
		public AddExternalSamples(File[] input, File[] output, ConvertingCallback callback)
		{
			this.inputFiles = input;
			this.outputFiles = output;
			this.callback = callback;
			start();
			if (callback != null) callback.start();
		}
		
		public void run()
		{
			for (int i = 0; i < inputFiles.length; i++)
			{
				File input = inputFiles[i];
				File output = outputFiles[i];
				File tempin = new File(Ressources.get("") + "temp_in.wav");
				File tempout = new File(Ressources.get("") + "temp_out.wav");
				// Leftover temp files are removed first so the copy and Ffmpeg start from fresh
				// files.
				if (tempin.exists()) tempin.delete();
				if (tempout.exists()) tempout.delete();
				Ffmpeg ffmpeg;
				try
				{
					Logger.printDebug("SAMPLESET: copying " + input.getAbsolutePath(),
							Logger.DEBUGINFO);
					Common.copyFile(input, tempin);
					Logger.printDebug("SAMPLESET: converting " + tempin.getAbsolutePath() + " "
							+ tempout.getAbsolutePath(), Logger.DEBUGINFO);
					ffmpeg = new Ffmpeg(tempin, tempout);
					Logger.printDebug("SAMPLESET: running ", Logger.DEBUGINFO);
					// Polls every 500 ms; an interrupt only ends the current sleep early.
					while (!ffmpeg.isDone())
					{
						try
						{
							Thread.sleep(500);
						}
						catch (Exception e)
						{
							
						}
						Logger.printDebug("SAMPLESET: .", Logger.DEBUGINFO);
					}
					Convert.convert(tempout, output);
				}
				catch (Exception e)
				{
					e.printStackTrace();
					if (callback != null) callback.failed();
				}
				finally
				{
					// Temp files are removed on success and failure, so they never carry over to
					// the next input.
					tempin.delete();
					tempout.delete();
				}
			}
			if (callback != null) callback.finished();
		}
	}
}
