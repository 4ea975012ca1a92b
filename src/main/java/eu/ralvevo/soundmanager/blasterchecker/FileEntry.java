/*
 * Checks in its constructor whether a WAV file is 8-bit mono 22050 Hz PCM, reading only the first
 * 512 bytes, and keeps the result with a name derived from the file name. Callers find entries by
 * name through isEqual, which rejects any entry whose check failed, and can mark entries as used.
 */
package eu.ralvevo.soundmanager.blasterchecker;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class FileEntry implements Constants
{
	private File file;
	private String	name;
	/**
	 * Starts true; only setFormatError turns it false.
	 */
	private boolean bFormat = true;
	private boolean bUsed = false;
	private boolean bEncrypted = false;
	
	public FileEntry(File f)
	{
		file = f;
		// Lowercasing first means ".WAV" is stripped too, and replace removes every ".wav" in the
		// name, e.g. "Shot.Wav" becomes "shot".
		name = f.getName().toLowerCase().replace(".wav", "");
		checkFormat();
	}
	
	private void checkFormat(){
		String s;
		
		// reading the header
		byte[] bytes = new byte[512];
		try {
			InputStream i = new FileInputStream(file);
			int iLen = i.read(bytes, 0, 512);
			i.close();
			// A file shorter than 256 bytes fails even if its 44-byte header is complete.
			if (iLen < 256){ 
				Logger.printDebug("FILEENTRY: wrong format (file <256 Bytes) " + name, Logger.DEBUGERROR); 
				setFormatError(); 
				return; 
			}
		} catch (Exception e) { 
			Logger.printDebug("FILEENTRY: wrong format (cannot read header) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
		}
		
		// checking RIFF
		byte[] tRiff = Arrays.copyOfRange(bytes, 0, 4);
		s = new String(tRiff);
		if (!s.equals("RIFF")){ 
			Logger.printDebug("FILEENTRY: wrong format (no RIFF) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}

		// Bytes 8 to 15 must hold "WAVE" followed directly by the "fmt " chunk id.
		s = new String(Arrays.copyOfRange(bytes, 8, 16 ));
		if (!s.equals("WAVEfmt ")){ 
			Logger.printDebug("FILEENTRY: wrong format (no WAVEfmt ) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}

		// checking PCM format
		if (bytes[20] != 1 || bytes[21] != 0){ 
			// Bytes 20 and 21 hold the little-endian format code, where 1 means PCM.
			Logger.printDebug("FILEENTRY: wrong format (not PCM) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}

		// checking Mono
		if (bytes[22] != 1 || bytes[23] != 0){ 
			Logger.printDebug("FILEENTRY: wrong format (not mono) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}

		// checking 22050 Hz
		if (bytes[24] != 34 || bytes[25] != 86){ 
			// Reached when the low two bytes of the little-endian sample rate differ from 22050 =
			// 0x5622, that is byte 24 = 0x22 = 34 and byte 25 = 0x56 = 86; bytes 26 and 27 are not
			// checked.
			Logger.printDebug("FILEENTRY: wrong format (not 22kHz) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}

		// checking 8 Bit
		if (bytes[34] != 8){ 
			Logger.printDebug("FILEENTRY: wrong format (not 8bit) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}
		
		// checking data chunk
		s = new String(Arrays.copyOfRange(bytes, 36, 40));
		// Expects the data chunk right after a 16-byte fmt chunk, so a larger fmt chunk or any
		// extra chunk fails here.
		if (!s.equals("data")){ 
			Logger.printDebug("FILEENTRY: wrong format (no data chunk) " + name, Logger.DEBUGERROR); 
			setFormatError(); 
			return; 
		}
		
		// checking for encryption
		if (bytes[43] < 0)
		{
			// Byte 43 is the top byte of the little-endian data size; Java bytes are signed, so it
			// is negative when that byte is 0x80 or more.
			bEncrypted = true;
		}
	}
	
	public void setFormatError()
	{
		bFormat = false;
	}
	
	public void setUsed()
	{
		bUsed = true;
	}
	
	public boolean isFormatOK()
	{
		return bFormat;
	}
	
	public boolean isEncrypted()
	{
		return bEncrypted;
	}
	
	public boolean isUsed()
	{
		return bUsed;
	}
	
	public File getFile()
	{
		return file;
	}
	
	public boolean isEqual(String s)
	{
		if (!isFormatOK())
		{
			Logger.printDebug("FileEntry: format " + s + " not OK" , Logger.DEBUGINFO);
			return false;
		}
		// s must be lowercase and without ".wav" to match.
		return (name.equals(s));
	}
}
