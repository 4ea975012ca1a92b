/*
 * Runs the bundled ffmpeg tool from the constructor to convert one audio file into mono, unsigned
 * 8-bit PCM at 22050 Hz, overwriting the output file. The constructor blocks until the process
 * exits. Two background threads drain its error and standard output into the console and the debug
 * log. Afterwards isDone and getResult report the outcome.
 */
package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Ffmpeg implements Constants {
	/**
	 * Stays 0 if the process could not be started, so check isDone before trusting it.
	 */
	private int result = 0;
	private boolean bDone = false;

	public Ffmpeg(File input, File output) {
		// The -y flag lets ffmpeg replace an existing output file without prompting.
		String[] argsmac = { Ressources.get(RESTOOLS) + "ffmpeg", "-i", input.getAbsolutePath(), "-acodec", "pcm_u8", "-ac", "1", "-ar", "22050", "-y", output.getAbsolutePath() };
		String[] argsmacdebug = { Ressources.get(RESTOOLS) + "ffmpeg", "-i", input.getAbsolutePath(), "-acodec", "pcm_u8", "-ac", "1", "-ar", "22050", "-y", output.getAbsolutePath() };
		String[] argswin = { Ressources.get(RESTOOLS) + "ffmpeg.exe", "-i", input.getAbsolutePath(), "-acodec", "pcm_u8", "-ac", "1", "-ar", "22050", "-y", output.getAbsolutePath() };

		String[] args;
		if (Common.isMac()) {
			if (new File("./ffmpeg").exists())
				args = argsmacdebug;
			else
				args = argsmac;
		} else {
			args = argswin;
		}

		try {
			Runtime rt = Runtime.getRuntime();
			// args is a String array
			Process proc = rt.exec(args);
			// drain the process output so it cannot block
			StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream());
			StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream());

			errorGobbler.start();
			outputGobbler.start();
			result = proc.waitFor();
			// Set only after a normal exit, so any exception leaves isDone false.
			bDone = true;
		} catch (Throwable t) {
			// Catches every Throwable, including an interrupted wait, so the constructor never
			// throws.
			t.printStackTrace();
		}
	}

	/**
	 * Reads its stream line by line until the end of the stream.
	 */
	private class StreamGobbler extends Thread {
		InputStream is;

		StreamGobbler(InputStream is) {
			this.is = is;
		}

		@Override
		public void run() {
			try {
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader br = new BufferedReader(isr);

				String line = null;
				while ((line = br.readLine()) != null) {
					System.out.println(line);
					Logger.printDebug("FFMPEG: " + line, DEBUGINFO);
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

	public boolean isDone() {
		return bDone;
	}

	public int getResult() {
		return result;
	}
}
