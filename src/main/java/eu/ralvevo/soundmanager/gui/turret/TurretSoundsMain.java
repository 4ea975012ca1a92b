package eu.ralvevo.soundmanager.gui.turret;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.TurretList;
import eu.ralvevo.soundmanager.gui.TabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import org.xnap.commons.i18n.I18n;

/**
 * 
 *         This the main layer of the turret sound tab.
 */
public class TurretSoundsMain extends TabPanel implements Constants {
	private static final long serialVersionUID = 1L;

	// link to I18n
	private I18n i18n = Lang.geti18n();

	@SuppressWarnings("unused")
	private TurretList tl;

	/**
	 * The WorkPanel must be added before refresh(), which fetches it as component 0 and fills it;
	 * the CtrlPanel is added afterwards so it never takes index 0.
	 */
	public TurretSoundsMain(String sDescription, String sPrefix) {
		super(sDescription, sPrefix);
		add(new WorkPanel(), BorderLayout.CENTER);
		refresh();
		// create control panel
		add(new CtrlPanel(), BorderLayout.SOUTH);
	}

	private class WorkPanel extends TabPanel.WorkPanel {
		private static final long serialVersionUID = 1L;

		private WorkPanel() {
			super();
			// create layout
			setLayout(new GridLayout(3, 1));
		}
	}

	private class CtrlPanel extends TabPanel.CtrlPanel {
		private static final long serialVersionUID = 1L;
		private final Action actionDeleteAll;

		private CtrlPanel() {
			super();
			actionDeleteAll = new ActionDeleteAll();
			// create load button (not added to the panel)
			JButton btnLoad = new JButton(i18n.tr("Load"));
			// The load button takes actionLoad but is never added to the panel, so the action
			// stays bound without a visible control.
			btnLoad.setAction(actionLoad);
			btnLoad.setEnabled(false);
			// add delete all button
			JButton btnDeleteAll = new JButton(i18n.tr("Delete all"));
			btnDeleteAll.setAction(actionDeleteAll);
			add(btnDeleteAll);
			// add info button
			JButton btnInfo = new JButton(i18n.tr("Info"));
			btnInfo.setAction(actionInfo);
			add(btnInfo);
			// add exit button
			JButton btnQuit = new JButton(i18n.tr("Quit"));
			btnQuit.setAction(actionQuit);
			add(btnQuit);
		}
	}

	/**
	 * Adds three turret entries to the GridLayout.
	 */
	@Override
	public void refresh() {
		// Relies on the WorkPanel being the first child added in the constructor; reordering the
		// adds would make this cast fail or clear the wrong panel.
		JPanel panel = (JPanel) getComponent(0);
		panel.removeAll();
		// Three entries, indices 0 to 2, match the three cells of the GridLayout(3, 1) set in
		// WorkPanel.
		for (int i = 0; i < 3; i++) {
			panel.add(new TurretSoundsPanel(this, i));
		}
		sampleContainer.repaint();
	}
}
