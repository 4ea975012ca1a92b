/*
 * Panel of buttons, shown in a modal dialog, for choosing a language (en, de, fr), a sample set
 * check, or close. It also has a faint, borderless text field for a free-form parameter. The
 * choice goes into a static field that outlives the panel. Any button click, or focus leaving the
 * text field, disposes the enclosing dialog, and the caller then reads the result through
 * getParam.
 */
package eu.ralvevo.soundmanager.splash;

import eu.ralvevo.soundmanager.common.Lang;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.xnap.commons.i18n.I18n;

public class Menu extends JPanel implements ActionListener, FocusListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as "", so closing with no choice gives an empty string; because it is static, a value
	 * from an earlier menu stays until something overwrites it.
	 */
	private static String sParam = "";

	public Menu()
	{
		// localized messages
		I18n i18n = Lang.geti18n();

		setLayout(new GridLayout(0,1));
		
		JButton button;

		button = new JButton(i18n.tr("run english"));
		button.setActionCommand("en");
		button.addActionListener(this);
		add(button);

		button = new JButton(i18n.tr("run german"));
		button.setActionCommand("de");
		button.addActionListener(this);
		add(button);

		button = new JButton(i18n.tr("run french"));
		button.setActionCommand("fr");
		button.addActionListener(this);
		add(button);

		button = new JButton(i18n.tr("sample set check"));
		button.setActionCommand("check");
		button.addActionListener(this);
		add(button);

		JTextField txtField = new JTextField();
		txtField.addFocusListener(this);
		txtField.setOpaque(false);
		txtField.setBorder(null);
		txtField.setHorizontalAlignment(SwingConstants.CENTER);
		txtField.setCaretColor(new Color(220, 220, 220));
		txtField.setForeground(Color.LIGHT_GRAY);
		add(txtField);

		button = new JButton(i18n.tr("close"));
		button.setActionCommand("close");
		button.addActionListener(this);
		add(button);
	}

	public void actionPerformed(ActionEvent e)
	{
		// Only buttons register this listener, so the cast holds. The root is cast to JDialog, so
		// this panel must sit inside a JDialog.
		JButton btn = (JButton) e.getSource();
		String  sCmd = btn.getActionCommand();
		// The close button matches neither branch, so it leaves sParam as it was and only disposes
		// the dialog.
		if (sCmd.equals("en") || sCmd.equals("de") || sCmd.equals("fr")) {
			sParam = sCmd;
		} else
		if (sCmd.equals("check")) {
			sParam = sCmd;
		}
		
		((JDialog)SwingUtilities.getRoot(this)).dispose();
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
		// Leaving the field takes whatever was typed, even an empty string, as the parameter and
		// ends the menu.
		JTextField txtField = (JTextField) e.getSource();
		sParam = txtField.getText();
		((JDialog)SwingUtilities.getRoot(this)).dispose();
	}

	public static String getParam()
	{
		return sParam;
	}
}
