package eu.ralvevo.soundmanager.gui;

import eu.ralvevo.soundmanager.common.Common;
import eu.ralvevo.soundmanager.common.Constants;
import eu.ralvevo.soundmanager.common.Lang;
import eu.ralvevo.soundmanager.common.SampleSet;
import eu.ralvevo.soundmanager.logger.Logger;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.xnap.commons.i18n.I18n;

/**
 * Modal dialog that saves the current sample set under the name, author and NextGen flag given
 * here.
 */
public class SaveDialog extends JDialog implements Constants, ActionListener {
    /**
     * Taken when the dialog is created, so the texts use the language active at that moment.
     */
    private I18n i18n = Lang.geti18n();
    private static final long serialVersionUID = 1L;

    private JTextField txtName;
    private JTextField txtAuthor;
    private JCheckBox chkNextGen;

    public SaveDialog() {
	SampleSet sampleSet = SampleSet.get();

	// create window
	setTitle(i18n.tr("Saving sample set"));
	setResizable(false);
	setModal(true);
	setLayout(new BorderLayout());

	// description fields, filled from the current sample set
	JPanel fields = new JPanel();
	fields.setLayout(new GridLayout(3, 2));
	fields.add(new JLabel(i18n.tr("Sample set name:")));
	txtName = new JTextField(sampleSet.getName(), 20);
	fields.add(txtName);
	fields.add(new JLabel(i18n.tr("Author:")));
	txtAuthor = new JTextField(sampleSet.getAuthor(), 20);
	fields.add(txtAuthor);
	fields.add(new JLabel(""));
	chkNextGen = new JCheckBox(i18n.tr("NextGen"), sampleSet.isNextGen());
	fields.add(chkNextGen);
	add(fields, BorderLayout.CENTER);

	// add buttons
	JPanel panel = new JPanel();
	panel.setLayout(new GridLayout(1, 2));
	add(panel, BorderLayout.SOUTH);

	JButton btnSave = new JButton(i18n.tr("Save"));
	btnSave.setToolTipText(i18n.tr("Saves current sample set"));
	btnSave.addActionListener(this);
	btnSave.setActionCommand("save");
	panel.add(btnSave);

	JButton btnClose = new JButton(i18n.tr("close"));
	btnClose.setToolTipText(i18n.tr("Closes the save screen"));
	btnClose.addActionListener(this);
	btnClose.setActionCommand("close");
	panel.add(btnClose);

	// pack runs before setLocationRelativeTo, so the dialog is positioned using its packed size.
	pack();
	setLocationRelativeTo(MainFrame.get());
	// The dialog is modal, so this call blocks until it is disposed.
	setVisible(true);
    }

    // handle events
    public void actionPerformed(ActionEvent e) {
	// Every command other than "save" closes the dialog without saving.
	if ("save".equals(e.getActionCommand())) {
	    Logger.printDebug("SAVEDIALOG: saving " + txtName.getText(), Logger.DEBUGINFO);
	    // current.cfg finds a set by its name, so a set without a name is not saved
	    if (txtName.getText().trim().length() > 0) {
		// The description is written into the set before saving, so a failed save still leaves the
		// new name, author and flag in the set.
		SampleSet.get().setDescription(txtName.getText(), txtAuthor.getText(), chkNextGen.isSelected());
		if (SampleSet.get().save()) {
		    Common.showInfo(i18n.tr("Sample set has been saved!"), i18n.tr("Saving sample set"));
		    dispose();
		    return;
		}
	    }
	    // Reached for an empty name or a failed save. The dialog stays open so the values can be
	    // corrected and saved again.
	    Common.showWarning(i18n.tr("Sample set has NOT been saved!"), i18n.tr("Saving sample set"));
	} else {
	    dispose();
	}
    }
}
