package eu.ralvevo.soundmanager.gui.weapons;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Weapon;
import eu.ralvevo.soundmanager.common.WeaponList;
import eu.ralvevo.soundmanager.gui.TabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.xnap.commons.i18n.I18n;

public class WeaponSoundsMain extends TabPanel implements Constants
{
	private static final long serialVersionUID = 1L;
	private I18n i18n = Lang.geti18n();
	private WeaponList wl;

	private class WorkPanel extends TabPanel.WorkPanel
	{
		private static final long serialVersionUID = 1L;
		private WorkPanel()
		{
			super();
			setLayout(new GridLayout(3,1));
		}
	}
	
	/**
	 * the control panel for the main screen
	 */
	private class CtrlPanel extends TabPanel.CtrlPanel
	{
		private static final long serialVersionUID = 1L;
		private final Action actionDeleteAll;
		private CtrlPanel()
		{
			super();
			actionDeleteAll = new ActionDeleteAll();
			// the load button is created disabled and not added to the panel
			JButton btnLoad = new JButton(i18n.tr("Load"));
			btnLoad.setAction(actionLoad);
			btnLoad.setEnabled(false);
			// add buttons to the button panel
			JButton btnDeleteAll = new JButton(i18n.tr("Delete all"));
			btnDeleteAll.setAction(actionDeleteAll);
			add(btnDeleteAll);
			JButton btnInfo = new JButton(i18n.tr("Info"));
			btnInfo.setAction(actionInfo);
			add(btnInfo);
			JButton btnQuit = new JButton(i18n.tr("Quit"));
			btnQuit.setAction(actionQuit);
			add(btnQuit);
		}
	}
	
	/**
	 * the main screen for this tab
	 */
	public WeaponSoundsMain(String sDescription, String sPrefix)
	{
		super(sDescription, sPrefix);
		add(new WorkPanel(), BorderLayout.CENTER);

		// Called before the control panel is added, so component 0 is still the work panel.
		refresh();
		add(new CtrlPanel(), BorderLayout.SOUTH);
	}
	
	/**
	 * Rebuilds the three weapon rows from scratch. Each row reads its own weapon list and sound
	 * event in its constructor, so rebuilding is how changes become visible.
	 */
	@Override
	public void refresh()
	{
		// This relies on the work panel being the first child. The constructor adds it before the
		// control panel, so that order must stay.
		JPanel panel = (JPanel)getComponent(0);	// the work panel, added first
		panel.removeAll();
		// The three weapon slots match the GridLayout(3,1) rows and the indices 0 to 2 that
		// WeaponSoundsPanel gives a heading.
		for(int i = 0; i < Weapon.WEAPONSLOTS; i++)
		{
			panel.add(new WeaponSoundsPanel(this, i));
		}
		sampleContainer.repaint();
	}
}
