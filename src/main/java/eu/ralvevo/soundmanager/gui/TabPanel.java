package eu.ralvevo.soundmanager.gui;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.xnap.commons.i18n.I18n;

/**
 * Base for one tab of the main window. Each subclass supplies refresh(), which the shared actions
 * call after they change the sample set so the tab shows the new state.
 */
public abstract class TabPanel extends JPanel implements Constants
{
	private static final long serialVersionUID = 1L;

	/**
	 * The actions are built per instance because they are inner classes that reach this panel's
	 * fields and its refresh().
	 */
	protected final Action actionInfo = new ActionInfo();
	protected final Action actionQuit = new ActionQuit();
	protected final Action actionDefault = new ActionGetDefault();
	protected final Action actionSave = new ActionSave();
	protected final Action actionLoad = new ActionLoad();
	protected final Action actionDeleteAll = new ActionDeleteAll();

	private I18n i18n = Lang.geti18n();
	
	protected String sPrefix;
	protected String sDescription;
	/**
	 * Kept so inner action classes can name the enclosing panel; it always equals this.
	 */
	protected TabPanel me = this;

	/**
	 * Set by the WorkPanel constructor. It stays null until a WorkPanel is created, so deleteAll
	 * and the default action fail before that.
	 */
	protected JPanel sampleContainer;
	/**
	 * Left for subclasses to create; the base class never assigns it.
	 */
	protected JButton btnSave;

	/*************************************************************************************************************/ 

	public TabPanel ()
	{
		// Empty description and prefix. Subclasses using this constructor leave getPrefix() empty,
		// and that empty prefix then reaches copyFromCommon.
		this("", "");
	} // end public TabPanel ()


	public TabPanel (final String sDescription, final String sPrefix)
	{

		this.sPrefix = sPrefix;
		this.sDescription = sDescription;

		setLayout(new BorderLayout());
		this.setOpaque(false);
		this.setVisible(true);
	} // end public TabPanel (final String sDescription, final String sPrefix)


	/*************************************************************************************************************/ 

	public class WorkPanel extends JPanel
	{
		protected static final long serialVersionUID = 1L;

		protected WorkPanel ()
		{
			// Registers this panel as the container that deleteAll and the default action scan.
			// Creating a second WorkPanel replaces the first as the target.
			sampleContainer = this;
			setOpaque(false);
		} //end protected WorkPanel ()
	} // end public class WorkPanel extends JPanel


	public class CtrlPanel extends JPanel
	{
		private static final long serialVersionUID = 1L;

		protected CtrlPanel ()
		{
			// A GridLayout with no arguments puts all added buttons in one row of equal-width
			// cells.
			setLayout(new GridLayout());
		} //end protected CtrlPanel ()
	} //end public class CtrlPanel extends JPanel


	/*************************************************************************************************************/

