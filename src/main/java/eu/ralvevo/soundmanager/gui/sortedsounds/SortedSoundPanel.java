/*
 * Builds one row for a numbered sound slot in the sorted list, with a Play/Delete button pair, a
 * drop target and a status label laid out in a GridBagLayout. It then ties the row to the
 * DefaultEvent for the parent tab's prefix and this index, and calls checkActiveSample. The
 * button, label and action fields come from SoundPanel and are all filled in before
 * checkActiveSample runs. Hiding goes through the overridden setVisible, which hides only the
 * children.
 */
package eu.ralvevo.soundmanager.gui.sortedsounds;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.ConvertingCallback;
import eu.ralvevo.soundmanager.gui.SoundPanel;
import eu.ralvevo.soundmanager.gui.TabPanel;
import eu.ralvevo.soundmanager.logger.Logger;
import eu.ralvevo.soundmanager.soundevents.DefaultEvent;

import java.awt.Color;
import java.awt.Component;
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

public class SortedSoundPanel extends SoundPanel implements Constants, ConvertingCallback {
  private static final long serialVersionUID = 1L;

  public SortedSoundPanel(TabPanel parentPanel, int iIndex) {
    super(parentPanel, iIndex);

    super.setSorting(true);

    // Index 1 is the first slot, so odd indexes land in the left column of the parent's two-column
    // grid. They get an extra right edge to split the columns: slot 1 gets top and right, slot 2
    // only top.
    if ((iIndex % 2) == 0)
      setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.LIGHT_GRAY));
    else
      setBorder(BorderFactory.createMatteBorder(1, 0, 0, 1, Color.LIGHT_GRAY));

    this.setLayout(new GridBagLayout());
    this.setOpaque(false);

    GridBagConstraints c;

    // Buttons
    c = new GridBagConstraints();
    c.gridy = 0;
    c.gridx = 1;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    JPanel btPanel = new JPanel();
    btPanel.setOpaque(false);
    // Zero rows with two columns lets GridLayout add rows as needed, keeping Play and Delete side
    // by side at equal width.
    btPanel.setLayout(new GridLayout(0, 2));
    this.add(btPanel, c);

    btnPlay = new JButton(i18n.tr("Play"));
    btnPlay.setAction(actionPlay);
    // setAction copies the action's enabled state onto the button, so the disable must come after
    // it.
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
    c.insets = new Insets(1, 1, 1, 1);
    lblDropNewWav = new FileDropLabel(" " + i18n.tr("Drop here") + " ");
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
    c.insets = new Insets(5, 1, 5, 1);
    lblStatusLabel = new JLabel("");
    lblStatusLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // Fixing both sizes keeps this column from collapsing while the text is empty.
    lblStatusLabel.setMinimumSize(new Dimension(40, 20));
    lblStatusLabel.setPreferredSize(new Dimension(40, 20));
    this.add(lblStatusLabel, c);

    // Slot associated with this panel
    soundevt = new DefaultEvent(parentPanel.getPrefix(), iIndex);

    if (!soundevt.isValid())
      Logger.printDebug("SORTEDSOUNDPANEL: no " + parentPanel.getPrefix() + " " + iIndex, Logger.DEBUGINFO);
    else
      Logger.printDebug("SORTEDSOUNDPANEL: " + parentPanel.getPrefix() + " " + iIndex + " found", Logger.DEBUGINFO);

    checkActiveSample();
  }

  /**
   * Shows or hides each child but not the panel itself, so the row keeps its cell in the parent's
   * grid and just appears blank.
   */
  @Override
  public void setVisible(boolean visible) {
    for (Component c : getComponents())
      c.setVisible(visible);
  }
}
