package eu.ralvevo.soundmanager.common;

import eu.ralvevo.soundmanager.gui.MainFrame;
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
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Static helpers for dialogs, files and timing.
 */
public class Common implements Constants {
    /**
     * Serializes the modal message dialogs so that only one is shown at a time.
     */
    private static Lock lock = new ReentrantLock();
    private static JDialog convertingDialog;
    private static boolean bHidden = false;

    public static void showHidden() {
        bHidden = true;
    }
    public static boolean isShowHidden() {
        return bHidden;
    }

    /**
     * Sleeps for n milliseconds; an interruption is ignored.
     */
    public static void Wait(int n) {
        if (n == 0)
            return;

        try {
            Thread.sleep(n);
        } catch (Exception localException) {
        }
    }

    public static boolean isPositive(String s) {
        if (s == null)
            return false;
        String str = s.toLowerCase();
        // The contains("1") check also makes values such as "10" or "21" count as positive.
        if ((str.equals("yes")) || (str.equals("on")) || (str.equals("1")) || (str.equals("true")) || (str.equals("activated")) || (str.equals("present")) || (str.contains("1")))
            return true;
        return false;
    }

    /**
     * Returns the top-left point that centres d on the screen; for 800x600 on 1920x1080 this is
     * (560, 240).
     */
    public static Point getCeneteredCoordinates(Dimension d) {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        int iX = (int) d.getWidth();
        int iY = (int) d.getHeight();

        int idX = (int) screensize.getWidth();
        int idY = (int) screensize.getHeight();

        return new Point((idX - iX) / 2, (idY - iY) / 2);
    }

    public static void showError(String sMessage) {
        lock.lock();
        // If the dialog throws, unlock is never reached.
        JOptionPane.showMessageDialog(MainFrame.get(), sMessage, Lang.geti18n().tr("Error"), JOptionPane.ERROR_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
        lock.unlock();
    }

    public static void showWarning(String sMessage, String sTitle) {
        lock.lock();
        JOptionPane.showMessageDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.WARNING_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
        lock.unlock();
    }

    public static void showInfo(String sMessage, String sTitle) {
        lock.lock();
        JOptionPane.showMessageDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
        lock.unlock();
    }

    /**
     * Only an explicit Yes returns true; closing the dialog counts as No.
     */
    public static boolean showQuestionDialog(String sMessage, String sTitle) {
        lock.lock();
        int iAnswer = JOptionPane.showConfirmDialog(MainFrame.get(), sMessage, sTitle, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "question.png"));
        lock.unlock();

        if (iAnswer == JOptionPane.YES_OPTION)
            return true;
        else
            return false;
    }

    /**
     * Exact match on the os.name property; every other OS is handled as Windows.
     */
    public static boolean isMac() {
        if (System.getProperty("os.name").equals("Mac OS X"))
            return true;
        else
            return false;
    }

    /**
     * Lines are joined with a single space, so line breaks are lost and there is always a trailing
     * space; on any error it returns null.
     */
    public static String readFile(File file) {
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            String str = new String();
            String line;
            while ((line = in.readLine()) != null)
                str = str + line + " ";

            in.close();
            return str;
        } catch (Exception e) {
        }

        return null;
    }

    public static void copyFile(File source, File dest) throws IOException {
        InputStream is = null;
        OutputStream os = null;

        Logger.printDebug("COPYFILE: " + source.getName() + " -> " + dest.getName(), DEBUGINFO);

        // dest is deleted first, so if the copy fails the old target is still gone.
        dest.delete();

        try {
            is = new FileInputStream(source);
            os = new FileOutputStream(dest);
            byte[] buffer = new byte[65536];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        } catch (Exception ex) {
            Logger.printDebug("COPYFILE: failed " + source.getName() + " -> " + dest.getName(), DEBUGERROR);
        } finally {
            if (is != null)
                is.close();
            if (os != null)
                os.close();
        }

    }

    /**
     * On macOS a native rename is used; elsewhere it copies and then deletes, so the source is
     * removed even if copyFile logged a failure.
     */
    public static void rename(File src, File dest) throws IOException {
        Logger.printDebug("COMMON: rename " + src.getName() + " to " + dest.getName(), DEBUGERROR);
        dest.delete();
        if (isMac()) {
            if (!src.renameTo(dest))
                throw new IOException();
        } else {
            copyFile(src, dest);
            src.delete();
        }
    }

    /**
     * Deletes depth first; it returns only whether the top directory itself was removed.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; (files != null) && (i < files.length); i++) {
                if (files[i].isDirectory())
                    deleteDirectory(files[i]);
                else {
                    files[i].delete();
                }
            }
        }
        return path.delete();
    }

    public static void openConvertDialog(String sContent) {
        JOptionPane optionPane = new JOptionPane(Lang.geti18n().tr("Please wait..."), JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION, new ImageIcon(Ressources.get(RESICONS) + "wait.png"), new Object[0], null);

        // The dialog is modal, so setVisible blocks the caller until closeConvertDialog disposes
        // it.
        convertingDialog = new JDialog(MainFrame.get(), sContent, true);
        convertingDialog.setContentPane(optionPane);
        convertingDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        convertingDialog.pack();
        convertingDialog.setLocationRelativeTo(MainFrame.get());
        convertingDialog.setVisible(true);
    }

    public static void closeConvertDialog() {
        if (convertingDialog != null)
            EventQueue.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Logger.printDebug("COMMON: closing dialog", DEBUGERROR);
                    convertingDialog.dispose();
                    Logger.printDebug("COMMON: dialog closed", DEBUGERROR);
                }
            });
    }

    public static void quitOnError(String sText) {
        JOptionPane.showMessageDialog(MainFrame.get(), sText, "Error", JOptionPane.ERROR_MESSAGE, new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
        MainFrame.get().dispose();
        // Exits with status 0 even though this is an error path.
        System.exit(0);
    }
}
