/*
 * Builds one row for a numbered user sound slot, with a bold "User sound N" title, a Play/Delete
 * button pair, a padded drop target and a status label in a GridBagLayout, and a light bottom rule
 * between rows. After filling the inherited SoundPanel fields, it binds the row to the
 * DefaultEvent for the parent's prefix and this index, logs whether that event is valid, and calls
 * checkActiveSample. Unlike the sorted rows, it does not call setSorting and does not override
 * setVisible.
 */
package eu.ralvevo.soundmanager.gui.usersounds;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.ConvertingCallback;
import eu.ralvevo.soundmanager.gui.SoundPanel;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.DefaultEvent;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class UserSoundPanel extends SoundPanel implements Constants, ConvertingCallback {
  private static final long serialVersionUID = 1L;

  public UserSoundPanel(TabPanel parentPanel, int iIndex) {
    super(parentPanel, iIndex);

    this.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));
    this.setLayout(new GridBagLayout());
    this.setOpaque(false);

    GridBagConstraints c;
    // Name label
    c = new GridBagConstraints();
    c.gridy = 0;
    c.gridx = 0;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.NONE;
    // The button panel is the only column with horizontal weight, so spare width goes to it and
    // the title stays at its text width.
    c.insets = new Insets(0, 10, 0, 10);
    JLabel lblUserSound = new JLabel(i18n.tr("User sound") + " " + iIndex);
    lblUserSound.setFont(new Font("Lucida Grande", Font.BOLD, 15));
    this.add(lblUserSound, c);

    // Buttons
    c = new GridBagConstraints();
    c.gridy = 0;
    c.gridx = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    JPanel btPanel = new JPanel();
    btPanel.setOpaque(false);
    // Two columns with an open row count keep Play and Delete side by side.
    btPanel.setLayout(new GridLayout(0, 2));
    this.add(btPanel, c);

    btnPlay = new JButton(i18n.tr("Play"));
    btnPlay.setAction(actionPlay);
    // Disabled after setAction, since that call sets the button's enabled state from the action.
    btnPlay.setEnabled(false);
    btPanel.add(btnPlay);

    btnDelete = new JButton(i18n.tr("Delete"));
    btnDelete.setAction(actionDelete);
    btnDelete.setEnabled(false);
    btPanel.add(btnDelete);

    // Drop new .wav
    c = new GridBagConstraints();
    c.gridy = 0;
    c.gridx = 2;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.VERTICAL;
    c.anchor = GridBagConstraints.CENTER;
    c.insets = new Insets(5, 10, 5, 10);

    // The wide space padding makes the drop target larger than its text.
    lblDropNewWav = new FileDropLabel("           " + i18n.tr("Drop here") + "           ");
    lblDropNewWav.setFont(new Font(lblDropNewWav.getFont().getName(), Font.ITALIC, lblDropNewWav.getFont().getSize()));
    lblDropNewWav.setFont(new Font("Lucida Grande", Font.ITALIC, 11));

    this.add(lblDropNewWav, c);

    // Status label
    c = new GridBagConstraints();
    c.gridy = 0;
    c.gridx = 3;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(10, 10, 10, 10);
    lblStatusLabel = new JLabel("");
    lblStatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Fixed at 60 pixels wide, wider than the sorted rows' 40, so the status column does not shift
    // when its text changes.
    lblStatusLabel.setMinimumSize(new Dimension(60, 20));
    lblStatusLabel.setPreferredSize(new Dimension(60, 20));
    this.add(lblStatusLabel, c);

    // Slot associated with this panel
    soundevt = new DefaultEvent(parentPanel.getPrefix(), iIndex);
    if (!soundevt.isValid())
      Logger.printDebug("USERSOUNDPANEL: no user sound " + iIndex, Logger.DEBUGINFO);
    else
      Logger.printDebug("USERSOUNDPANEL: user sound " + iIndex + " defined", Logger.DEBUGINFO);

    checkActiveSample();
  }

}
