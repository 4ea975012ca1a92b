/*
 * Sets up a tab whose work area lays out sorted sound rows in a ten-by-two grid, with a control
 * bar of Default Sounds, Delete all, Info and Quit buttons below it. refresh rebuilds the rows
 * from the SampleType for this tab's prefix. The constructor runs refresh once before adding the
 * control bar.
 */
package eu.ralvevo.soundmanager.gui.sortedsounds;

import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.common.SampleType;
import eu.ralvevo.soundmanager.gui.TabPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;

import org.xnap.commons.i18n.I18n;

public class SortedSoundsMain extends TabPanel implements Constants {
  private static final long serialVersionUID = 1L;

  // Internationalization
  private I18n i18n = Lang.geti18n();

  /**
   * Constructor.
   */
  public SortedSoundsMain(String sDescription, String sPrefix) {
    super(sDescription, sPrefix);

    this.add(new WorkPanel(), BorderLayout.CENTER);
    this.refresh();

    this.add(new CtrlPanel(), BorderLayout.SOUTH);
  }

  private class WorkPanel extends TabPanel.WorkPanel {
    private static final long serialVersionUID = 1L;

    private WorkPanel() {
      super();

      // Ten rows by two columns fills row by row, so slot 1 is top left and slot 2 is top right.
      this.setLayout(new GridLayout(10, 2));
    }
  }

  private class CtrlPanel extends TabPanel.CtrlPanel {
    private static final long serialVersionUID = 1L;

    /**
     * Control panel constructor.
     */
    private CtrlPanel() {
      super();

      JButton btnLoad = new JButton(i18n.tr("Load"));
      btnLoad.setAction(actionLoad);
      btnLoad.setEnabled(false);

      JButton btnDefault = new JButton(i18n.tr("Default Sounds"));
      btnDefault.setAction(actionDefault);
      // Active only when the sample set holds default sounds for this prefix.
      btnDefault.setEnabled(SampleSet.get().hasDefault(sPrefix));
      add(btnDefault);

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

  @Override
  public void refresh() {
    boolean bLast = false;
    SortedSoundPanel sndPanel = null;
    SampleType sp = SampleType.get(sPrefix);

    // Clearing first stops repeated calls from stacking rows, so each call builds fresh panels for
    // every slot.
    sampleContainer.removeAll();
    for (int i = 0; i < sp.getMax(); i++) {
      sampleContainer.add(sndPanel = new SortedSoundPanel(this, i + 1));

      // Rows after the first unused slot are hidden, so only the slots before it and that one
      // empty drop target show. For example, with max 20 and slots 1 to 3 used, slot 4 shows and
      // slots 5 to 20 are hidden.
      if (bLast)
        sndPanel.setVisible(false);

      if (sndPanel != null && !sndPanel.isUsed())
        bLast = true;
    }

    sampleContainer.repaint();
  }

}
