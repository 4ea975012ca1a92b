package eu.ralvevo.soundmanager.gui;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.ConvertingCallback;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.DefaultEvent;
import eu.ralvevo.soundmanager.soundevents.SoundEvent;
import eu.ralvevo.soundmanager.tools.FileDrop;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.xnap.commons.i18n.I18n;

/**
 * A JPanel to display the status of a sound event (single file)
 * Can be derived
 *
 */
public abstract class SoundPanel extends JPanel implements Constants, ConvertingCallback {

    private static final long serialVersionUID = 1L;

    /**
     * the associated sound event
     */
    protected SoundEvent soundevt;

    /**
     * the prefix of the panel
     */
    protected String sPrefix;

    /**
     * the sample index
     */
    protected int iIndex;

    /**
     * play button
     */
    protected JButton btnPlay;

    /**
     * delete button
     */
    protected JButton btnDelete;

    /**
     * label which displays the status (used / empty)
     */
    protected JLabel lblStatusLabel;

    /**
     * label to display a message on drop
     */
    protected JLabel lblDropNewWav;

    /**
     * parent panel to refresh
     */
    protected TabPanel parentPanel;

    /**
     * the actionlistener for the play button
     */
    protected final Action actionPlay = new ActionPlay();

    /**
     * the actionlistener for the delete button
     */
    protected final Action actionDelete = new ActionDelete();

    /**
     * the language handler
     */
    protected I18n i18n;

    /**
     * flag to resort the sample set after deleting a sound
     */
    protected boolean bSorting = false;


    /**
     * Constructor.
     *
     * @param parent
     * @param index
     */
    public SoundPanel(TabPanel parent, int index) {
        super();
        i18n = Lang.geti18n();
        parentPanel = parent;
        sPrefix = parent.getPrefix();
        iIndex = index;
    }

    protected void setSorting(boolean b) {
        bSorting = b;
    }



    /**
     * Adds the file at this panel's prefix and index. Any failure is only logged; the parent is
     * refreshed in every case.
     */
    protected void fileDropped(File f) {
        try {
            Logger.printDebug("SOUNDPANEL: file dropped "+f.getAbsolutePath(), Logger.DEBUGINFO);
            if(f.exists())
                SampleSet.get().add( f, sPrefix, iIndex, this);


        } catch (Exception e){
            Logger.printDebug("SOUNDPANEL: file drop failed", Logger.DEBUGERROR);
            e.printStackTrace();
        } finally {
            // The refresh is queued on the event thread, because the drop callback may run on
            // another thread and the add may still be converting.
            EventQueue.invokeLater( new Runnable() {
                @Override
                public void run() {
                    parentPanel.refresh();
                }
            });
        }
    }

    /**
     * A label which acts as a drag-and-drop target for files.
     * The first dropped file is passed to the panel.
     *
     */
    public class FileDropLabel extends JLabel {
        private static final long serialVersionUID = 1L;

        /**
         * Constructs an {@link FileDropLabel} object.
         *
         * @param sText          The text of the label.
         */
        public FileDropLabel(String sText) {
            super(sText);
            setOpaque(false);
            setBorder(BorderFactory.createLineBorder(Color.GRAY));
            setForeground(Color.DARK_GRAY);
            setBackground(Color.GREEN);
            setHorizontalAlignment(SwingConstants.CENTER);

            new FileDrop( this, BorderFactory.createMatteBorder(1, 1, 1, 1, Color.green), new FileDrop.Listener() {
                public void filesDropped( java.io.File[] files ) {
                    // Only the first file is used; the rest of a multi-file drop is ignored.
                    fileDropped(files[0]);
                }   // end filesDropped
                }); // end FileDrop.Listener
        }   // end constructor
      }

    /**
     * Action listener to play the active sample
     *
     */
    protected class ActionPlay extends AbstractAction {
        /**
         * serial version UID
         */
        private static final long serialVersionUID = 1L;

        public ActionPlay() {
            putValue(NAME, Lang.geti18n().tr("Play"));
            putValue(SHORT_DESCRIPTION, Lang.geti18n().tr("Plays the sample"));
        }
        public void actionPerformed(ActionEvent e) {
            // soundevt is null until a subclass or checkActiveSample assigns it, so these actions
            // need it set first.
            if(soundevt.isValid()){
                Logger.printDebug("SOUNDPANEL: playing "+soundevt.getDescription(), Logger.DEBUGINFO);
                soundevt.play();
            }
        }
    }
    /**
     * Action listener to delete the active sample
     *
     */
    protected class ActionDelete extends AbstractAction {
        /**
         * serial version UID
         */
        private static final long serialVersionUID = 1L;

