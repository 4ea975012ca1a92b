/*
 * Shows one misc sound slot: a label with Play and Delete buttons, and a list of the misc sounds
 * available for that slot. The list is read through MiscList from the misc resource folder, and
 * its current entry is preselected. Clicking a row calls activateMisc, which deletes the slot's
 * current sound, adds the chosen sample to the shared SampleSet and rebuilds the MiscEvent that
 * describes the slot.
 */
package eu.ralvevo.soundmanager.gui.miscsounds;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Misc;
import eu.ralvevo.soundmanager.common.MiscList;
import eu.ralvevo.soundmanager.common.Ressources;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleType;
import eu.ralvevo.soundmanager.gui.SoundPanel;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.MiscEvent;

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

/**
 * This panel contains the gui for one misc sound.
 *
 */
public class MiscSoundsPanel extends SoundPanel implements Constants {
	private static final long serialVersionUID = 1L;

	private MiscList ml;

	/**
	 * Constructor for one misc panel
	 * @param iIndex : index of sound
	 * @param parentPanel : parent panel
	 */
	public MiscSoundsPanel(final TabPanel parentPanel, final int iIndex) {
		super(parentPanel, iIndex);
			
		// The list of candidate sounds for this slot index, read from the misc folder under the
		// resources root.
		ml = new MiscList(new File(Ressources.get("") + RESMISC), iIndex);
		// The prefix comes from the "misc" sample type at this slot index.
		sPrefix = SampleType.get("misc", iIndex).getPrefix();
		
		setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));		
		setLayout(new GridBagLayout());
		setOpaque(false);

		GridBagConstraints c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 0;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0,10,0,10);

        c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 1;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
		JPanel btPanel = new JPanel();
		btPanel.setOpaque(false);
		// Three rows in one column: the slot label, then Play, then Delete.
		btPanel.setLayout(new GridLayout(3, 0));
        add(btPanel, c);

        JLabel lblMiscSound;
        // Only indices 0 and 1 have a label. Any other index returns here, so the panel gets no
        // buttons, no list and no soundevt.
        switch (iIndex) {
        case 0:
        	lblMiscSound = new JLabel(i18n.tr("Aux engine sound"));
        	break;
        case 1:
        	lblMiscSound = new JLabel(i18n.tr("Turn sound"));
        	break;
        default:
        	return;
        }
        lblMiscSound.setFont(new Font("Lucida Grande", Font.BOLD, 15));
        btPanel.add(lblMiscSound);
        
        btnPlay = new JButton(i18n.tr("Play"));
        btnPlay.setAction(actionPlay);
        // Play starts disabled, as does Delete below.
        btnPlay.setEnabled(false);
        btPanel.add(btnPlay);
		
        btnDelete = new JButton(i18n.tr("Delete"));
        btnDelete.setAction(actionDelete);
        btnDelete.setEnabled(false);
        btPanel.add(btnDelete);
        
		c = new GridBagConstraints();
        c.gridy = 0;
        c.gridx = 2;
        c.weightx = 4;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        c.insets = new Insets(5,10,5,10);
		// The list shows the entries of ml, and a row index maps back to the Misc object through
		// ml.get(index).
		list = new JList(ml.getArray());
		list.setCellRenderer(new MyListRenderer());
		// -1 from getCurrentIndex means no entry is current, so nothing is preselected.
		if (ml.getCurrentIndex() != -1)
			list.setSelectedIndex(ml.getCurrentIndex());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		list.setVisibleRowCount(-1);
		list.setOpaque(false);
		// The yellow only shows on the selected row, because MyListRenderer makes only selected
		// cells opaque.
		list.setSelectionBackground(Color.YELLOW);
		
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent evt) {
				JList list = (JList)evt.getSource();
				// locationToIndex returns the nearest row even for clicks below the last entry,
				// and -1 for an empty list: only a click on a row counts.
				int index = list.locationToIndex(evt.getPoint());
				if (index == -1 || !list.getCellBounds(index, index).contains(evt.getPoint()))
					return;
				// For example, a click inside row 2 activates ml.get(2).
				activateMisc(ml.get(index));
			}
		});
		
		JScrollPane scrollPane = new JScrollPane(list, 
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
        add(scrollPane, c);
               
        lblStatusLabel = new JLabel();

        // The event is read using the parent tab's prefix and this slot's index, and the result is
        // only logged below.
        soundevt = new MiscEvent(parentPanel.getPrefix(), iIndex);
        if (!soundevt.isValid())
        	Logger.printDebug("MISCSOUNDSPANEL: no misc sound " + soundevt.getDescription(), Logger.DEBUGINFO);
        else
        	Logger.printDebug("MISCSOUNDSPANEL: misc sound " + soundevt.getDescription() + " defined", Logger.DEBUGINFO);

        checkActiveSample();
	}

	/**
	 * Renders every row in plain Verdana 14 and dark grey. Each cell is transparent unless it is
	 * selected, so the panel background shows through the other rows.
	 */
	private class MyListRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getListCellRendererComponent(JList list, Object value, 
				int index, boolean isSelected, boolean cellHasFocus) {
			super.getListCellRendererComponent(list, value,
					index, isSelected, cellHasFocus);
			setFont(new Font("Verdana", Font.PLAIN, 14));
			setForeground(Color.DARK_GRAY);
			setOpaque(isSelected);
			return this;
		}
	}
	
	/**
	 * Activates the selected misc sound
	 * @param misc : the misc sound
	 */
	private void activateMisc(Misc misc) {
		// A null entry from ml.get is ignored, so nothing is deleted.
		if (misc == null)
			return;
		
		// Removes the old sound before adding the new sample; if adding fails, the old sound stays
		// deleted, the slot shows that, and the user is told.
		soundevt.delete();
		try {
			// The sample is added under the name the Misc gives for this slot index, with 0 passed
			// as the third argument and this panel as the owner.
			SampleSet.get().add(misc.getSample(), misc.getName(iIndex), 0, this);
			// The event is re-read after the add so that soundevt describes the sample that was
			// just stored, not the deleted one.
			soundevt = new MiscEvent(parentPanel.getPrefix(), iIndex);
		} catch (Exception e) {
			Logger.printDebug("MISCSOUNDSPANEL: cannot activate", Logger.DEBUGINFO);
			checkActiveSample();
			Common.showError(i18n.tr("Cannot activate"));
		}
	}

	private JList list;
}
