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

/** 
*  Checks a directory for sound files and shows the found samples 
*  in a dialog 
*/ 
public class BlasterChecker extends JDialog implements Constants, ActionListener { 
    private I18n litl8 = Lang.geti18n();

    private static boolean bOpenSaveDialog = false;
    
    private static File path = new File(Ressources.get("")); 
    private static FileList fList; 
    
    private static final long serialVersionUID = 1L;
    private static final boolean NOBUTTONS = false; 
    private final static boolean SHOWBUTTONS = true; 
    private static boolean bShowButtons = NOBUTTONS; 
    
    // *******   CONSTRUCTOR  ***********************	    
	public BlasterChecker(File file) { 
		File temptmp = null;
		if (file.isFile()){
			if (file.getName().toLowerCase().endsWith(".zip")){
				// For a zip, path keeps the zip's folder and not the temp directory, so a later
				// "save" builds the SampleSet from that folder.
				path = file.getParentFile();
				try{
					// createTempFile reserves a unique name. The file is deleted so that the same
					// name can be recreated as a directory by mkdir below.
					temptmp = File.createTempFile("temp", "dir");
					temptmp.delete();
				} catch (Exception e) {
					e.printStackTrace(); 
					return;
				}
				temptmp.mkdir();
				Thread t = new UnzipAndCopyThread(file, temptmp); 
				// Waits by polling until the unzip thread has finished, so the scan below sees the
				// extracted files. This only works if the thread's constructor starts it; an
				// unstarted thread is never alive and the loop exits at once.
				while(t.isAlive()) try { Thread.sleep(100); } catch (Exception e) {}
				file = temptmp;
			} else {
				// A plain file selection scans the whole folder that contains it.
				file = file.getParentFile();
				path = file;
			}
		} else {
			path = file;
		}
		
		setTitle(litl8.tr("Sample set content")); 
		setSize(400,400); 
		if (MainFrame.get() != null) setLocationRelativeTo(MainFrame.get());
		setResizable(false); 
		// The dialog is modal, so setVisible(true) at the end blocks until it is disposed. init
		// and initStandAlone rely on this to read bOpenSaveDialog afterwards.
		setModal(true);
		setLayout(new BorderLayout()); 
		// Runs after the centering on MainFrame, so the dialog always ends up centered on the
		// screen.
		setLocationRelativeTo( null );
		// Escape reaches actionPerformed with a null or non-"save" command, so it acts like Abort.
		getRootPane().registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		JTextPane txtContent = new JTextPane(); 
		txtContent.setEditable(false); 
		txtContent.setOpaque(false);
		txtContent.setFont(new Font("Verdana",Font.PLAIN,12));
		txtContent.setText(scan(file)); 
		txtContent.setMargin(new Insets(5,5,5,5)); 
	    JScrollPane jsp = new JScrollPane(txtContent, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);  
	    add(jsp, BorderLayout.CENTER);       
	    // Moves the caret to the start so the scroll pane shows the top of the report and not its
	    // end.
	    txtContent.setCaretPosition(0); 
        
	    // Buttons     
		if (bShowButtons) 
		{
			// container
			JPanel panel = new JPanel();  
	    	panel.setLayout(new GridLayout(1,2)); 
	    	add(panel, BorderLayout.SOUTH);
	    	// save button     
	    	JButton btnSave = new JButton(litl8.tr("Save")); 
	    	btnSave.addActionListener(this); 
	    	btnSave.setActionCommand("save"); 
	    	panel.add(btnSave);             
	    	// abort button     
	    	JButton btnQuit = new JButton(litl8.tr("Abort")); 
	    	btnQuit.addActionListener(this); 
	    	btnQuit.setActionCommand("abort"); 
	    	panel.add(btnQuit);   	
		}         
	    
	    // show     
		setVisible(true); 
	}           
	
