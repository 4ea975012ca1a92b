/*
 * Builds the misc sounds tab: a work panel in the centre that holds one MiscSoundsPanel per misc
 * slot, and a control panel along the bottom. The constructor adds the work panel before calling
 * refresh(), and refresh() finds that panel again as the first child component. Each refresh
 * throws away the old slot panels and builds new ones.
 */
package eu.ralvevo.soundmanager.gui.miscsounds;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Misc;
import eu.ralvevo.soundmanager.common.WeaponList;
import eu.ralvevo.soundmanager.gui.TabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.xnap.commons.i18n.I18n;

/**
 * This is the main panel of the misc sounds tab.
 *
 */
public class MiscSoundsMain extends TabPanel implements Constants {
	private static final long serialVersionUID = 1L;

	private I18n i18n = Lang.geti18n();
	
	private class CtrlPanel extends TabPanel.CtrlPanel {
		private static final long serialVersionUID = 1L;
		
		private final Action actionDeleteAll;
		
		private CtrlPanel() {
			super();
			actionDeleteAll = new ActionDeleteAll();
			
			// the load button is prepared but not shown
			JButton btnLoad = new JButton(i18n.tr("Load"));
			// The load button is wired to the inherited actionLoad and disabled, but it is never
			// added to the panel.
			btnLoad.setAction(actionLoad);
			btnLoad.setEnabled(false);
			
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

	private class WorkPanel extends TabPanel.WorkPanel {
		private static final long serialVersionUID = 1L;

		private WorkPanel() {
			super();
			// The grid has two rows and one column, one row per slot panel that refresh() adds.
			setLayout(new GridLayout(2,1)); // 2 misc
		}
	}
		
	private WeaponList wl;
	public MiscSoundsMain(String sDescription, String sPrefix) {
		super(sDescription, sPrefix);
        
		WorkPanel workPanel = new WorkPanel();
		add(workPanel, BorderLayout.CENTER);
				
		// This runs before the control panel is added, so the work panel is still the first child
		// that refresh() looks up.
		refresh();
		
		CtrlPanel ctrlPanel = new CtrlPanel();
        add(ctrlPanel, BorderLayout.SOUTH);        
	}

	@Override
	public void refresh() {
		// The cast assumes child 0 is the WorkPanel added in the constructor; adding anything
		// before it would break this cast.
		JPanel panel = (JPanel)getComponent(0);
		// The old slot panels are cleared so that the new ones built below replace them rather
		// than pile up after them.
		panel.removeAll();
		for (int i = 0; i < Misc.MISCSLOTS; ++i) {
			MiscSoundsPanel misp = new MiscSoundsPanel(this, i);
			panel.add(misp);
		}
		sampleContainer.repaint();
	}
}
