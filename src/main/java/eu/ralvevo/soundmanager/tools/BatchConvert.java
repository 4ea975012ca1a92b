/*
 * Lets the user pick several files and converts each one with Ffmpeg to a path with aiff replaced
 * by wav, then shows a modal dialog. init opens the chooser on the event thread and waits for it.
 * The constructor converts the files before showing the dialog, and once the dialog closes, init
 * disposes it.
 */
package eu.ralvevo.soundmanager.tools;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ffmpeg;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.gui.MainFrame;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;

import org.xnap.commons.i18n.I18n;

public class BatchConvert extends JDialog implements Constants
{


	private I18n i18n = Lang.geti18n();
	private static final long serialVersionUID = 1L;

	public BatchConvert(File[] files)
	{
		setTitle(i18n.tr("Sample set content"));
		setSize(400, 400);
		
		if (MainFrame.get()!= null)
			setLocationRelativeTo(MainFrame.get());
		
		setResizable(false);
		setModal(true);
		setLayout(new BorderLayout());
		setLocationRelativeTo(null);

		JTextPane txtContent = new JTextPane();
		txtContent.setEditable(false);
		txtContent.setOpaque(false);
		txtContent.setFont(new Font("Verdana", Font.PLAIN, 12));
		txtContent.setText("Batch convert");
		// Conversion runs synchronously here, before the dialog is shown, so the window appears
		// only after every file has been handed to Ffmpeg.
		convert(files);

		txtContent.setMargin(new Insets(5, 5, 5, 5));
		JScrollPane jsp = new JScrollPane(txtContent, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(jsp, BorderLayout.CENTER);

		txtContent.setCaretPosition(0);

		setVisible(true);
	}
	
	/**
	 * Must not be called on the event thread, because invokeAndWait throws an Error there; the
	 * one-element array lets the Runnable hand its result back.
	 */
	public static boolean init()
	{
		final JFileChooser chooser = new JFileChooser(Ressources.get(""));
		chooser.setMultiSelectionEnabled(true);
		// set when the user approved a selection
		final boolean[] bChosen = {false};
		
		try
		{
			EventQueue.invokeAndWait(new Runnable()
			{
				public void run()
				{
					if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION)
					{	
						bChosen[0] = true;
						File[] f = chooser.getSelectedFiles();
						new BatchConvert(f).dispose();
					}
				}
			});
		} catch (InvocationTargetException e)
		{
			e.printStackTrace();
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		// True only when files were chosen, so the caller's loop ends on cancel.
		return bChosen[0];
	}


	public static void convert(File[] files)
	{

		for (File f : files)
		{
			// rename
			String sOutFile = f.getAbsolutePath();
			// Every occurrence of aiff in the path is replaced, for example /s/a.aiff becomes
			// /s/a.wav.
			sOutFile = sOutFile.replace("aiff", "wav");
			
			File fTemp = new File(sOutFile);
			
			new Ffmpeg(f, fTemp);
		}
		
		
	}

}
