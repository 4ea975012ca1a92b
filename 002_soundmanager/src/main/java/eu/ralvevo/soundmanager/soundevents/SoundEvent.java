package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.xnap.commons.i18n.I18n;

/**
 * abstract class to contain information about one event from the game
 */
public abstract class SoundEvent implements Constants
{
	/**
	 * samples and loops are parallel: loops[i] is how many times samples[i] is played in a row.
	 */
	protected File[] samples;
	protected int[]  loops;
	protected boolean bValid = false;
	protected String  sDescription;
	protected String  sName;
	protected File    dir;
	protected int     iSlot;

	public SoundEvent()
	{
		super();
		bValid = false;
	}

	public SoundEvent(String sName, int iSlot)
	{
		dir = new File("111");
		this.iSlot = iSlot;
		this.sName = sName;
	}

	public abstract String getDescription();

	/**
	 * Valid only when every sample file is non-null and exists; a null array leaves bValid
	 * unchanged.
	 */
	protected void validate()
	{
		if (samples == null)
			return;

		bValid = true;
		for (int i = 0; i < samples.length; i++)
		{
			if (samples[i] == null || !samples[i].exists()) {
				bValid = false;
				break;
			}
		}
	}

	/**
	 * Deletes the sample files from disk, not just the references.
	 */
	public void delete()
	{
		if (samples != null) {
			for (int i = 0; i < samples.length; i++) {
				if (samples[i] != null && samples[i].exists()) {
					samples[i].delete();
					samples[i] = null;
				}
			}
		}
		bValid= false;
	}

	public boolean isValid()
	{
		return bValid;
	}

	/**
	 * Plays the samples of the event in a background thread while a modal stop dialog is shown
	 */
	private class Play extends Thread implements Constants
	{
		/**
		 * Written by the Swing thread through abort and read by the playback thread without
		 * synchronization.
		 */
		private boolean bAbort = false;
		private I18n i18n = Lang.geti18n();
		private JDialog playDialog;
		private int iSampleNo = -1;
		private int iLoop = 0;

		/**
		 * The thread starts before the dialog opens; the dialog is modal, so this constructor
		 * blocks the caller until the dialog is closed.
		 */
		public Play()
		{
			super();
			start();
			openPlayDialog();
		}

		public void run()
		{
			File       sample = null;
			iLoop = 0;
        	SourceDataLine soundLine = null;
			int BUFFER_SIZE = 32768; // 32KB

			try {
				sampling:
				while (!bAbort)
				{
					sample = getNext(sample);
					if (sample == null)
						break;
					
					// Open the clip with the requested file
					AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(sample);
					 AudioFormat audioFormat = audioInputStream.getFormat();
					 DataLine.Info info = new DataLine.Info(
					            SourceDataLine.class, audioFormat);
					 // The line is opened once with the first sample's format and reused, so later
					 // samples are written in that format.
					 if (soundLine == null) {
						 soundLine = (SourceDataLine) AudioSystem.getLine(info);
						 soundLine.open(audioFormat);
						    soundLine.start();
					 }
	
					int nBytesRead = 0;
				    byte[] sampledData = new byte[BUFFER_SIZE];

				    // Play the clip; at the end of the sample go on with the next one
				    do
				    {
				    	// After the stream hits end of data, jump to the next sample without
				    	// stopping the line, so loops play back to back.
				    	if (nBytesRead == -1)
				    		continue sampling;
				    	
				        nBytesRead = audioInputStream.read(sampledData, 0, sampledData.length);
				        if (nBytesRead >= 0) {
				        	soundLine.write(sampledData, 0, nBytesRead);
				        }
				    } while (!bAbort);
			        // Reached only on abort.
			        soundLine.stop();
					Logger.printDebug("PLAYSAMPLE: quitting", 3);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (soundLine != null) {
					// On normal end, drain lets buffered audio finish; on abort it is cut off.
					if (!bAbort)
						soundLine.drain();
					soundLine.close();
				}
				// The dialog is disposed on the event thread because this runs on the playback
				// thread.
				EventQueue.invokeLater(new Runnable() {
					public void run()
					{
						playDialog.dispose();
					}
				});
				Logger.printDebug("PLAYSAMPLE: done", 3);
			}
		}

		// Get the next file and the number of repeats if required.
		private File getNext(File old)
		{
			File sample = old;

			if (iLoop == 0) {
				iSampleNo++;
				if (iSampleNo >= samples.length)
					return null;
				iLoop   = SoundEvent.this.loops[iSampleNo];
				sample = SoundEvent.this.samples[iSampleNo];
				// A missing file ends playback rather than skipping to the next sample.
				if (sample == null || !sample.exists())
					return null;
			}
			iLoop--;
			return sample;
		}

		private void abort()
		{
			bAbort = true;
		}

		private void openPlayDialog()
		{
			String[] options = {i18n.tr("Stop")};
			final JOptionPane optionPane = new JOptionPane(i18n.tr("Playing:") + " " + SoundEvent.this.getDescription(),
					JOptionPane.INFORMATION_MESSAGE,
					JOptionPane.YES_NO_CANCEL_OPTION,
					new ImageIcon(Ressources.get("data/icons") + "play.png"),
					options,
					options[0]);
			playDialog = new JDialog(MainFrame.get(), i18n.tr("Preview"), true);
			playDialog.setContentPane(optionPane);
			playDialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					abort();
				}
			});
			optionPane.addPropertyChangeListener(
					new PropertyChangeListener() {
						public void propertyChange(PropertyChangeEvent e) {
							String prop = e.getPropertyName();

							// Pressing Stop sets the pane value; that stops playback and hides the
							// dialog.
							if (playDialog.isVisible()
									&& (e.getSource() == optionPane)
									&& (prop.equals(JOptionPane.VALUE_PROPERTY))) {
								abort();
								playDialog.setVisible(false);
							}
						}
					});

			playDialog.pack();
			playDialog.setLocationRelativeTo(MainFrame.get());
			playDialog.setVisible(true);
		}
	}

	/**
	 * open the play thread and the modal play dialog
	 */
	public void play()
	{
		new Play();
	}
}
