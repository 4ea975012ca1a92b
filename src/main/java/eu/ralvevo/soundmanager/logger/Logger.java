/*
 * Writes debug messages to standard output, to a log file, or to both, as configuration allows.
 * The first file write opens the file and keeps its writers in static fields shared by every
 * caller. closeLog flushes and releases the writers and resets file, so a later printDebug reopens
 * it with a plain FileWriter, which truncates it. Each line in the file starts with the current
 * time.
 */
package eu.ralvevo.soundmanager.logger;

import eu.ralvevo.soundmanager.common.Config;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ressources;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * mechanic for logging
 */
public class Logger implements Constants
{
	private static File file = null;
	private static FileWriter output = null;
	private static BufferedWriter fileWriter = null;

	public static final String DATE_FORMAT_NOW = "HH:mm:ss";
	
	public static void printDebug(String sMessage, int debuglevel)
	{
		// Messages below the configured level are dropped: with debuglevel 2, a call with level 1
		// returns here, while level 2 or higher goes on.
		if (debuglevel < Config.getInt("debuglevel"))
			return;
		
		if (Config.getBool("debug")) {
			if (Config.getBool("debugtostdout")) {
				System.out.println(sMessage);
			}
			if (Config.getBool("debugtofile")) {
				// A null file marks the log as not open, which makes this the lazy first-use open.
				if (file == null) {
					file = new File(Ressources.get("") + DEBUGFILE);
					try {
						output = new FileWriter(file);
						fileWriter = new BufferedWriter(output);
					} catch (IOException e) {
						System.out.println("Cannot open " + file + " :" + e.getMessage());
						// Resetting file lets the next call try to open it again, so nothing is
						// written through null writers.
						file = null;
						return;
					}
				}
				try {
					fileWriter.write(now() + " - " + sMessage);
					fileWriter.newLine();
					// Each line is flushed at once, so the file holds every message even if
					// closeLog is never called.
					fileWriter.flush();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void closeLog()
	{
		if (file != null) {
			try {
				fileWriter.flush();
				fileWriter.close();
			} catch (IOException e) {
			}
			try {
				output.close();
			} catch (IOException e) {
			}
			file = null;
		}
	}

	 private static String now() {
		    Calendar cal = Calendar.getInstance();
		    SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		    return sdf.format(cal.getTime());
		  }
}
