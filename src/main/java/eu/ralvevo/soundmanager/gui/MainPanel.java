/*
 * Builds the tabbed content that sits above the background of the main window: a transparent tab
 * pane that fills the panel. The sample-set tab is always added first, and each further tab
 * appears only when its boolean config key is true, so tab positions shift with the configuration.
 * Each tab's component is expected to be a TabPanel, which the listener refreshes whenever the
 * selection changes.
 */
package eu.ralvevo.soundmanager.gui;

import eu.ralvevo.soundmanager.common.Config;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.gui.miscsounds.MiscSoundsMain;
import eu.ralvevo.soundmanager.gui.samplesets.SamplesetsMain;
import eu.ralvevo.soundmanager.gui.sortedsounds.SortedSoundsMain;
import eu.ralvevo.soundmanager.gui.turret.TurretSoundsMain;
import eu.ralvevo.soundmanager.gui.usersounds.UserSoundsMain;
import eu.ralvevo.soundmanager.gui.weapons.WeaponSoundsMain;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.xnap.commons.i18n.I18n;

/**
 * The inner panel in the main frame, it consists of a
 * TabbedPane
 *
 */
public class MainPanel extends JPanel implements Constants {

    /**
     * the serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    // the main tabbed pane
    private JTabbedPane tabbedPane;

    /**
     * Read when the field is initialised, so Lang must already be set up before a MainPanel is
     * built, as MainFrame does before it opens this panel.
     */
    private I18n i18n = Lang.geti18n();

    public MainPanel() {

        // set the content pane to be opaque
        UIManager.put("TabbedPane.contentOpaque", Boolean.FALSE);
        // The opacity default is put before the pane is created so that its look-and-feel reads
        // the changed value.
        tabbedPane = new JTabbedPane();
        tabbedPane.setOpaque(false);
        tabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);

        // A one-by-one grid makes the tab pane fill the whole panel.
        setLayout(new GridLayout(1,1));
        add(tabbedPane);

        setBorder(BorderFactory.createLineBorder(Color.gray));
        setOpaque(false);

        // tab #1: available SampleSets
        tabbedPane.addTab(i18n.tr("Sample set"), new SamplesetsMain());
        // tab #2: user sounds
        if(Config.getBool("usersounds"))
            tabbedPane.addTab(i18n.tr("User sounds"), new UserSoundsMain(Lang.geti18n().tr("User sound"),"user"));
        // tab #3: weapon sounds
        if(Config.getBool("weaponsounds"))
            tabbedPane.addTab(i18n.tr("Weapon sounds"), new WeaponSoundsMain(Lang.geti18n().tr("Weapon"),""));
        // tab #4: turret sounds
        if(Config.getBool("turretsounds"))
            tabbedPane.addTab(i18n.tr("Turret sounds"), new TurretSoundsMain(Lang.geti18n().tr("Turret"),""));
        // tab #5: ambient
        if(Config.getBool("ambientsounds"))
            tabbedPane.addTab(i18n.tr("Ambient sounds"), new SortedSoundsMain(Lang.geti18n().tr("Ambient"), "amb"));
        // tab #6: collateral
        if(Config.getBool("colateralsounds"))
            tabbedPane.addTab(i18n.tr("Collateral sounds"), new SortedSoundsMain(Lang.geti18n().tr("Collateral"), "chains"));
        // tab #7: impact
        if(Config.getBool("impactsounds"))
            tabbedPane.addTab(i18n.tr("Impact sounds"), new SortedSoundsMain(Lang.geti18n().tr("Impact"), "impact"));
        // tab #8: misc
        if(Config.getBool("miscsounds"))
            tabbedPane.addTab(i18n.tr("Misc sounds"), new MiscSoundsMain(Lang.geti18n().tr("Misc"), ""));

        // refresh the active panel
        ChangeListener changeListener = new ChangeListener() {
          @Override
          public void stateChanged(ChangeEvent changeEvent) {
            // The selected index also picks the child component, so the casts rely on every tab
            // component being a TabPanel.
            JTabbedPane sourceTabbedPane = (JTabbedPane) changeEvent.getSource();
            int index = sourceTabbedPane.getSelectedIndex();
            ((TabPanel)sourceTabbedPane.getComponent(index)).refresh();
            System.out.println("Tab changed to: " + sourceTabbedPane.getTitleAt(index));
          }
        };
        // The listener is added after all tabs, so the selection event from adding the first tab
        // triggers no refresh while the panel is being built.
        tabbedPane.addChangeListener(changeListener);

    }

}
