/*
 * Marks the chosen WAV files as encrypted in place and reports one result line per file in a modal
 * dialog. Each file is copied block by block to temp.wav in the working directory. The first
 * 512-byte block must hold the data marker at byte 36; it gets the top bit of the data size set
 * and the 16 bytes after the size XORed with the enc table. Every later block has its first 16
 * bytes XORed the same way, and the copy and the source are then passed to Common.rename.
 */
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
import javax.swing.ScrollPaneConstants;

import org.xnap.commons.i18n.I18n;

public class Encrypt extends JDialog implements Constants {

    private I18n i18n = Lang.geti18n();
    private static final long serialVersionUID = 1L;
    /**
     * Sixteen-entry XOR table applied position by position to 16 bytes of each block.
     */
    private static final int[] enc = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public Encrypt(File[] files) {
        setTitle(i18n.tr("Sample set content"));
        setSize(400, 400);
        setResizable(false);
        setModal(true);
        setLayout(new BorderLayout());
        setLocationRelativeTo(MainFrame.get());

        JTextPane txtContent = new JTextPane();
        txtContent.setEditable(false);
        txtContent.setOpaque(false);
        txtContent.setFont(new Font("Verdana", Font.PLAIN, 12));
        // encrypt runs to completion before the dialog is built, so the report text is final when
        // it is shown.
        txtContent.setText(encrypt(files));

        txtContent.setMargin(new Insets(5, 5, 5, 5));
        JScrollPane jsp = new JScrollPane(txtContent, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        add(jsp, BorderLayout.CENTER);

        txtContent.setCaretPosition(0);

        setVisible(true);
    }

    /**
     * Runs the chooser on the calling thread. It returns true after a batch has been processed and
     * false when the chooser is cancelled; the modal dialog blocks until closed, and only then is
     * it disposed.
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

    public static String encrypt(File[] files) {
        String sText = begin();

        InputStream is = null;
        OutputStream os = null;

        for (File f : files) {
            // check format
            boolean bFirst = true;

            // The same temporary name is reused for every file; deleting it here and again in
            // finally keeps no copy between files.
            File fTemp = new File("temp.wav");
            sText += f.getName() + " : ";

            Logger.printDebug("ENCRYPT: " + f.getName(), Logger.DEBUGINFO);

            fTemp.delete();

            try {
                is = new FileInputStream(f);
                os = new FileOutputStream(fTemp);

                // Transfer bytes from in to out
                byte[] buffer = new byte[512];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    if (bFirst) {
                        // In a canonical 44-byte WAV header, bytes 36 to 39 hold the data chunk
                        // id; a layout with any other chunk there is refused.
                        String s = new String(Arrays.copyOfRange(buffer, 36, 40));

                        if (!s.equals("data")) {
                            Logger.printDebug("ENCRYPT: wrong format (no data chunk) " + f.getName(), Logger.DEBUGERROR);
                            sText += "wrong format (no data chunk)";
                            sText += newline();
                            throw new Exception();
                        }

                        // last byte of the data chunk size field
                        int index = 36 + s.indexOf("data") + 7;

                        /*
                         * check crypted status of file
                         */

                        if (buffer[index] < 0) {
                            // A set top bit reads as a negative byte, so a second run on the same
                            // file is refused rather than transformed again.
                            Logger.printDebug("ENCRYPT: already encrypted " + f.getName(), Logger.DEBUGERROR);
                            sText += "already encrypted";
                            sText += newline();
                            throw new Exception();
                        }
                        // set signed bit
                        buffer[index] |= 0x80;
                        // index is 36 + 0 + 7 = 43, the high byte of the little-endian size at 40
                        // to 43, so the top bit set above doubles as the flag checked before. The
                        // 16 bytes from 44, where the samples start, are then XORed.
                        bFirst = false;
                        // encrypt this block
                        for (int i = 0; i < 16; i++) {
                            buffer[index + 1 + i] ^= enc[i];
                        }
                    } else {
                        // already past data marker
                        // encrypt block
                        for (int i = 0; i < 16; i++) {
                            // Each read refills the buffer from its start, so the first 16 bytes
                            // of each further block are transformed; with full 512-byte reads that
                            // means bytes 512 to 527, then 1024 to 1039, and so on.
                            buffer[i] ^= enc[i];
                        }
                    }
                    // Only length bytes are written, so a short last block is not padded.
                    os.write(buffer, 0, length);
                }
                os.close();
                is.close();

                // The report line for this file is written only if this call returns without
                // throwing.
                Common.rename(fTemp, f);

                Logger.printDebug("ENCRYPT: done " + f.getName(), Logger.DEBUGERROR);
                sText += "encrypted";
                sText += newline();
            } catch (Exception e) {
                Logger.printDebug("ENCRYPT: failed " + f.getName(), Logger.DEBUGERROR);
                // an I/O error has not told its result yet
                if (!sText.endsWith(newline())) sText += "failed" + newline();
            } finally {
                try {
                    // A stream that could not be opened is null, or still the closed one of an
                    // earlier file.
                    if (os != null) os.close();
                    if (is != null) is.close();
                    fTemp.delete();
                } catch (Exception e) {
                }
            }


        }

        sText += end();

        return sText;
    }

    /**
     * Report lines end with CR LF.
     */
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
