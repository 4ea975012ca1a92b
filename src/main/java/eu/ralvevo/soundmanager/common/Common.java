package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.gui.samplesets.SamplesetsMain;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Common used stuffs
 * 
 */
public class Common implements Constants {

	/**
	 * Lock used for dialog diplaying
	 */
	private static Lock lock = new ReentrantLock();

	/**
	 * Dialog when processing data
	 */
	private static JDialog convertingDialog;

	/**
	 * Flag when showing input component is authorized
	 */
	private static boolean hidden = false;

	/**
	 * Allow showing hidden components
	 */
	public static void showHidden() {
		hidden = true;
	}

	/**
	 * Returns true if showing hidden stuffs
	 */
	public static boolean isShowHidden() {
		return Common.hidden;
	}

	/**
	 * wait
	 */
	public static void Wait(int n) {
		// Zero skips the sleep call; an interrupt during the sleep is swallowed and the wait
		// simply ends early.
		if (n == 0) return;
		try {
			Thread.sleep(n);
		} catch (Exception e) {
		}
	}

	/**
	 * check if a string is to be interpreted as a positive boolean
	 */
	public static boolean isPositive(String sInput) {
		if (sInput == null) return false;
		String s = sInput.toLowerCase();
		// Any string holding the digit "1" counts as positive, so "10" or "0.1" also return true;
		// the exact "1" test is covered by the contains check.
		if (s.equals("yes") || s.equals("on") || s.equals("1") || s.equals("true") || s.equals("activated") || s.equals("present") || s.contains("1")) { return true; }

		return false;
	}

	/**
	 * Returns a Point that centerize the given dimension on the screen
	 */
	public static Point getCeneteredCoordinates(Dimension d) {
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		int iX = (int) d.getWidth();
		int iY = (int) d.getHeight();
		int idX = (int) screensize.getWidth();
		int idY = (int) screensize.getHeight();
		// Result may be negative when the dimension is larger than the screen, e.g. a 2000 wide
		// frame on a 1920 screen gives x = -40.
		return new Point((idX - iX) / 2, (idY - iY) / 2);
	}

