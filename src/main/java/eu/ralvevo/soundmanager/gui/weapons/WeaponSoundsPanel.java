package eu.ralvevo.soundmanager.gui.weapons;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleType;
import eu.ralvevo.soundmanager.common.Weapon;
import eu.ralvevo.soundmanager.common.WeaponList;
import eu.ralvevo.soundmanager.gui.SoundPanel;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.WeaponEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

/**
 * 
 *         This is the entry for each weapon in the WeaponSoundsMain panel. It
 *         consists of a play button, a delete button, and a list of available
 *         weapon samples for the current weapon index.
 */
public class WeaponSoundsPanel extends SoundPanel implements Constants {
	private static final long serialVersionUID = 1L;

	// components
	private JList list;
	private WeaponList wl;

	/**
	 * Populates the SoundPanel with the needed elements.
	 * 
	 * @param parentPanel
	 *            the parent TabPanel
	 * @param iIndex
	 *            index of the weapon entry, 0 (main weapon) to 2 (auxiliary MG)
	 */
	public WeaponSoundsPanel(TabPanel parentPanel, int iIndex) {
		// The index is kept by SoundPanel and read back in activateWeapon to choose the sample
		// names.
		super(parentPanel, iIndex);
		// set the weapon to index
		wl = new WeaponList(new File(Ressources.get("") + RESWEAPONS),
				iIndex);
		// get sampleType
		sPrefix = SampleType.get("weapon", iIndex).getPrefix();

		// create base layout
		setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));
		setLayout(new GridBagLayout());
		setOpaque(false);

		// leftmost column: for weapon name
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 10, 0, 10);

		// middle grid: for play and delete button
		c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		JPanel btPanel = new JPanel();
		btPanel.setOpaque(false);
		// The three rows are the name label, the play button and the delete button.
		btPanel.setLayout(new GridLayout(3, 0));
		add(btPanel, c);

		// add weapon name label
		JLabel lblWeaponSound;
		// For an index outside 0 to 2 the constructor returns early, leaving no list, status label
		// or sound event.
		switch (iIndex) {
		case 0:
			lblWeaponSound = new JLabel(i18n.tr("Main weapon"));
			break;
		case 1:
			lblWeaponSound = new JLabel(i18n.tr("Primary MG"));
			break;
		case 2:
			lblWeaponSound = new JLabel(i18n.tr("Auxiliary MG"));
			break;
		default:
			return;
		}

		lblWeaponSound.setFont(new Font("Lucida Grande", Font.BOLD, 15));
		btPanel.add(lblWeaponSound);

		// add play button
		btnPlay = new JButton(i18n.tr("Play"));
		btnPlay.setAction(actionPlay);
		btnPlay.setEnabled(false);
		btPanel.add(btnPlay);

		// add delete button
		btnDelete = new JButton(i18n.tr("Delete"));
		btnDelete.setAction(actionDelete);
		btnDelete.setEnabled(false);
		btPanel.add(btnDelete);

		// rightmost column: gets weapon selector list
		c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 4.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5, 10, 5, 10);

		// create weapons list
		list = new JList(wl.getArray());
		list.setCellRenderer(new MyListRenderer());

		// -1 means no weapon in the list is current, so nothing is preselected.
		if (wl.getCurrentIndex() != -1)
			list.setSelectedIndex(wl.getCurrentIndex());

		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		// A row count of -1 with vertical orientation fills the available height with rows.
		list.setVisibleRowCount(-1);
		list.setOpaque(false);
		list.setSelectionBackground(Color.YELLOW);
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				JList list = (JList) evt.getSource();
				int index = list.locationToIndex(evt.getPoint());
				// The row index is used as the WeaponList index, so both must keep the same order;
				// locationToIndex gives -1 for an empty list and the last row for a click below
				// it; neither activates.
				if (index == -1 || !list.getCellBounds(index, index).contains(evt.getPoint()))
					return;
				activateWeapon(wl.get(index));
			}
		});
		JScrollPane scrollPane = new JScrollPane(list,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		add(scrollPane, c);

		// add dummy empty status message, which will be automatically set by
		// checkActiveSample();
		lblStatusLabel = new JLabel();

		// assign sound event
		soundevt = new WeaponEvent(parentPanel.getPrefix(), iIndex);
		// An invalid event only means no weapon sound is set yet; it is logged as info.
		if (!soundevt.isValid())
			Logger.printDebug(
					"WEAPONSOUNDSPANEL: no weapon sound "
							+ soundevt.getDescription(), Logger.DEBUGINFO);
		else
			Logger.printDebug("WEAPONSOUNDSPANEL: weapon sound "
					+ soundevt.getDescription() + " defined",
					Logger.DEBUGINFO);

		// check if the current sample is already present in SampleSet
		checkActiveSample();
	}

	/**
	 * List cell renderer which assigns a Verdana font and DARK_GRAY to all
	 * entries; only the selected entry is opaque, so it shows the list's
	 * yellow selection background.
	 */
	private class MyListRenderer extends DefaultListCellRenderer {

		private static final long serialVersionUID = 1L;

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);
			setFont(new Font("Verdana", Font.PLAIN, 14));
			setForeground(Color.DARK_GRAY);
			// Only the selected cell is opaque, so it alone shows the yellow selection background.
			setOpaque(isSelected);
			return this;
		}
	}

	/**
	 * Writes the weapon selected in the list into the active sample set.
	 * 
	 * @param weapon
	 *            weapon to activate
	 */
	private void activateWeapon(Weapon weapon) {
		if (weapon == null)
			return;

		// remove existing weapon sound sample
		soundevt.delete();
		// replace by a new one
		try {
			SampleSet.get().add(weapon.getSamples(), weapon.getNames(iIndex),
					0, this);
			// The event is rebuilt so it points at the newly added sample.
			soundevt = new WeaponEvent(parentPanel.getPrefix(), iIndex);
		} catch (Exception e) {
			Logger.printDebug("WEAPONSOUNDSPANEL: cannot activate",
					Logger.DEBUGINFO);
			checkActiveSample();
			Common.showError(i18n.tr("Cannot activate"));

		}

	}
}
