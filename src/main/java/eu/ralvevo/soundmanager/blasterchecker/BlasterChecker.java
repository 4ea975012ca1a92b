package eu.ralvevo.soundmanager.blasterchecker;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.gui.SaveDialog;
import eu.ralvevo.soundmanager.tools.UnzipAndCopyThread;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;

import org.xnap.commons.i18n.I18n;

public class BlasterChecker extends JDialog implements Constants,
	ActionListener {
    private I18n i18n = Lang.geti18n();
    private static boolean bOpenSaveDialog = false;
    /**
     * The path is static, so the directory picked in one dialog becomes the start folder for the
     * next file chooser.
     */
    private static File path = new File(Ressources.get(""));
    private static FileList fList;
    private static final long serialVersionUID = 1L;
    private static final boolean NOBUTTONS = false;
    private static final boolean SHOWBUTTONS = true;
    // whether to show buttons or not
    private static boolean bShowButtons = NOBUTTONS;

    public BlasterChecker(File f) {
	if (f.isFile()) {
	    if (f.getName().toLowerCase().endsWith(".zip")) {
		// For a zip, path keeps the zip and not the temp directory, so a later "save" builds
		// the SampleSet from the zip, and the next file chooser opens in the zip's folder.
		path = f;
		File temptmp = null;
		try {
		    // createTempFile reserves a unique name. The file is deleted so that the same
		    // name can be recreated as a directory by mkdir below.
		    temptmp = File.createTempFile("temp", "dir");
		    temptmp.delete();
		} catch (Exception e) {
		    e.printStackTrace();
		    return;
		}
		temptmp.mkdir();
		Thread t = new UnzipAndCopyThread(f, temptmp);
		// Waits until the unzip thread has finished, so the scan below sees the extracted
		// files.
		while (t.isAlive()) try { Thread.sleep(100); } catch (Exception e) {}
		f = temptmp;
	    } else {
		// A plain file selection scans the whole folder that contains it.
		f = f.getParentFile();
		path = f;
	    }
	} else {
	    path = f;
	}

	// create window
	setTitle(i18n.tr("Sample set content"));
	setSize(400, 400);
	setResizable(false);
	setModal(true);
	setLayout(new BorderLayout());
	// Over the main window while it shows, else centered on the screen.
	setLocationRelativeTo(MainFrame.get());
	getRootPane().registerKeyboardAction(this,
		KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
		JComponent.WHEN_IN_FOCUSED_WINDOW);

	// create content viewer
	JTextPane txtContent = new JTextPane();
	txtContent.setEditable(false);
	txtContent.setOpaque(false);
	txtContent.setFont(new Font("Verdana", Font.PLAIN, 12));
	txtContent.setText(scan(f));
	txtContent.setMargin(new Insets(5, 5, 5, 5));
	JScrollPane jsp = new JScrollPane(txtContent,
		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
	add(jsp, BorderLayout.CENTER);

	// Moves the caret back to the start so the scroll pane opens at the top of the report instead
	// of its end.
	txtContent.setCaretPosition(0);

	// add buttons
	if (bShowButtons) {
	    JPanel panel = new JPanel();
	    panel.setLayout(new GridLayout(1, 2));
	    add(panel, BorderLayout.SOUTH);

	    JButton btnSave = new JButton(i18n.tr("Save"));
	    btnSave.addActionListener(this);
	    btnSave.setActionCommand("save");
	    panel.add(btnSave);

	    JButton btnQuit = new JButton(i18n.tr("Abort"));
	    btnQuit.addActionListener(this);
	    btnQuit.setActionCommand("abort");
	    // Escape also ends up in actionPerformed with a command that is not "save".
	    panel.add(btnQuit);
	}

	// The dialog is modal, so this call blocks until actionPerformed disposes it. Only then does
	// the caller's dispose and the bOpenSaveDialog check run.
	setVisible(true);
    }

    // handle events
    public void actionPerformed(ActionEvent e) {
	if (e.getActionCommand() != null
		&& e.getActionCommand().equals("save")) {
	    // launch save configuration dialog
	    bOpenSaveDialog = true;

	} else {
	    // quit
	    bOpenSaveDialog = false;
	}
	// Disposed last: this lets the caller go on, and it reads bOpenSaveDialog.
	dispose();
    }

    /**
     * Execute scanning and show results
     */
    public static boolean init() {
	JFileChooser chooser = new JFileChooser(path);
	chooser.setMultiSelectionEnabled(false);
	chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

	if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
	    File f = chooser.getSelectedFile();

	    // show blaster checker
	    new BlasterChecker(f).dispose();

	    return true;

	}

	return false;
    }

    /**
     * Execute scanning and show results
     */
    public static boolean initStandAlone() {
	bShowButtons = SHOWBUTTONS;

	JFileChooser chooser = new JFileChooser(path);
	chooser.setMultiSelectionEnabled(false);
	chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

	if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
	    File f = chooser.getSelectedFile();

	    // show blaster checker
	    new BlasterChecker(f).dispose();

	    // bOpenSaveDialog is only set by the save action and stays as left by the previous dialog.
	    if (bOpenSaveDialog) {
		// path is updated before this runs, so the sample set is created from the directory
		// that was just scanned, or from the zip.
		new SampleSet(path);
		// fill save dialog
		new SaveDialog();
	    }

	    return true;

	}

	return false;
    }

    /**
     * scan contents of sound directory and return a formatted report
     * 
     * @param f
     *            directory to scan
     * @return formatted output
     */
    public static String scan(File f) {
	I18n i18n = Lang.geti18n();

	String sText = begin();

	// check if sound directory exists
	if (f == null || !f.isDirectory()) {
	    // no
	    sText += i18n.tr("no samples found");
	    sText += end();

	    return sText;
	}

	// The listing is not sorted, so entries keep whatever order listFiles returns; find and
	// findAndMark report the first matching entry in that order.
	fList = new FileList(f.listFiles());

	// add sample set description
	sText += i18n.tr("Sample set:") + " ";
	sText += fList.getDescription();
	sText += newline();
	sText += i18n.tr("Author:") + " ";
	sText += fList.getAuthor();
	sText += newline();

	// check if no samples were found
	if (fList.isEmpty()) {
	    // return early
	    sText += end();
	    return sText;
	}

	sText += i18n.tr("Sample type:") + " ";
	// A set counts as legacy as soon as any .wav name starts with "fs". That one flag chooses
	// between the legacy and NextGen check lists below.
	if (fList.isLegacy()) {
	    sText += i18n.tr("legacy");
	} else {
	    sText += i18n.tr("NextGen");
	}
	sText += newline();
	sText += separator();

	// engine sounds
	sText += check("motcold", MAXMOTCOLD, i18n.tr("Ignition (cold motor):"), true);
	sText += check("motwarm", MAXMOTWARM, i18n.tr("Ignition (warm motor):"), true);
	sText += check("motoff", MAXMOTOFF, i18n.tr("Motor shut down sounds:"), true);
	sText += check("motidle", i18n.tr("Motor idle sound:"));
	sText += check("motaux", i18n.tr("Motor auxiliary sound:"));
	if (fList.isLegacy()) {
	    sText += check("fs", MAXMOTFS, i18n.tr("Speed steps:"), false);
	} else {
	    sText += check("motstar", MAXMOTSTART, i18n.tr("Motor start sounds:"), true);
	    sText += check("motshup2", i18n.tr("Shift up 2nd gear:"));
	    sText += check("motshup3", i18n.tr("Shift up 3rd gear:"));
	    sText += check("motshdn3", i18n.tr("Shift down from 3rd gear:"));
	    sText += check("motshdn2", i18n.tr("Shift down from 2nd gear:"));
	    sText += check("motacc", MAXMOTACC, i18n.tr("Acceleration sounds:"), true);
	    sText += check("motcrui", MAXMOTCRUISE, i18n.tr("Cruising sounds:"), true);
	    sText += check("motbrk1", i18n.tr("Motor brake:"));
	    sText += check("motbrk2", i18n.tr("Braking sound:"));
	    sText += check("motbrk3", i18n.tr("Emergency brake:"));
	    sText += check("motaux", i18n.tr("Auxiliary motor sound:"));
	    sText += check("turn", i18n.tr("Turning sound:"));
	}

	sText += check("turn", i18n.tr("Turn sound:"));

	// turret sounds
	if (fList.isLegacy()) {
	    sText += check("turalt", MAXTURRET, i18n.tr("Turret rotation (motor off):"),
		    true);
	    sText += check("turret", MAXTURRET, i18n.tr("Turret rotation (motor on):"),
		    true);
	} else {
	    // Optional NextGen turret samples are reported only when present. The rotation line always
	    // prints and falls back from the plain name to the numbered name.
	    if (fList.find("turalon")) {
		sText += check("turalon", i18n.tr("Turret start (motor off):"));
	    }
	    if (fList.find("turalt")) {
		sText += check("turalt",
			i18n.tr("Turret rotation (motor off):"));
	    } else {
		sText += check("turalt1",
			i18n.tr("Turret rotation (motor off):"));
	    }
	    if (fList.find("turaloff")) {
		sText += check("turaloff", i18n.tr("Turret stop (motor off):"));
	    }
	    if (fList.find("turron")) {
		sText += check("turron", i18n.tr("Turret start (motor on):"));
	    }
	    if (fList.find("turret")) {
		sText += check("turret", i18n.tr("Turret rotation (motor on):"));
	    } else {
		sText += check("turret1",
			i18n.tr("Turret rotation (motor on):"));
	    }
	    if (fList.find("turroff")) {
		sText += check("turroff", i18n.tr("Turret stop (motor on):"));
	    }
	}

	// gun sounds
	if (fList.find("gunelon")) {
	    sText += check("gunelon", i18n.tr("Gun elevation start:"));
	}
	sText += check("gunelev", i18n.tr("Gun elevation:"));
	if (fList.find("guneloff")) {
	    sText += check("guneloff", i18n.tr("Gun elevation stop:"));
	}
	// loop/final samples take precedence over a single gun sample, and the single one is reported
	// only when neither of the pair exists.
	if (fList.find("gunloop") || fList.find("gunfinal")) {
	    sText += check("gunloop", i18n.tr("Main gun loop sound:"));
	    sText += check("gunfinal", i18n.tr("Main gun final sound:"));
	} else if (fList.find("gun")) {
	    sText += check("gun", i18n.tr("Main gun shot:"));
	}
	sText += check("mgloop", i18n.tr("MG loop sound:"));
	sText += check("mgfinal", i18n.tr("MG final sound:"));
	if (fList.find("mg2loop") || fList.find("mg2final")) {
	    sText += check("mg2loop", i18n.tr("Aux MG loop sound:"));
	    sText += check("mg2final", i18n.tr("Aux MG final sound:"));
	}

	// collateral sounds
	sText += check("chains", MAXCOLLAT, i18n.tr("Collateral sounds:"), true);
	// ambients
	sText += check("amb", MAXAMBIENT, i18n.tr("Ambient sounds:"), true, true);
	// impact
	sText += check("impact", MAXIMPACT, i18n.tr("Shell impact sounds:"), true,
		true);
	// user sounds
	sText += check("user", MAXUSER, i18n.tr("User sounds:"), true);

	// battle sounds
	if (fList.find("buresur")) {
	    sText += check("buresur", i18n.tr("Battle resurrection:"));
	}
	if (fList.find("buhit")) {
	    sText += check("buhit", i18n.tr("Battle hit:"));
	}
	if (fList.find("budead")) {
	    sText += check("budead", i18n.tr("Battle dead:"));
	}
	if (fList.find("bureload")) {
	    sText += check("bureload", i18n.tr("Battle reloaded:"));
	}

	// for all purpose check the remaining not yet marked config file
	// only marking is needed, no other action required
	check("setup", "");
	check("highbat", "");
	check("lowbat", "");
	check("set", "");
	check("ack", "");

	// add files with wrong format to the error list
	FileList fl = fList.getErrorous();

	if (fl.size() > 0) {
	    sText += separator();
	    sText += i18n.tr("Unsupported samples:") + newline();
	    for (FileEntry fe : fl) {
		sText += fe.getFile().getName() + newline();
	    }
	}

	// add files that are not used
	fl = fList.getUnused();

	if (fl.size() > 0) {
	    sText += separator();
	    sText += i18n.tr("Unused samples:") + newline();
	    for (FileEntry fe : fl) {
		sText += fe.getFile().getName() + newline();
	    }
	}

	// add encrypted files to the warning list
	fl = fList.getEncrypted();
	if (fl.size() > 0) {
	    sText += separator();
	    sText += i18n.tr("Encrypted samples:") + newline();
	    for (FileEntry fe : fl) {
		sText += fe.getFile().getName() + newline();
	    }
	}

	sText += end();

	return sText;
    }

    /**
     * check whether a given prefix exits
     * 
     * @param prefix
     *            prefix to check
     * @param text
     *            current text
     * @return text added with the status of prefix
     */
    static String check(String prefix, String text) {
	I18n i18n = Lang.geti18n();

	text += " ";
	if (fList.findAndMark(prefix)) {
	    text += i18n.tr("defined");

	} else {
	    text += i18n.tr("not defined");
	}

	text += newline();

	return text;
    }

    /**
     * check whether a given prefix exits
     * 
     * @param prefix
     *            prefix to check
     * @param iMax
     *            number of expected samples
     * @param text
     *            current text
     * @param bShowMax
     *            show max number of samples in textfield
     * @param bUseDefault
     *            true if default build in samples can be used
     * @return text added with the status of prefix
     */
    static String check(String prefix, int iMax, String text, boolean bShowMax,
	    boolean bUseDefault) {
	I18n i18n = Lang.geti18n();

	// getCount marks every numbered sample it finds as used, so the check calls must run before
	// getUnused. A prefix checked twice, like "turn" or "motaux", only shows the same count again.
	int iCount = fList.getCount(prefix, iMax);

	// With bUseDefault a count of zero reads as "none (using default sounds)". Otherwise the raw
	// count is shown, plus the maximum when bShowMax is set.
	if (iCount == 0 && bUseDefault) {
	    text += " " + i18n.tr("none") + " (" + i18n.tr("using default sounds")
		    + ")";
	} else {
	    text += " " + iCount;

	    if (bShowMax) {
		text += " (max: " + iMax + ")";
	    }
	}

	text += newline();

	return text;
    }

    /**
     * overloaded check prefix function
     * 
     * @param prefix
     *            prefix to check
     * @param iMax
     *            number of expected samples
     * @param text
     *            current text
     * @param bShowMax
     *            show max number of samples in textfield
     * @return text added with the status of prefix
     */
    static String check(String prefix, int iMax, String text, boolean bShowMax) {
	return check(prefix, iMax, text, bShowMax, false);
    }

    // newline character
    private static String newline() {
	return "\r\n";
    }

    // separator
    private static String separator() {
	return "\r\n";
    }

    // begin
    private static String begin() {
	return "";
    }

    // end
    private static String end() {
	return "";
    }
}