        public ActionDelete() {
            putValue(NAME, Lang.geti18n().tr("Delete"));
            putValue(SHORT_DESCRIPTION, Lang.geti18n().tr("Deletes the sample"));
        }
        public void actionPerformed(ActionEvent e) {
            delete();
            // When sorting is on, the remaining samples under the prefix are re-sorted after a
            // delete; a sort failure is logged and the refresh still runs.
            if(bSorting) {
                try {
                    SampleSet.get().sort(sPrefix);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Logger.printDebug("SOUNDPANEL: sorting failed", Logger.DEBUGERROR);
                }
            }
            parentPanel.refresh();
        }
    }

    public void delete() {
        soundevt.delete();
    }

    /**
     * Method to check the active sample
     * Looks if there is an associated file and changes the status accordingly
     *
     */
    public void checkActiveSample() {
        // recreate the sound event of the same type for this prefix and index
        Class<?> cls = soundevt.getClass();
        Constructor<?> ctr;
        try {
            // Every SoundEvent subclass used here needs a public (String, int) constructor.
            // Without it the event falls back to DefaultEvent, which changes its type for all
            // later checks.
            ctr = cls.getConstructor(String.class, int.class);
            soundevt = (SoundEvent) ctr.newInstance(sPrefix, iIndex);
        } catch (Exception e) {
            e.printStackTrace();
            soundevt = new DefaultEvent();
        }

        // An invalid event means no usable file, so the slot entry is removed from the sample set
        // as a stale link.
        if(!soundevt.isValid()) {
            btnPlay.setEnabled(false);
            btnDelete.setEnabled(false);
            lblStatusLabel.setText(i18n.tr("empty"));
            lblStatusLabel.setBackground(Color.LIGHT_GRAY);
            lblStatusLabel.setOpaque(true);
            try {
                SampleSet.get().delete(sPrefix, iIndex); // delete dead links from list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            lblStatusLabel.setText(i18n.tr("used"));
            lblStatusLabel.setOpaque(true);
            // Encrypted samples count as used but cannot be played; they are marked with a darker
            // green.
            if(!soundevt.isEncrypted()) {
                btnPlay.setEnabled(true);
                lblStatusLabel.setBackground(Color.GREEN);
            }else{
                btnPlay.setEnabled(false);
                lblStatusLabel.setBackground(new Color(30 , 150, 30));
            }
            btnPlay.setText(i18n.tr("Play"));
            btnDelete.setEnabled(true);
        }
    }

    /**
     * Method to get the using status for the panel
     * checks the event state
     *
     * @return true for used, false for unused
     */
    public boolean isUsed() {
        if(soundevt.isValid())
            return true;
        else
            return false;
    }

    /**
     * Method to get the index of the panel
     *
     * @return the index
     */
    public int getIndex() {
        return iIndex;
    }

    /**
     * Starts itself on construction, waits 500 ms and then resets the component to the given
     * colour and makes it transparent again.
     */
    class ColorThread extends Thread {
        private JComponent comp;
        private Color color;
        public ColorThread(JComponent component, Color c) {
            comp = component;
            color = c;
            start();
        }

        public void run() {
            try {
                // Let the component stay the new color. 500 ms
                sleep(500);
            } catch (InterruptedException e) {
            }

            // Revert back to the old color, on the event thread
            EventQueue.invokeLater( new Runnable() {
                @Override
                public void run() {
                    comp.setOpaque(false);
                    comp.setBackground(color);
                    comp.repaint();
                    comp.revalidate();
                }
            });
        }
    }

    /**************************************************
     *
     * Implementation of the ConvertingCallback interface
     *
     **************************************************/

    @Override
    public void start() {
        Common.openConvertDialog(i18n.tr("Converting"));
    }

    @Override
    public void failed() {
        // The red background stays until finished() is called; opacity set here makes finished()
        // skip its green highlight.
        if(lblDropNewWav != null){
            lblDropNewWav.setOpaque(true);
            lblDropNewWav.setBackground(Color.red);
        }
    }

    @Override
    public void finished() {
        Common.closeConvertDialog();
        checkActiveSample(); // refresh the panel

        if(lblDropNewWav != null){
            // Green is applied only if failed() has not already made the label opaque, so a red
            // failure colour is what gets captured.
            if(!lblDropNewWav.isOpaque()) {
                lblDropNewWav.setOpaque(true);
                lblDropNewWav.setBackground(Color.green);
            }
            // The current background is captured before the flash, so after 500 ms the label
            // returns to it and becomes transparent.
            new ColorThread(lblDropNewWav, lblDropNewWav.getBackground());
        }
    }

}
