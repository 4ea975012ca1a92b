package eu.ralvevo.soundmanager.gui.turret;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleType;
import eu.ralvevo.soundmanager.common.Turret;
import eu.ralvevo.soundmanager.common.TurretList;
import eu.ralvevo.soundmanager.gui.SoundPanel;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.TurretEvent;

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
 *         This is the entry for each turret in the TurretSoundsMain panel. It
 *         consists of a play button, a delete button and a list of available
 *         turret samples for the current turret index.
 */
public class TurretSoundsPanel extends SoundPanel implements Constants {
	private static final long serialVersionUID = 1L;

	// components
	private JList list;
	@SuppressWarnings("unused")
	private TurretList tl;

	/**
	 * Populates the SoundPanel with the needed elements.
	 * 
	 * @param parentPanel
	 *            the parent TabPanel
	 * @param iIndex
	 *            index of the turret entry, 0 (motor on) to 2 (gun elevation)
	 */
	public TurretSoundsPanel(TabPanel parentPanel, int iIndex) {
		// The SoundPanel superclass receives the index; activateTurret later reads it back as
		// iIndex to pick the sample names.
		super(parentPanel, iIndex);
		// set turret to index, if any
		tl = new TurretList(new File(Ressources.get("") + RESTURRETSOUNDS),
				iIndex);
		// get sampleType
		sPrefix = SampleType.get("turret", iIndex).getPrefix();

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
		// Three rows hold the name label, the play button and the delete button in that order.
		btPanel.setLayout(new GridLayout(3, 0));
		add(btPanel, c);

		// add turret name label
		JLabel lblTurretSound;
		// For an index outside 0 to 2 the constructor returns here, leaving only the empty button
		// panel with no list, status label or sound event.
		switch (iIndex) {
		case 0:
			lblTurretSound = new JLabel(i18n.tr("Turret (motor on)"));
			break;
		case 1:
			lblTurretSound = new JLabel(i18n.tr("Turret (motor off)"));
			break;
		case 2:
			lblTurretSound = new JLabel(i18n.tr("Gun elevation"));
			break;
		default:
			return;
		}

		lblTurretSound.setFont(new Font("Lucida Grande", Font.BOLD, 15));
		btPanel.add(lblTurretSound);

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

		// rightmost column: gets turret selector list
		c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 4.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5, 10, 5, 10);

		// create turret list
		list = new JList(tl.getArray());
		list.setCellRenderer(new MyListRenderer());

		// -1 means no turret in the list is current, so nothing is preselected.
		if (tl.getCurrentIndex() != -1)
			list.setSelectedIndex(tl.getCurrentIndex());

		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		// A row count of -1 with vertical orientation lets the list show as many rows as fit the
		// available space.
		list.setVisibleRowCount(-1);
		list.setOpaque(false);
		list.setSelectionBackground(Color.YELLOW);
		// locationToIndex maps a click below the last row to the nearest row and returns -1 for an
		// empty list, so only a click on a row activates its turret.
		list.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				JList list = (JList) evt.getSource();
				int index = list.locationToIndex(evt.getPoint());
				if (index == -1 || !list.getCellBounds(index, index).contains(evt.getPoint()))
					return;
				// The clicked row index is used directly as the TurretList index, so the list
				// model and tl must keep the same order.
				activateTurret(tl.get(index));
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
		soundevt = new TurretEvent(parentPanel.getPrefix(), iIndex);
		// An invalid event only means no turret sound is in the sample set yet; it is logged as
		// info and construction goes on.
		if (!soundevt.isValid())
			Logger.printDebug(
					"TURRETSOUNDSPANEL: no turret sound "
							+ soundevt.getDescription(), Logger.DEBUGINFO);
		else
			Logger.printDebug("TURRETSOUNDSPANEL: turret sound "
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
			// The font and colour are set after the superclass call so they override its defaults
			// on every cell.
			setFont(new Font("Verdana", Font.PLAIN, 14));
			setForeground(Color.DARK_GRAY);
			// Only the selected cell paints a background, so unselected rows stay transparent over
			// the non-opaque list.
			setOpaque(isSelected);
			return this;
		}
	}

	/**
	 * Writes the turret selected in the list into the active sample set.
	 * 
	 * @param turret
	 *            turret to activate
	 */
	private void activateTurret(Turret turret) {
		if (turret == null)
			return;

		// remove existing turret sound sample
		soundevt.delete();
		// replace by a new one
		try {
			SampleSet.get().add(turret.getSamples(), turret.getNames(iIndex),
					0, this);
			// The event is rebuilt so it reflects the sample just written to the SampleSet.
			soundevt = new TurretEvent(parentPanel.getPrefix(), iIndex);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.printDebug("TURRETSOUNDSPANEL: cannot activate",
					Logger.DEBUGINFO);
			checkActiveSample();
			Common.showError(i18n.tr("Cannot activate"));
		}

	}
}