    // *******   ACTION LISTENER   ***********************
    @Override
    public void actionPerformed(ActionEvent e) 
    {
    	// Any command other than "save" closes the dialog without saving, including Escape and
    	// Abort.
    	if ((e.getActionCommand()) != null && ((e.getActionCommand()).equals("save"))) { 
		    dispose(); 
		    new SampleSet(path);
		    bOpenSaveDialog = true;
    	} else { 
		    dispose(); 
		    bOpenSaveDialog = false;
    	}
    }   
    
    // *******   INIT   ***********************
    /**
     * Shows a file chooser and starts the main test process
     * @return true if the user made a selection
     */
	public static boolean init(){   
		JFileChooser chooser = new JFileChooser(path); 
		chooser.setMultiSelectionEnabled(false); 
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);  
		int returnVal = chooser.showOpenDialog(null); 
		if( returnVal == JFileChooser.APPROVE_OPTION ) { 
		    File f = chooser.getSelectedFile(); 
		    BlasterChecker test = new BlasterChecker(f); 
		    test.dispose();		    
		    return true; 
		}      
		return false; 
	}      
	
    // *******   INIT STAND ALONE  ***********************
	/**
	 * Shows a file chooser and starts the main test process.
	 * If user clicks the save button, the sound set save dialog is shown and saving is offered.
	 * @return true if the user made a selection
	 */
	public static boolean initStandAlone(){  
		// Must be set before the constructor runs, because the constructor reads it when building
		// the buttons.
		bShowButtons = SHOWBUTTONS; 
		JFileChooser chooser = new JFileChooser(path); 
		chooser.setMultiSelectionEnabled(false); 
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);  
		int returnVal = chooser.showOpenDialog(null); 
		if( returnVal == JFileChooser.APPROVE_OPTION ) { 
		    File f = chooser.getSelectedFile(); 
		    BlasterChecker test = new BlasterChecker(f); 
		    test.dispose();
	    	// bOpenSaveDialog is static and is only reset by actionPerformed. A dialog closed
	    	// through its window frame leaves the value from an earlier run.
	    	if (bOpenSaveDialog) new SaveDialog();
		    return true; 
		}
		return false; 
	}      
    
    // *******   SCAN   ***********************
	/**
	 *  Scans the directory for sound files and checks if the correct 
     * filenames are existing, or not 
     * @param f the directory to scan
     * @return a String containing the information
	 */
	public static String scan(File f){
		I18n litl8 = Lang.geti18n();
		
		String sText = begin();
		
		// check if it is a directory 
		if (f != null && f.isDirectory()){ 

		    // put all filenames in a list      
		    fList = new FileList(f.listFiles()); 

		    // Description 
		    sText += litl8.tr("Sample set:") + " ";
		    sText += fList.getDescription();
		    sText += newline();
		    
		    // author 
		    sText += litl8.tr("Author:") + " ";
		    sText += fList.getAuthor();
		    sText += newline();
		    
		    // check for NextGen or Legacy
		    if (fList.isEmpty())
		    {
		    	sText += end();
		    	return sText;
		    }
		    else
		    {
			    sText += litl8.tr("Sample type:") + " ";
			    if (fList.isLegacy())
				    sText += litl8.tr("legacy");
			    else
				    sText += litl8.tr("NextGen");
			    sText += newline();	    	
		    }
			sText += separator();	    

			// begin output 
			sText += check("motcold", 9, litl8.tr("Ignition (cold motor):"), true); 
			
			sText += check("motwarm", 9, litl8.tr("Ignition (warm motor):"), true); 
		
			sText += check("motoff", 9, litl8.tr("Motor shut down sounds:"), true); 
			
		    // motidle
			sText += check("motidle", litl8.tr("Motor idle sound:"));

		    // NextGen only stuff: motstar, motshup2, motshup3, motshdn3, 
		    // motshdn2, motacc, motcrui, motbrk1, motbrk2, motbrk3
			if (fList.isLegacy())
				sText += check("fs", 99, litl8.tr("Speed steps:"), false); 
			else {
				sText += check("motstar", 5, litl8.tr("Motor start sounds:"), true); 
				sText += check("motshup2", litl8.tr("Shift up 2nd gear:")); 
				sText += check("motshup3", litl8.tr("Shift up 3rd gear:")); 
				sText += check("motshdn3", litl8.tr("Shift down from 3rd gear:")); 
				sText += check("motshdn2", litl8.tr("Shift down from 2nd gear:")); 
				sText += check("motacc", 3, litl8.tr("Acceleration sounds:"), true); 
				sText += check("motcrui", 3, litl8.tr("Cruising sounds:"), true); 
				sText += check("motbrk1", litl8.tr("Motor brake:")); 
				sText += check("motbrk2", litl8.tr("Braking sound:")); 
				sText += check("motbrk3", litl8.tr("Emergency brake:")); 
			}
			// turret rotation
			if (fList.isLegacy()) {
				sText += check("turalt", 7, litl8.tr("Turret rotation (motor off):"), true); 
			    sText += check("turret", 7, litl8.tr("Turret rotation (motor on):"), true); 
			} else {
				// NextGen turret sounds accept either "turalt" or "turalt1". Only the found
				// variant is checked, so the other one is not marked as used.
				if (fList.find("turalon"))
					sText += check("turalon", litl8.tr("Turret start (motor off):")); 
				if (fList.find("turalt"))
					sText += check("turalt", litl8.tr("Turret rotation (motor off):")); 
				else 
					sText += check("turalt1", litl8.tr("Turret rotation (motor off):")); 
				if (fList.find("turaloff"))
					sText += check("turaloff", litl8.tr("Turret stop (motor off):")); 
				if (fList.find("turreon"))
					sText += check("turreon", litl8.tr("Turret start (motor on):")); 
				if (fList.find("turret"))
				    sText += check("turret", litl8.tr("Turret rotation (motor on):")); 
				else 
					sText += check("turret1", litl8.tr("Turret rotation (motor on):")); 
				if (fList.find("turreoff"))
					sText += check("turreoff", litl8.tr("Turret stop (motor on):")); 
							}

			// gun elevation
			if (fList.find("gunelon"))
				sText += check("gunelon", litl8.tr("Gun elevation start:")); 
		    sText += check("gunelev", litl8.tr("Gun elevation:")); 
		    if (fList.find("guneloff"))
		    	sText += check("guneloff", litl8.tr("Gun elevation stop:")); 
			// The loop/final pair takes precedence over a single "gun" sample. If both are
			// present, "gun" is never marked and is listed as unused.
			if (fList.find("gunloop") || fList.find("gunfinal")){
				sText += check("gunloop", litl8.tr("Main gun loop sound:")); 
				sText += check("gunfinal", litl8.tr("Main gun final sound:")); 
		    } else if (fList.find("gun"))
			    sText += check("gun", litl8.tr("Main gun shot:")); 
		    sText += check("mgloop", litl8.tr("MG loop sound:"));
		    sText += check("mgfinal", litl8.tr("MG final sound:"));
			if (fList.find("mg2loop") || fList.find("mg2final")){
				sText += check("mg2loop", litl8.tr("Aux MG loop sound:"));
				sText += check("mg2final", litl8.tr("Aux MG final sound:"));
		    }

		    // chains 
		    sText += check("chains", 20, litl8.tr("Collateral sounds:"), true); 

		    // amb 
		    sText += check("amb", 20, litl8.tr("Ambient sounds:"), true, true); 

		    // impact 
		    sText += check("impact", 20, litl8.tr("Shell impact sounds:"), true, true); 
		    
		    // user 
		    sText += check("user", 8, litl8.tr("User sounds:"), true); 
		    
		    // battle sounds
			if (fList.find("buresur")) sText += check("buresur", litl8.tr("Battle resurrection:")); 
			if (fList.find("buhit")) sText += check("buhit", litl8.tr("Battle hit:")); 
			if (fList.find("budead")) sText += check("budead", litl8.tr("Battle dead:")); 
			if (fList.find("bureload")) sText += check("bureload", litl8.tr("Battle reloaded:")); 
		    
		    // sound set module -> only marked as used, not shown
		    check("setup", ""); 
		    check("highbat", ""); 
		    check("lowbat", "");
		    check("set", ""); 
		    
		    // foundation module -> only marked as used, not shown
		    check("ack", ""); 

		    // Errorous sounds
		    FileList fl = fList.getErrorous();
		    if (fl.size() > 0){
		    	sText += separator();
			    sText += litl8.tr("Unsupported samples:");
			    sText += newline();
			    for (FileEntry fe : fl){
			    	sText += fe.getFile().getName();
			    	sText += newline();
		    	}
		    }
		    
		    // Unused sounds
		    fl = fList.getUnused();
		    if (fl.size() > 0){
		    	sText += separator();
			    sText += litl8.tr("Unused samples:");
			    sText += newline();
			    for (FileEntry fe : fl){
			    	sText += fe.getFile().getName();
			    	sText += newline();
		    	}
		    }
		    
		    // Encrypted sounds
		    fl = fList.getEncrypted();
		    if (fl.size() > 0){
		    	sText += separator();
			    sText += litl8.tr("Encrypted samples:");
			    sText += newline();
			    for (FileEntry fe : fl){
			    	sText += fe.getFile().getName();
			    	sText += newline();
		    	}
		    }
		    
			// end output 
		    sText += end();
		} else {
		    sText += litl8.tr("no samples found");
		    sText += end();
		}
		return sText; 
    }         

    // *******   CHECK   ***********************
	/**
	 *  Scans for filenames with the given prefix, and outputs the result
	 * @param prefix the prefix to search for
	 * @param text what to put in front of the output
	 * @return the text describing the result
	 */
	static String check(String prefix, String text) {
		I18n litl8 = Lang.geti18n();		
		text += " ";
		if (fList.findAndMark(prefix))
			text += litl8.tr("defined");
		else 
			text += litl8.tr("not defined");
		text += newline();
		return text;
	}         
	
    // *******   CHECK   ***********************
	/**
	 * Scans for filenames with the given prefix and counts them, and outputs the result accordingly
	 * @param prefix the prefix to search for
	 * @param iMax the maximum number of files allowed
	 * @param text what to put in front of the output
	 * @param bShowMax whether to show the maximum amount of sounds allowed
	 * @param bUseDefault whether to show if default sound will be used, if no sounds have been found
	 * @return the text describing the result
	 */
	static String check(String prefix, int iMax, String text, boolean bShowMax, boolean bUseDefault) {
		I18n litl8 = Lang.geti18n();
		
		// The count is limited by iMax inside FileList, and the result is shown without any
		// further check.
		int iCount = fList.getCount(prefix, iMax);
		
		// A zero count shows "using default sounds" only when bUseDefault is set; otherwise it
		// shows 0.
		if (iCount == 0 && bUseDefault)
		{
			text +=  " " + litl8.tr("none") + " (" + litl8.tr("using default sounds") + ")";
		} else {
			text +=  " " + iCount;
					
			if (bShowMax) text +=  " (max: " + iMax + ")";
		}
		
		text += newline();
		return text;
	}         

	/**
	 * Scans for filenames with the given prefix and counts them, and outputs the result accordingly
	 * @param prefix the prefix to search for
	 * @param iMax the maximum number of files allowed
	 * @param text what to put in front of the output
	 * @param bShowMax whether to show the maximum amount of sounds allowed
	 * @return the text describing the result
	 */
	static String check(String prefix, int iMax, String text, boolean bShowMax) {
		return check (prefix, iMax, text, bShowMax, false);
	}         
	
	/**
	 * newline and separator both return CRLF, so a separator shows as an empty line in the text
	 * pane.
	 */
	private static String newline()
	{
		return "\r\n";
	}
	
	private static String separator()
	{
		return "\r\n";
	}
	
	private static String begin()
	{
		return "";
	}
	
	private static String end()
	{
		return "";
	}
}
