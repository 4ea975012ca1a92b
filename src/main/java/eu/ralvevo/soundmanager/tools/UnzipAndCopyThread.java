/*
 * Replaces a target directory's contents with an extracted zip archive on a background thread
 * while a progress dialog is shown. The constructor starts the thread, then opens the dialog. run
 * deletes the target, extracts with Unzip, closes the dialog, and shows an error box if extraction
 * reported a failure.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.gui.MainFrame;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.xnap.commons.i18n.I18n;

public class UnzipAndCopyThread extends Thread implements Constants {    	
	
	private I18n i18n = Lang.geti18n();
	
	private File    target;
	private File    sourcezip;
    
    public UnzipAndCopyThread(File sourcezip, File target) {
    	this.target    = target;
    	this.sourcezip = sourcezip;
    	start();
        Common.openConvertDialog(i18n.tr("Converting"));
    }
    
    public void run() {

    	Common.deleteDirectory(target);
    	Unzip unzip = new Unzip(sourcezip, target);
    	
        // Unzip does its work in its constructor, so isDone is already true once that constructor
        // returns normally.
        while (!unzip.isDone()) {
        	// wait for the unzip to finish
        	try {
        		Thread.sleep(100);
        	} catch(Exception e) {
        		// nothing
        	}
        }

        Common.closeConvertDialog();
        
        // show error message if failed to activate
        if (unzip.getResult() != 0) {
            JOptionPane.showMessageDialog(MainFrame.get(), i18n.tr("Cannot activate"), i18n.tr("Error"), JOptionPane.ERROR_MESSAGE, new ImageIcon(Ressources.get(RESICONS)+"warning.png"));
        }
    }
}