	/**
	 * show error dialog
	 */
	public static void showError(String sMessage) {
		// All message dialogs share one lock so callers on different threads show them one after
		// another; an exception inside the dialog call would leave the lock held.
		lock.lock();
		JOptionPane.showMessageDialog(MainFrame.get(), sMessage, Lang.geti18n().tr("Error"), JOptionPane.ERROR_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
		lock.unlock();
	}

	/**
	 * show warning dialog
	 */
	public static void showWarning(String sMessage, String sTitle) {
		lock.lock();
		JOptionPane.showMessageDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.WARNING_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
		lock.unlock();
	}

	/**
	 * show information dialog
	 */
	public static void showInfo(String sMessage, String sTitle) {
		lock.lock();
		// The info dialog reuses the warning icon.
		JOptionPane.showMessageDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
		lock.unlock();
	}

	/**
	 * show question dialog
	 */
	public static boolean showQuestionDialog(String sMessage, String sTitle) {
		lock.lock();
		int iAnswer = JOptionPane.showConfirmDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "question.png"));
		lock.unlock();
		if (iAnswer == JOptionPane.YES_OPTION) return true;
		return false;
	}

	/**
	 * check if running on a Mac
	 */
	public static boolean isMac() {
		// Only an exact "Mac OS X" name matches; rename() relies on this to choose renameTo over
		// copy-and-delete.
		if (System.getProperty("os.name").equals("Mac OS X")) return true;
		return false;
	}

	/**
	 * Read one line text file and return it as a String
	 */
	public static String readName(File file) {
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			String s, s2 = new String();
			// Only the first line is kept; an empty file yields "" and any read error yields null.
			if ((s = in.readLine()) != null) s2 += s;
			in.close();
			return s2;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Read a text file and return its lines joined by spaces as a String
	 */
	public static String readFile(File file) {
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			String s, s2 = new String();
			// Every line, including the last, gets a trailing space, so callers must trim before
			// using the text as a name.
			while ((s = in.readLine()) != null)
				s2 += s + " ";
			in.close();
			return s2;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Set the given directory as current sample set
	 */
	public static void setSampleSetDir(File file) {
		// look for the sample set matching the give directory
		File cfgFile = new File(Ressources.get(RESROOT) + RESCURRENTSAMPLESETFILE);
		// The old setting is removed before the lookup, so an unknown directory leaves no current
		// sample set file at all.
		if (cfgFile.exists()) cfgFile.delete();
		if (SamplesetsMain.getSampleSetList().getName(file) == null) return;

		// write the setting file into SM directory
		try {
			PrintWriter pw = new PrintWriter(new FileWriter(cfgFile));
			pw.write(SamplesetsMain.getSampleSetList().getName(file));
			pw.flush();
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.printDebug("SETSAMPLESETDIR: failed to create", Logger.DEBUGINFO);
		}
	}

	/**
	 * Retrieve nad return the directory of the current sample set
	 */
	public static String getSampleSetDir() {
		String sCurrentSampleSet = readFile(new File(Ressources.get(RESROOT) + RESCURRENTSAMPLESETFILE));
		// A missing or unreadable file falls back to the default set, then the file is read once
		// more.
		if (sCurrentSampleSet == null) {
			setDefaultSampleSet();
			sCurrentSampleSet = readFile(new File(Ressources.get(RESROOT) + RESCURRENTSAMPLESETFILE));
		}

		if (sCurrentSampleSet != null) {
			String sPath = Ressources.get(RESSAMPLESETS) + sCurrentSampleSet.trim();
			File f = new File(sPath);
			if (f.exists()) return sPath;
			// If the stored name is not a directory under the sample sets root, it is looked up in
			// the sample set list as a plain directory name.
			f = SamplesetsMain.getSampleSetList().getDirNameOnly(sCurrentSampleSet.trim());
			if (f != null && f.exists()) return f.toString();
		}
		Logger.printDebug("GETSAMPLESETDIR: no sample set " + sCurrentSampleSet, Logger.DEBUGINFO);
		// Reaching here ends the application; the null return is only seen if exit does not
		// happen.
		quitOnError(Lang.geti18n().tr("There is something wrong with the content of the SD card! Please restore the original content."));
		return null;
	}

	/**
	 * Set the ortiginal sample set as current sample set
	 */
	private static void setDefaultSampleSet() {
		Logger.printDebug("SETSAMPLESETDIR: resetting sample set to default", Logger.DEBUGINFO);
		File cfgFile = new File(Ressources.get(RESROOT) + RESCURRENTSAMPLESETFILE);
		if (cfgFile.exists()) cfgFile.delete();
		try {
			String version = Version.getDefaultSampleSet();
			if (version != null) {
				PrintWriter pw = new PrintWriter(new FileWriter(cfgFile));
				// getDefaultSampleSet is called a second time here rather than writing the checked
				// value.
				pw.write(Version.getDefaultSampleSet());
				pw.flush();
				pw.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.printDebug("SETSAMPLESETDIR: failed to create", Logger.DEBUGINFO);
		}
	}

	/**
	 * Copy a directory form its source to the given destination
	 */
	public static void copyDir(File source, File dest) {
		if (source.isDirectory()) {
			if (!dest.exists()) dest.mkdir();
			String[] children = source.list();
			// list() returns null for unreadable directories, which would throw here.
			for (int i = 0; i < children.length; i++) {
				copyDir(new File(source, children[i]), new File(dest, children[i]));
			}
		} else {
			try {
				InputStream in = new FileInputStream(source);
				OutputStream out = new FileOutputStream(dest);
				byte[] buf = new byte[10240];
				int len;

				// Copy loop stops on a zero-length read as well as end of stream.
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				in.close();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies a file from the source to the destination
	 */
	public static void copyFile(File source, File dest) throws IOException {
		InputStream is = null;
		OutputStream os = null;

		Logger.printDebug("COPYFILE: " + source.getAbsolutePath() + " -> " + dest.getAbsolutePath(), Logger.DEBUGINFO);
		// delete destination if exists
		dest.delete();

		// start copying
		try {
			is = new FileInputStream(source);
			os = new FileOutputStream(dest);
			byte[] buffer = new byte[65536];
			int length;
			while ((length = is.read(buffer)) > 0) {
				os.write(buffer, 0, length);
			}
		} catch (Exception e) {
			Logger.printDebug("COPYFILE: failed " + source.getName() + " -> " + dest.getName(), Logger.DEBUGERROR);
			throw e;
		} finally {
			if (is != null)
				is.close();
			if (os != null)
				os.close();
		}
		Logger.printDebug("COPYFILE: DONE", Logger.DEBUGINFO);
	}

	/**
	 * Rename a file
	 */
	public static void rename(File src, File dest) throws IOException {
		Logger.printDebug("COMMON: rename " + src.getName() + " to " + dest.getName(), Logger.DEBUGERROR);
		// Destination is removed first so renameTo and copyFile do not fail on an existing file.
		dest.delete();
		if (isMac()) {
			if (!src.renameTo(dest)) {
				throw new IOException();
			}
		} else {
			// Outside Mac the file is copied then deleted; a failed copy throws and keeps the
			// source.
			Common.copyFile(src, dest);
			src.delete();
		}
	}

	/**
	 * Delete a directory
	 */
	public static boolean deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			// listFiles returns null for plain files or unreadable paths; the null check lets a
			// plain file fall through to the final delete.
			for (int i = 0; files != null && i < files.length; i++) {
				if (files[i].isDirectory()) {
					deleteDirectory(files[i]);
				} else {
					files[i].delete();
				}
			}
		}
		// Returns false when the path does not exist or a child could not be removed first.
		return (path.delete());
	}

	/**
	 * Open this dialog while to let user wait for a process to be completed
	 */
	public static void openConvertDialog(String sContent) {
		JOptionPane optionPane = new JOptionPane(Lang.geti18n().tr("Please wait..."), JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, new ImageIcon(Ressources.get(RESICONS) + "wait.png"), new Object[] {}, null);
		convertingDialog = new JDialog(MainFrame.get(), sContent, true);
		convertingDialog.setContentPane(optionPane);
		// With no buttons and closing disabled, only closeConvertDialog can dismiss the dialog.
		convertingDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		convertingDialog.pack();
		convertingDialog.setLocationRelativeTo(MainFrame.get());
		// The dialog is modal, so this call blocks the caller until closeConvertDialog disposes
		// it.
		convertingDialog.setVisible(true);
		// closed: closeConvertDialog stops disposing it
		convertingDialog = null;
	}

	/**
	 * Closes the dialog
	 */
	public static void closeConvertDialog() {
		// A worker may end before the dialog that waits for it shows: give the dialog up to 5 s
		// to open, or the modal dialog would never close.
		for (int i = 0; i < 100 && !EventQueue.isDispatchThread() && (convertingDialog == null || !convertingDialog.isShowing()); i++)
			Wait(50);
		// Dispose is queued on the event thread because the caller is usually a worker thread
		// while the modal dialog blocks the event loop.
		final JDialog dialog = convertingDialog;
		Runnable dispose = new Runnable() {
			public void run() {
				Logger.printDebug("COMMON: closing dialog", Logger.DEBUGERROR);
				dialog.dispose();
				Logger.printDebug("COMMON: dialog closed", Logger.DEBUGERROR);
			}
		};
		if (dialog != null) EventQueue.invokeLater(dispose);
		// A dialog disposed while another thread is still showing it keeps that thread waiting:
		// dispose it again until openConvertDialog has returned.
		while (dialog != null && !EventQueue.isDispatchThread() && dialog == convertingDialog) {
			Wait(50);
			if (dialog == convertingDialog) EventQueue.invokeLater(dispose);
		}
	}

	/**
	 * Shows an error and exit the appli
	 */
	public static void quitOnError(String sText) {
		JOptionPane.showMessageDialog(MainFrame.get(), sText, "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
		MainFrame.get().dispose();
		// Exits with status 0 even though this is an error path.
		System.exit(0);
	}
}
