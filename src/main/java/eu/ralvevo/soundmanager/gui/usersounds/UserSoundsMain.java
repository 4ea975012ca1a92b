package eu.ralvevo.soundmanager.gui.usersounds;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.SampleType;
import eu.ralvevo.soundmanager.gui.TabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import org.xnap.commons.i18n.I18n;

/**
 * 
 *         This the main layer of the user sound tab. The GridLayout panel is
 *         wrapped in a JScrollPane so that many entries can be scrolled.
 */
public class UserSoundsMain extends TabPanel implements Constants {
	private static final long serialVersionUID = 1L;
	// link to I18n
	private I18n i18n = Lang.geti18n();
	/**
	 * Kept as a field because refresh() fills this panel, which sits inside the scroll pane rather
	 * than as a direct child.
	 */
	private JPanel workPanel;

	public UserSoundsMain(String sDescription, String sPrefix) {
		super(sDescription, sPrefix);

		// create scroll pane
		JScrollPane panelPane = new JScrollPane(workPanel = new WorkPanel(),
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		add(panelPane, BorderLayout.CENTER);
		// refresh() needs workPanel, which is assigned in the scroll pane call just above.
		refresh();

		// create control panel
		add(new CtrlPanel(), BorderLayout.SOUTH);
	}

	private class WorkPanel extends TabPanel.WorkPanel {
		private static final long serialVersionUID = 1L;

		private WorkPanel() {
			super();
			// create correct number of entries depending on the config file
			SampleType sp = SampleType.get(sPrefix);
			// create layout
			setLayout(new GridLayout(sp.getMax(), 1));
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
			// The load button keeps actionLoad but is never added to the panel.
			btnLoad.setAction(actionLoad);
			btnLoad.setEnabled(false);

			// create delete all button
			JButton btnDeleteAll = new JButton(i18n.tr("Delete all"));
			btnDeleteAll.setAction(actionDeleteAll);
			add(btnDeleteAll);
			// add info button
			JButton btnInfo = new JButton(i18n.tr("Info"));
			btnInfo.setAction(actionInfo);
			add(btnInfo);

			// create exit button
			JButton btnQuit = new JButton(i18n.tr("Quit"));
			btnQuit.setAction(actionQuit);
			add(btnQuit);
		}
	}

	/**
	 * Adds to the GridLayout as many UserSoundPanel as defined in the config
	 * file for this SampleType.
	 */
	@Override
	public void refresh() {
		SampleType sp = SampleType.get(sPrefix);
		workPanel.removeAll();
		// Entries are numbered from 1, so a maximum of 4 gives panels 1 to 4.
		for (int i = 0; i < sp.getMax(); i++) {
			workPanel.add(new UserSoundPanel(this, i + 1));
		}
		// Both containers are revalidated, because the row count can change with getMax() and the
		// scroll pane must then work out a new height.
		sampleContainer.revalidate();
		sampleContainer.repaint();
		workPanel.revalidate();
		workPanel.repaint();
	}
}
