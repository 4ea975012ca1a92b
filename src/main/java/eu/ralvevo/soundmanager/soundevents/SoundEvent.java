/*
 * Models a sound event as a list of sample files from the sample set folder, each played a set
 * number of times, with validity and encryption flags. Subclasses fill samples and loops in their
 * constructor and then call validate. play starts a background thread that streams the samples in
 * order to one audio line while a modal dialog with a Stop button is shown. The dialog's listeners
 * set an abort flag that the thread polls, and the thread disposes the dialog when it ends.
 */
package eu.ralvevo.soundmanager.soundevents;

import eu.ralvevo.soundmanager.blasterchecker.FileEntry;
import eu.ralvevo.soundmanager.common.Common;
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

public abstract class SoundEvent implements Constants
{
	/**
	 * Parallel to loops: samples[i] is played loops[i] times in a row, and both stay null until a
	 * subclass fills them.
	 */
	protected File[] samples;
	protected int[] loops;
	protected boolean bValid = false;
	protected boolean bEncrypted = false;
	protected String sDescription;
	protected String sName;
	/**
	 * Holds the folder from Common.getSampleSetDir and is set only by the two-argument
	 * constructor, so subclasses that build paths from it must call that one.
	 */
	protected File dir;
	protected int iSlot;

	public abstract String getDescription();

	public SoundEvent()
	{
		bValid = false;
		
	}
	
	public SoundEvent(String sName, int iSlot)
	{
		String sFile = Common.getSampleSetDir();
		dir = new File(sFile);
		this.iSlot = iSlot;
		this.sName = sName;
	}
	
	/**
	 * Sets bValid only when every entry exists, and a null array leaves it unchanged. bEncrypted
	 * becomes true if FileEntry judges any file checked before the first missing one to be
	 * encrypted.
	 */
	protected void validate()
	{
		if (samples == null)
			return;
		
		bValid = true;
		for (int i = 0; i < samples.length; i++)
		{
			if (samples[i] == null || !samples[i].exists())
			{
				bValid = false;
				return;
			}
			else if (new FileEntry(samples[i]).isEncrypted())
				bEncrypted = true;
				
	
		}
	}
	
	public void delete()
	{
		Logger.printDebug("SOUNDEVENT: delete", Logger.DEBUGINFO);		
		if (samples != null)
		{
			for (int i = 0; i < samples.length; i++)
			{
				Logger.printDebug("SOUNDEVENT: checking "+samples[i].getAbsolutePath(), Logger.DEBUGINFO);		
				
				if (samples[i] != null && samples[i].exists())
				{
					samples[i].delete();
					Logger.printDebug("SOUNDEVENT: deleted", Logger.DEBUGINFO);		
					samples[i] = null;
				}
			}
		}
		samples = null;
		bValid = false;
	}

	public boolean isValid()
	{
		return bValid;
	}
	
	public boolean isEncrypted()
	{
		return bEncrypted;
	}

	public void play()
	{
		new Play();
	}

	private class Play extends Thread implements Constants
	{
		/**
		 * Written by the dialog listeners on the event thread and read by the playback loop, so it
		 * is volatile.
		 */
		private volatile boolean bAbort = false;
		private I18n i18n = Lang.geti18n();
		private JDialog playDialog;
		private int iSampleNo = -1;
		private int iLoop = 0;

		public Play()
		{
			super();

			// The thread starts first because openPlayDialog shows a modal dialog, which blocks
			// this constructor until the dialog is hidden.
			this.start();
			openPlayDialog();
			
		}

		public void run()
		{
			File sample = null;
			iLoop = 0;
			SourceDataLine soundLine = null;
			AudioInputStream audioInputStream = null;
			int BUFFER_SIZE = 32 * 1024;
			
			try
			{
				while (!bAbort && (sample = getNext(sample)) != null)
				{
					audioInputStream = AudioSystem
					.getAudioInputStream(sample);

					AudioFormat audioFormat = audioInputStream.getFormat();
					
					DataLine.Info info = new DataLine.Info(SourceDataLine.class, 
					audioFormat);
					// The line is opened once with the first sample's format, and every later
					// sample is written to that same line.
					if (soundLine == null)
					{
						soundLine = (SourceDataLine)
						AudioSystem.getLine(info);
						soundLine.open(audioFormat);
						soundLine.start();
					}
		

					int nBytesRead = 0;
					byte[] sampledData = new byte[BUFFER_SIZE];

					// read returns -1 at end of stream; abort is checked after each 32 KiB block,
					// so Stop takes effect within one block.
					while (nBytesRead != -1)
					{
						nBytesRead = audioInputStream.read(sampledData, 0, sampledData.length);
						if (nBytesRead >= 0)
							soundLine.write(sampledData, 0, nBytesRead);
						
						if (bAbort)
						{
							soundLine.stop();
							Logger.printDebug("PLAYSAMPLE: quitting", Logger.DEBUGINFO);
							break;
						}
						
						

					}
					audioInputStream.close();
					// next loop until iLoop == 0
				}
				
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{

				if (soundLine != null)
				{
					// Drain lets queued audio finish after normal completion; after Stop it is
					// skipped, so closing cuts the sound off at once.
					if (!bAbort)
						soundLine.drain();
					soundLine.close();
				}
				try
				{
					if (audioInputStream != null)
						audioInputStream.close();
				}
				catch (Exception e)
				{
				}

				// Swing components must be handled on the event thread, and disposing the dialog
				// also ends the modal wait in the constructor.
				EventQueue.invokeLater(new Runnable()
				{
					public void run()
					{
						playDialog.dispose();
					}
				});
				Logger.printDebug("PLAYSAMPLE: done", Logger.DEBUGINFO);
			}
			
		}

		// 3 samples with loops = {1,2,2} are played in the order:
		// 0 1 1 2 2
		private File getNext(File old)
		{
		
			File sample = old;
			
			// When the current sample's repeats are used up, moves to the next sample; past the
			// end, or on a missing file, null ends playback. For loops {1,2} the calls return
			// sample 0 (iLoop 1, then 0), sample 1 (2, then 1), sample 1 again (1, then 0), then
			// null.
			if (iLoop == 0)
			{
				iSampleNo++;
				if (iSampleNo >= samples.length)
					return null;
				iLoop = loops[iSampleNo];
				sample = samples[iSampleNo];
				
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
			final String[] options =
			{ i18n.tr("Stop") };

			int iIcon = JOptionPane.INFORMATION_MESSAGE;

			final JOptionPane optionPane = new JOptionPane(i18n.tr("Playing:")+ " "+ getDescription(), iIcon, JOptionPane.YES_NO_CANCEL_OPTION, new ImageIcon(Ressources.get(RESICONS) + "play.png"), options,
					options[0]);

			playDialog = new JDialog(MainFrame.get(), i18n.tr("Preview"), true);
			playDialog.setContentPane(optionPane);

			// Closing the window from the title bar stops playback too.
			playDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					abort();
				}
			});

			// The option pane fires a value change when Stop is pressed; this aborts playback and
			// hides the dialog, which releases the modal wait.
			optionPane.addPropertyChangeListener(new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent e)
				{
					String prop = e.getPropertyName();
					if (playDialog.isVisible() && (e.getSource() == optionPane) && (prop.equals("value")))
					{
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

}
