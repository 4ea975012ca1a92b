package eu.ralvevo.soundmanager.gui.weapons;

import eu.ralvevo.soundmanager.common.Constants;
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

/**
 * A single line in the sample set (representing one of the three weapon sounds) with
 * the possibility to select the sample to be used.
 */
public class WeaponSoundsPanel extends SoundPanel implements Constants
{
	private static final long serialVersionUID = 1L;
	private JList list;
	private WeaponList wl;
	
	/**
	 * iIndex selects the weapon slot. Only 0, 1 and 2 build a full row. Any other value returns
	 * early with no buttons or list, and skips the sound event lookup.
	 */
	public WeaponSoundsPanel(TabPanel parentPanel, final int iIndex)
	{
		super(parentPanel, iIndex);
		// Each row loads its own list for its slot index from the repo/weapons directory, relative
		// to the working directory.
		wl = new WeaponList(new File("repo/weapons"), iIndex);
		sPrefix = SampleType.get("weapon", iIndex).getPrefix();
		
		setBorder(BorderFactory.createMatteBorder(0,0,1,0, Color.LIGHT_GRAY));
		setLayout(new GridBagLayout());
		setOpaque(false);
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 0.0;
		c.weighty = 0.0;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0,10,0,10);

		//LEFT panel with 3 rows
		c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.HORIZONTAL;
		JPanel btPanel = new JPanel();
		btPanel.setOpaque(false);
		btPanel.setLayout(new GridLayout(3, 0));
		add(btPanel, c);
		
		//create left heading line: weapon type
		JLabel lblWeaponSound;
		// The heading also acts as the index guard: the default branch leaves the constructor
		// before any later step runs.
		switch(iIndex)
		{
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

		//play and delete buttons below the heading
		btnPlay = new JButton(i18n.tr("Play"));
		btnPlay.setAction(actionPlay);
		// Play and Delete start disabled. checkActiveSample at the end of the constructor decides
		// their state once the event is known.
		btnPlay.setEnabled(false);
		btPanel.add(btnPlay);
		btnDelete = new JButton(i18n.tr("Delete"));
		btnDelete.setAction(actionDelete);
		btnDelete.setEnabled(false);
		btPanel.add(btnDelete);
		
		//CENTER panel with one row consisting of a list
		c = new GridBagConstraints();
		c.gridy = 0;
		c.gridx = 1;
		c.weightx = 4.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5,10,5,10);

		//list of available weapons
		list = new JList(wl.getArray());
		list.setCellRenderer(new MyListRenderer());
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setLayoutOrientation(JList.VERTICAL);
		// A negative row count with vertical orientation lets the list fill whatever height the
		// scroll pane gives it.
		list.setVisibleRowCount(-1);
		// The list, scroll pane and viewport are all non-opaque so the row background shows
		// through. Only the selected cell paints its own background (see MyListRenderer).
		list.setOpaque(false);
		list.setSelectionBackground(Color.YELLOW);
		list.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent evt)
			{
				JList list = (JList) evt.getSource();
				// The clicked point is mapped to the nearest row index and passed straight to
				// activateWeapon, which ignores a null weapon.
				int index = list.locationToIndex(evt.getPoint());
				activateWeapon((Weapon)wl.get(index));
			}
		});
		JScrollPane scrollPane = new JScrollPane(list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setOpaque(false);
		scrollPane.getViewport().setOpaque(false);
		add(scrollPane, c);

		//status label
		lblStatusLabel = new JLabel();
		
		//find the corresponding event for this line
		soundevt = new WeaponEvent(parentPanel.getPrefix(), iIndex);
		if(!soundevt.isValid())
		{
			Logger.printDebug("WEAPONSOUNDSPANEL: no weapon sound " + soundevt.getDescription(), 3);
		}
		else
		{
			Logger.printDebug("WEAPONSOUNDSPANEL: weapon sound " + soundevt.getDescription() + " defined", 3);
		}
		checkActiveSample();
	}
	
	private class MyListRenderer extends DefaultListCellRenderer
	{
		private static final long serialVersionUID = 1L;
		public Component getListCellRendererComponent(
		JList list,
		Object value,
		int index,
		boolean isSelected,
		boolean cellHasFocus
    )
    {
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			setFont(new Font("Verdana", Font.PLAIN, 14));
			setForeground(Color.DARK_GRAY);
			// Opaque only when selected, so the yellow selection background is drawn for that cell
			// while the other cells stay transparent.
			setOpaque(isSelected);
			return this;
    }
	}
	
	/**
	 * activates the selected weapon by deleting the current weapon sound and
	 * adding the weapon's samples to the sample set
	 * @param weapon the weapon to activate; ignored if null
	 */
	private void activateWeapon(Weapon weapon)
	{
		if(weapon == null)
		{
			return;
		}
		// The old sound is removed before the new samples are added. If adding fails, the old
		// sound stays deleted and soundevt still refers to it.
		soundevt.delete(); //delete old weapon sound
		try
		{
			//add the new samples to the sample set
			SampleSet.get().add(weapon.getSamples(), weapon.getNames(iIndex), 0, this);
			// The event is looked up again after the add so it reflects the samples just added.
			soundevt = new WeaponEvent(parentPanel.getPrefix(), iIndex);
		}
		catch( Exception e )
		{
			Logger.printDebug("WEAPONSOUNDSPANEL: cannot activate", 3);
		}
	}
}
