package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.xnap.commons.i18n.I18n;

/**
 * Modal dialog that processes the chosen files while it is built and lists one result line per
 * file.
 */
public class Encrypt extends JDialog  implements Constants {
    
    private I18n i18n = Lang.geti18n();

	private static final long serialVersionUID = 1L;

    /**
     * XORed over 16 bytes. The table index j matches the byte position within each block.
     */
    private final static int[] enc = {
        // Encryption keys
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };    
    
    public Encrypt(File[] files) {
        
        setTitle(i18n.tr("Sample set content"));
        setSize(400, 400);
        
        if (MainFrame.get() != null) {
            setLocationRelativeTo(MainFrame.get());
        }

        setResizable(false);
        setModal(true);
        setLayout(new BorderLayout());
        setLocationRelativeTo(null);
        
        JTextPane txtContent  = new JTextPane();
        txtContent.setEditable(false);
        txtContent.setOpaque(false);
        txtContent.setFont(new Font("Verdana", Font.PLAIN, 12));
        txtContent.setText(encrypt(files));
        txtContent.setMargin(new Insets(5,5,5,5));
        JScrollPane jsp = new JScrollPane(txtContent, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        // displaying results
        add(jsp, BorderLayout.CENTER);
        txtContent.setCaretPosition(0);
        setVisible(true);
    }
    
    /**
     * Returns true only when the user approved a selection. The dialog blocks until it is closed,
     * and is then disposed.
     */
    public static boolean init() {
        JFileChooser fileChooser = new JFileChooser(Ressources.get(""));
        fileChooser.setMultiSelectionEnabled(true);
        int option = fileChooser.showOpenDialog(null);
        if (option == JFileChooser.APPROVE_OPTION) {
            File[] f = fileChooser.getSelectedFiles();
            Encrypt encrypt = new Encrypt(f);
            encrypt.dispose();
            
            return true;
        }
        
        return false;
    }
    
    // ----------------------------------------------
    // --- Encrypt (main)
    // ----------------------------------------------
    
    public static String encrypt(File[] files) {
    	
    	String sText = begin();
    	InputStream is = null;
        OutputStream os = null;
    	File fTemp;
        for (File f : files) {
        	
    		boolean bFirst  = true;
    		fTemp = new File("temp.wav");
    		sText += f.getName()+" : ";
            Logger.printDebug("ENCRYPT: "+f.getName(), 3);
    		// Clears any temp file left by an earlier file or run.
    		fTemp.delete();
	    	try {
		    	// open streams
		        is = new FileInputStream(f);
		        os = new FileOutputStream(fTemp);
		        // process and close streams
		        byte[] buffer = new byte[512];
		        int count;
		        while ((count = is.read(buffer)) > 0) {
		        	// Assumes the first read covers the 44-byte header plus 16 data bytes, which
		        	// fits in the 512-byte buffer.
		        	if (bFirst) {
		        		
		        		// check 'data' chunk
		        		String s = new String(Arrays.copyOfRange(buffer, 36, 40));
		        		if (!s.equals("data")) {
			        		// not a 44 bytes header, skip everything, just close files without success
		        	        Logger.printDebug("ENCRYPT: wrong format (no data chunk) "+f.getName(), 5);
			        		sText += "wrong format (no data chunk)"+newline();
		        			throw new Exception();
		        		}
		        		
		        		// check not already encrypted
		        		if (buffer[43] < 0) {
		        	        Logger.printDebug("ENCRYPT: already eu.ralvevo.soundmanager.toolsed "+f.getName(), 5);
		        			sText += "already eu.ralvevo.soundmanager.toolsed"+newline();
		        			throw new Exception();
		        		}
		        		
		        		// mark as encrypted (high bit of the data size) and encrypt the first 16 data bytes
		        		buffer[43] |= 0x80;
		        		bFirst = false;
		        		for (int j=0; j<16; j++) {
		        			buffer[44+j] ^= enc[j];
		        		}
		        	} else {
		        		// encrypt 16 first octets
		        		for (int j=0; j<16; j++) {
		        			buffer[j] ^= enc[j];
		        		}
		        	}
		            os.write(buffer, 0, count);
		        }
		        os.close();
		        is.close();
		        Common.rename(fTemp, f);
	            Logger.printDebug("ENCRYPT: done "+f.getName(), 5);
        		sText += "encrypted";
        		sText += newline();

	    	} catch (Exception e) {
	            
	    		// something went wrong, the temp file is deleted below
	            Logger.printDebug("ENCRYPT: failed "+f.getName(), 5);
            } finally {
                // If opening a stream failed, os or is is null. The resulting exception is
                // swallowed here, which also skips the delete.
                try {
                    os.close();
                    is.close();
                    fTemp.delete();
                } catch (Exception e) {
                    // do nothing
                }
	    	}
        }
        
        sText += end();
		return sText;
    }
    
    private static String newline() {
		return "\r\n";
	}
    private static String begin() {
		return "";
	}
	private static String end() {
		return "";
	}
}
