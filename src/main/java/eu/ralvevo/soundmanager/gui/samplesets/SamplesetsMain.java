/*
 * Builds the sample set tab. The top shows the description of the current set with a button that
 * runs BlasterChecker on its folder, the centre lists the sets found under the resources root, and
 * the bottom holds Save, Activate, Info and Quit. A set is activated by double-clicking it or by
 * Activate, after confirmation if the current set has samples. refresh() then updates the label,
 * the Save button and the rescanned list. The static list of sets is shared through
 * getSampleSetList(). The constructor must build ssl before WorkPanel reads it, and WorkPanel
 * before CtrlPanel reads the list's size.
 */
package eu.ralvevo.soundmanager.gui.samplesets;

import eu.ralvevo.soundmanager.blasterchecker.BlasterChecker;
import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleSetList;
import eu.ralvevo.soundmanager.gui.MainFrame;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import org.xnap.commons.i18n.I18n;

/**
 * This is the main panel.
 *
 */
public class SamplesetsMain extends TabPanel implements Constants {
	private static final long serialVersionUID = 1L;

	private I18n i18n = Lang.geti18n();
	private JList list;
	/**
	 * Static, so it holds the list built by whichever instance last constructed or refreshed, and
	 * getSampleSetList() returns null before any instance exists.
	 */
	private static SampleSetList ssl;
	
	private class CurrentPanel extends JPanel {
		private static final long serialVersionUID = 1L;

		private final Action actionContent = new ActionContent();
		
		private CurrentPanel() {
			setLayout(new FlowLayout(FlowLayout.LEFT));
			
			JLabel label = new JLabel(i18n.tr("Current sample set:") + "  ");
			label.setFont(new Font("Verdana", Font.PLAIN, 14));
			add(label);

			SampleSet sampleSet = new SampleSet();
			// Creates lblCurrent, which refresh() later updates; it must exist before refresh()
			// runs.
			lblCurrent = new JLabel(sampleSet.getDescription());
			lblCurrent.setFont(new Font("Verdana", Font.BOLD, 14));
			add(lblCurrent);
			
	        JButton btnContent = new JButton("i");
	        btnContent.setAction(actionContent);
	        add(btnContent);
		}
        private class ActionContent extends AbstractAction {
    		private static final long serialVersionUID = 1L;

    		public ActionContent() {
    			putValue(NAME, Lang.geti18n().tr("Content"));
    			putValue(SHORT_DESCRIPTION, 
    					Lang.geti18n().tr("Lists the content of the current sample set"));
    		}
			@Override
			public void actionPerformed(ActionEvent e) {
				Logger.printDebug("SAMPLESETSMAIN: content", Logger.DEBUGINFO);

				// The content check runs BlasterChecker on the folder of the current sample set.
				String sFile = Common.getSampleSetDir();
				new BlasterChecker(new File(sFile));
			}
        }
	}
	
	private class WorkPanel extends TabPanel.WorkPanel {
		private static final long serialVersionUID = 1L;
		