	protected class ActionSave extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionSave ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Save"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Saves current sample set"));
		} //end public ActionSave ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: saving", Logger.DEBUGINFO);
			// The dialog is expected to finish its work in its constructor. refresh runs right
			// after it returns, so the save button and label pick up any change.
			new SaveDialog();
			refresh();
		} //end public void actionPerformed (ActionEvent e)

	} //end protected class ActionSave extends AbstractAction


	private class ActionLoad extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionLoad ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Load"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Loads a previously saved sample data"));
		} //end public ActionLoad ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: loading", Logger.DEBUGINFO);
			try
			{
      			// Only shows a confirmation. No sample data is read here, so the error branch is
      			// reached only if showing the dialog itself throws.
      			JOptionPane.showMessageDialog(MainFrame.get(),
      					i18n.tr("DONE!"),
      					i18n.tr("Info"),
      					JOptionPane.INFORMATION_MESSAGE,
      					new ImageIcon(Ressources.get(RESICONS) + "ok.png"));
			} //end try 
			catch (final Exception ex)
			{
				ex.printStackTrace();
				JOptionPane.showMessageDialog(MainFrame.get(),
						ex.getMessage(),
						i18n.tr("Error"),
						JOptionPane.ERROR_MESSAGE,
						new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
			} //end catch (Exception ex)

		} //end public void actionPerformed (ActionEvent e)

	} //end private class ActionLoad extends AbstractAction

	
	protected class ActionQuit extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionQuit ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Quit"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Quits the program"));
		} //end public ActionQuit ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: quit", Logger.DEBUGINFO);
			final String sText = i18n.tr("Quit programm?");
			int iAnswer = JOptionPane.showConfirmDialog(MainFrame.get(),
					sText,
					i18n.tr("Quit"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(Ressources.get(RESICONS) + "question.png"));
			
			// Any answer other than yes, including closing the dialog, leaves the program running.
			if (iAnswer == JOptionPane.YES_OPTION)
			{
				// The main frame is disposed before exit so its window is released first. exit(0)
				// then ends the JVM whatever other windows are open.
				MainFrame.get().dispose();
				System.exit(0);
			} //end if (iAnswer == JOptionPane.YES_OPTION)
		} //end public void actionPerformed (ActionEvent e)
	} //end protected class ActionQuit extends AbstractAction


	protected class ActionInfo extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionInfo ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Info"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Shows licence and version info"));
		} //end public ActionInfo ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: info", Logger.DEBUGINFO);
			// The translated license text holds a $VER$ marker that is replaced with the VERSION
			// constant from Constants.
			JOptionPane.showMessageDialog(MainFrame.get(),
					i18n.tr("_KEY License").replace("$VER$", VERSION),
					i18n.tr("About"),
					JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(Ressources.get(RESICONS) + "question.png"));
			
		} //end public void actionPerformed (ActionEvent e)
	} //end protected class ActionInfo extends AbstractAction


	public class ActionDeleteAll extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionDeleteAll ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Delete all"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Deletes all sounds listed on this screen"));
		} //end public ActionDeleteAll ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: delete all", Logger.DEBUGINFO);
			deleteAll();
			// Calls refresh through me, which is the same object as this.
			me.refresh();
		} //end public void actionPerformed (ActionEvent e)
	} //end public class ActionDeleteAll extends AbstractAction


	protected class ActionGetDefault extends AbstractAction
	{
		private static final long serialVersionUID = 1L;

		public ActionGetDefault ()
		{
			putValue(Action.NAME, Lang.geti18n().tr("Default"));
			putValue(Action.SHORT_DESCRIPTION, Lang.geti18n().tr("Loads default sounds of current type"));
		} //end public ActionGetDefault ()

		public void actionPerformed (final ActionEvent e)
		{
			Logger.printDebug("TABPANEL: get default", Logger.DEBUGINFO);
			// Nothing happens on an empty container. Only the first component is checked, and it
			// must be a SoundPanel or the cast throws ClassCastException.
			if (sampleContainer.getComponentCount() >0)
			{
				final SoundPanel sp = (SoundPanel)sampleContainer.getComponent(0);
				
				// Defaults are copied only when the first slot is unused. A filled first slot
				// blocks the copy even if the other slots are empty.
				if (!sp.isUsed())
				{
					try
					{
						SampleSet.get().copyFromCommon(sPrefix);
						refresh();
					} //end try 
					catch (final Exception ex)
					{
						Logger.printDebug("TABPANEL: copying from common failed", Logger.DEBUGINFO);
						ex.printStackTrace();
					} //end catch (Exception ex)
				} //end if (!sp.isUsed())
			} //end if (sampleContainer.getComponentCount() >0)
		} //end public void actionPerformed (ActionEvent e)
	} //end protected class ActionGetDefault extends AbstractAction


	/*************************************************************************************************************/

	public String getPrefix ()
	{
		return sPrefix;
	} //end public String getPrefix ()


	public String getDescription ()
	{
		return sDescription;
	} //end public String getDescription ()


	protected void deleteAll ()
	{
		// Components that are not SoundPanels are skipped, so other widgets may sit in the
		// container.
		for (final Component c : sampleContainer.getComponents())
		{
			if (c instanceof SoundPanel)
			{
				((SoundPanel)c).delete();
			} //end if (c instanceof SoundPanel)
		} //end for (Component c : sampleContainer.getComponents())
	} //end protected void deleteAll ()

	/**
	 * Called from the actions after the sample set changes. Implementations should re-read the
	 * current state instead of caching it.
	 */
	public abstract void refresh();

} //end public abstract class TabPanel extends JPanel
