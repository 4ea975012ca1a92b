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

import org.xnap.commons.i18n.I18n;

/**
 * Tab listing every slot of one prefix, one row each, all always visible.
 */
public class UserSoundsMain extends TabPanel implements Constants {
  private static final long serialVersionUID = 1L;

  // Internationalization
  private I18n i18n = Lang.geti18n();

  /**
   * Constructor.
   */
  public UserSoundsMain(String sDescription, String sPrefix) {
    super(sDescription, sPrefix);

    // The work panel must be added before refresh, because refresh takes component 0 as the panel
    // to fill.
    this.add(new WorkPanel(), BorderLayout.CENTER);
    this.refresh();

    this.add(new CtrlPanel(), BorderLayout.SOUTH);
  }

  private class WorkPanel extends TabPanel.WorkPanel {
    private static final long serialVersionUID = 1L;

    private WorkPanel() {
      super();

      SampleType sp = SampleType.get(sPrefix);
      // One row for each slot, so the grid row count matches the rows that refresh adds.
      this.setLayout(new GridLayout(sp.getMax(), 1));
    }
  }

  private class CtrlPanel extends TabPanel.CtrlPanel {
    private static final long serialVersionUID = 1L;

    private final Action actionDeleteAll = new ActionDeleteAll();

    /**
     * Control panel constructor.
     */
    private CtrlPanel() {
      super();

      JButton btnLoad = new JButton(i18n.tr("Load"));
      btnLoad.setAction(actionLoad);
      // Load is created and disabled but never added to this panel.
      btnLoad.setEnabled(false);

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

  /**
   * Rebuilds one row per slot, numbered from 1 to getMax.
   */
  @Override 
  public void refresh() {
    SampleType sp = SampleType.get(sPrefix);
    // Relies on the work panel being the first component added, which the constructor ensures.
    JPanel panel = (JPanel) this.getComponent(0);

    panel.removeAll();
    for (int i = 0; i < sp.getMax(); i++)
      panel.add(new UserSoundPanel(this, i + 1));

    sampleContainer.repaint();
  }

}