		private WorkPanel() {
			super();
			setLayout(new GridLayout(1,1)); // 1 column
			
			list = new JList(ssl.getArray());
			list.setCellRenderer(new MyListRenderer());
			list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			list.setLayoutOrientation(JList.VERTICAL);
			list.setVisibleRowCount(-1);
			list.setOpaque(false);
			list.setSelectionBackground(Color.YELLOW);
			
			list.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent evt) {
					JList list = (JList)evt.getSource();
					// The first click of a double click has already selected the row, so
					// getSelectedValue returns the row that was clicked.
					if (evt.getClickCount() == 2)
						activateSampleset((String)list.getSelectedValue());
				}
			});
			
			JScrollPane scrollPane = new JScrollPane(list, 
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setOpaque(false);
			scrollPane.getViewport().setOpaque(false);
			add(scrollPane);
		}
		
		private class MyListRenderer extends DefaultListCellRenderer {
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, 
					int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value,
						index, isSelected, cellHasFocus);
				String sValue = (String)value;
				// The entry whose name matches the current set's description is shown in bold.
				if (sValue.equals(SampleSet.get().getDescription())) {
					setFont(new Font("Verdana", Font.BOLD, 14));
				} else {
					setFont(new Font("Verdana", Font.PLAIN, 14));
				}
				
				setOpaque(isSelected);
				
				// Names containing "NextGen" are drawn in green and all others in dark grey.
				if (sValue.contains("NextGen"))
					setForeground(new Color(0x00, 0x96, 0x00));
				else
					setForeground(Color.DARK_GRAY);
				return this;
			}
		}
	}

	private class CtrlPanel extends TabPanel.CtrlPanel {
		private static final long serialVersionUID = 1L;

		private final Action actionActivate;
		
		private CtrlPanel() {
			super();
			actionActivate = new ActionActivate();
			
			btnSave = new JButton(i18n.tr("Save"));
			btnSave.setAction(actionSave);
			// Save is enabled only while the current set has samples; refresh() re-evaluates this
			// after each activation.
			btnSave.setEnabled(SampleSet.get().hasSamples());
			add(btnSave);

			JButton btnActivate = new JButton(i18n.tr("Activate"));
			btnActivate.setAction(actionActivate);
			// Activate is disabled if no sample set was found when the panel was built.
			if (list.getModel().getSize() == 0)
				btnActivate.setEnabled(false);
			add(btnActivate);

			JButton btnInfo = new JButton(i18n.tr("Info"));
			btnInfo.setAction(actionInfo);
			add(btnInfo);

			JButton btnQuit = new JButton(i18n.tr("Quit"));
			btnQuit.setAction(actionQuit);
			add(btnQuit);
		}
	}

	private JLabel lblCurrent;
		
	public SamplesetsMain() {
		
		ssl = new SampleSetList(new File(Ressources.get("")));
		add(new CurrentPanel(), BorderLayout.NORTH);
		add(new WorkPanel(), BorderLayout.CENTER);
		add(new CtrlPanel(), BorderLayout.SOUTH);
	}

	private class ActionActivate extends AbstractAction {
		private static final long serialVersionUID = 1L;

		public ActionActivate() {
			putValue(NAME, Lang.geti18n().tr("Activate"));
			putValue(SHORT_DESCRIPTION, Lang.geti18n().tr("Activates the sample set"));
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			Logger.printDebug("MAINPANEL: activating", Logger.DEBUGINFO);
			// Nothing selected means nothing to activate.
			if (list.getSelectedIndex() == -1)
				return;

			activateSampleset((String)list.getSelectedValue());
		}
	};

	/**
	 * Activates the selected sample set
	 * @param sSelected : the selected sample set
	 */
	private void activateSampleset(String sSelected) {
		try {
			// Confirmation is asked only when the current set has samples; a set without samples
			// is replaced at once.
			if (SampleSet.get().hasSamples()) {
				int iAnswer = JOptionPane.showConfirmDialog(MainFrame.get(), 
						i18n.tr("Are you sure? All curent sounds will be overwritten."),
						i18n.tr("Confirm"), JOptionPane.YES_NO_OPTION, 
						JOptionPane.INFORMATION_MESSAGE, 
						new ImageIcon(Ressources.get(RESICONS) + "question.png"));
				if (iAnswer == JOptionPane.YES_OPTION) {
					// Builds the set from the folder that ssl maps the selected name to, then
					// refreshes the label, Save and the list. If the user answers No, nothing
					// changes.
					new SampleSet(ssl.getDir(sSelected), true);
					refresh();
				}
			} else {
				new SampleSet(ssl.getDir(sSelected), true);
				refresh();
			}
		} catch (Exception ex) {
			// Any failure during the build is printed and shown to the user with its message, and
			// refresh() is skipped.
			ex.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.get(), ex.getMessage(), 
					i18n.tr("Error"), JOptionPane.ERROR_MESSAGE,
					new ImageIcon(Ressources.get(RESICONS) + "warning.png"));
		}
	}
	
	@Override
	public void refresh() {
		// The label and Save state are taken from SampleSet.get(), the set in use after any
		// activation.
		lblCurrent.setText(SampleSet.get().getDescription());
		btnSave.setEnabled(SampleSet.get().hasSamples());
		// Rescans the resources directory so that newly added or removed sets appear. Save may
		// have renamed the current set in its info.txt, so current.cfg follows its folder.
		File current = new File(Common.getSampleSetDir());
		ssl = new SampleSetList(new File(Ressources.get("")));
		Common.setSampleSetDir(current);
		list.setListData(ssl.getArray());
		list.repaint();
	}
	
	/**
	 * Returns the shared list from the most recent scan, which other code can use to look up
	 * sample sets.
	 */
	public static SampleSetList getSampleSetList() {
		return ssl;
	}
}
